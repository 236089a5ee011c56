package me.robin.leaderheads.datacollectors.feudalstats;

import us.forseth11.feudal.kingdoms.Kingdom;

/**
 * Standardized interface for accessing kingdom statistical data.
 */
public interface KingdomStatSource {
    /**
     * Fetches a double representing a specific statistical measure for the specified kingdom.
     * @param kingdom {@link Kingdom} to fetch statistical data from
     * @return the statistical value for the {@link Kingdom}
     */
    double getValue(Kingdom kingdom);
}
