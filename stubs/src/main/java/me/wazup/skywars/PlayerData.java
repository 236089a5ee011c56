// Stand-in for the Skywars plug-in (me.wazup): a player's statistics.
package me.wazup.skywars;

public class PlayerData {

    public int blocks_broken;
    public int blocks_placed;
    public int deaths;
    public int fishes_caught;
    public int items_crafted;
    public int items_enchanted;
    public int kills;
    public int player_exp;
    public int player_rank;
    public int projectiles_hit;
    public int projectiles_launched;
    public int wins;
}
