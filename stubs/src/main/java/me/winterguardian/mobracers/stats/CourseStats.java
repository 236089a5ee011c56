// Stand-in for the MobRacers plug-in's per-course statistics of a player: read from the player's stored user data.
package me.winterguardian.mobracers.stats;

import me.winterguardian.core.Core;
import me.winterguardian.core.UserData;

import org.bukkit.entity.OfflinePlayer;
import org.bukkit.entity.Player;

public class CourseStats {

    private final int collectedItems;
    private final int gamesPlayed;
    private final int passings;
    private final int points;
    private final int score;
    private final int victories;

    /** Loads the player's statistics from the user data; data that is null throws. */
    public CourseStats(OfflinePlayer player, UserData data) {
        this.collectedItems = data.collectedItems;
        this.gamesPlayed = data.gamesPlayed;
        this.passings = data.passings;
        this.points = data.points;
        this.score = data.score;
        this.victories = data.victories;
    }

    /** The statistics of a player online. */
    public static CourseStats get(Player player) {
        return new CourseStats(player, Core.getUserDatasManager().getUserData(player));
    }

    public int getTotalCollectedItems() {
        return collectedItems;
    }

    public int getTotalGamesPlayed() {
        return gamesPlayed;
    }

    public int getTotalPassings() {
        return passings;
    }

    public int getPoints() {
        return points;
    }

    public int getScore() {
        return score;
    }

    public int getTotalVictories() {
        return victories;
    }
}
