// Stand-in for the SurvivalGames plug-in (me.wazup): a player's statistics and coins.
package me.wazup.survivalgames;

import org.bukkit.entity.Player;

public class PlayerData {

    public int deaths;
    public int gamesPlayed;
    public int wins;
    public int coins;

    public int getCoins(Player player) {
        return coins;
    }
}
