/*
 * Reads one integer stat from PlayerData; SkywarsCollector scores players through whichever reader
 * its entry holds.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

public interface StatReader {
  int getStat(PlayerData data);
}
