/*
 * Scores a kingdom by reading a short-valued field reflectively, through the Field the hub returns
 * from getShortField.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.kingdoms.Kingdom;

class ShortFieldFunction implements KingdomStatFunction {

    final FeudalCollectorHub owner;

    ShortFieldFunction(FeudalCollectorHub owner) {
        this.owner = owner;
    }

    @Override
    public double evaluate(Kingdom kingdom) {
        // Stays 0 if reflective access is refused or the kingdom does not fit the field, so the
        // kingdom is still ranked after the stack trace prints.
        double result = 0;
        try {
            result = (Short) FeudalCollectorHub.getShortField(owner).get(kingdom);
        } catch (IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }
}
