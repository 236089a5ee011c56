// Stand-in for the Eggwars plug-in (me.wazup): a player's statistics and coins.
package me.wazup.eggwars;

import org.bukkit.entity.Player;

public class PlayerData {

    public int blocks_broken;
    public int deaths;
    public int eggs_broken;
    public int player_exp;
    public int kills;
    public int projectiles_hit;
    public int projectiles_launched;
    public int player_rank;
    public int wins;
    public int coins;

    public int getCoins(Player player) {
        return coins;
    }
}
