/*
 * Returns the gamesPlayed value from a survival games PlayerData record as a double, so that
 * players can be ranked by games played.
 */
package me.robin.leaderheads.datacollectors.survivalgames;

import me.wazup.survivalgames.PlayerData;

import org.bukkit.entity.Player;

class GamesPlayedStat implements SurvivalGamesStat {

    final SurvivalGamesStats owner;

    GamesPlayedStat(SurvivalGamesStats owner) {
        this.owner = owner;
    }

    @Override
    public double getStat(PlayerData data, Player player) {
        return data.gamesPlayed;
    }
}
