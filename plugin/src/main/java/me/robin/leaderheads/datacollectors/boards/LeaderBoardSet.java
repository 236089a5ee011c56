package me.robin.leaderheads.datacollectors.boards;

import me.robin.leaderheads.datacollectors.CollectorConfig;

/**
 * The owner of the SkyWars (vc.pvp) boards and save task of this package; the loader wires the same boards
 * of datacollectors.skywars2 instead. While there are no kinds, the save task saves every player.
 */
public class LeaderBoardSet {

    /**
     * Returns null, never an empty array, so a caller must test for null before reading a length.
     */
    static CollectorConfig[] kinds() {
        return null;
    }
}
