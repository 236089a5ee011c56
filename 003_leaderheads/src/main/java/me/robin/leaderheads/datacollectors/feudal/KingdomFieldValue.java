/*
 * Scores a kingdom by reading, through reflection, the Field that FeudalManager.getValueField
 * returns for this manager.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.kingdoms.Kingdom;

class KingdomFieldValue implements KingdomValue {
    final FeudalManager manager;

    KingdomFieldValue(FeudalManager manager) {
        this.manager = manager;
    }

    @Override
    public double measure(Kingdom kingdom) {
        try {
            // The field's value must be a Short for this cast; any other type throws
            // ClassCastException, which is not caught here.
            return (double) ((short) FeudalManager.getValueField(manager).get(kingdom));
        } catch (IllegalArgumentException | IllegalAccessException x) {
            x.printStackTrace();
        }
        // Reached only after a reflection error, which is printed and scored as 0.
        return 0d;
    }
}
