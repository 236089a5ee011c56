/*
 * Strategy that turns one Feudal kingdom into a numeric score for a kingdom board.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.kingdoms.Kingdom;

public interface KingdomValue {
    double measure(Kingdom kingdom);
}
