/*
 * Returns the deaths value from a survival games PlayerData record as a double, so that players
 * can be ranked by deaths.
 */
package me.robin.leaderheads.datacollectors.survivalgames;

import me.wazup.survivalgames.PlayerData;

import org.bukkit.entity.Player;

class DeathsStat implements SurvivalGamesStat {

     final SurvivalGamesStats owner;

    DeathsStat(SurvivalGamesStats owner) {
        this.owner = owner;
    }

    @Override
    public double getStat(PlayerData data, Player player) {
        return data.deaths;
    }
}
