package me.robin.leaderheads.datacollectors.wickedskywars;

/**
 * The owner of the WickedSkyWars boards and save task of this package; the loader wires the same boards of
 * datacollectors.boards instead.
 */
public class WickedSkyWarsCollector {
}
