/*
 * Contract for deriving one numeric kingdom score, consumed by KingdomScoreCollector.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.kingdoms.Kingdom;

public interface KingdomStatFunction {
    double evaluate(Kingdom kingdom);
}
