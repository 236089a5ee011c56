package me.robin.leaderheads.datacollectors.feudalstats;

import us.forseth11.feudal.user.User;

/**
 * Standardized interface for accessing user statistical data.
 */
public interface UserStatSource {
    /**
     * Fetches an integer representing a specific statistical measure for the specified user.
     * @param user User to fetch statistical data from
     * @return the statistical value for the {@link User}
     */
    int getStat(User user);
}
