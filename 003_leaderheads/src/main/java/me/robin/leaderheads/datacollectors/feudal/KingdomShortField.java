/*
 * Scores a kingdom by reading, through reflection, the Field that FeudalManager.getShortField
 * returns for this manager.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.kingdoms.Kingdom;

class KingdomShortField implements KingdomValue {
    final FeudalManager manager;

    KingdomShortField(FeudalManager manager) {
        this.manager = manager;
    }

    @Override
    public double measure(Kingdom kingdom) {
        try {
            // The field's value must be a Short; any other type throws ClassCastException, which
            // is not caught.
            return (double) ((short) FeudalManager.getShortField(manager).get(kingdom));
        } catch (IllegalArgumentException | IllegalAccessException x) {
            x.printStackTrace();
        }
        // Reached only after a reflection error, which is printed and scored as 0.
        return 0d;
    }
}
