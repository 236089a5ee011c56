/*
 * Scores a kingdom by reading a short-valued field reflectively, through the Field the hub returns
 * from getOtherShortField.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.kingdoms.Kingdom;

class OtherShortFieldFunction implements KingdomStatFunction {

    final FeudalCollectorHub owner;

    OtherShortFieldFunction(FeudalCollectorHub owner) {
        this.owner = owner;
    }

    @Override
    public double evaluate(Kingdom kingdom) {
        // Stays 0 if reflective access is refused or the kingdom does not fit the field, so the
        // kingdom still gets ranked after the stack trace prints.
        double result = 0;
        try {
            result = (Short) FeudalCollectorHub.getOtherShortField(owner).get(kingdom);
        } catch (IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }
}
