// Stand-in for the SkyWars plug-in (vc.pvp): its storage, keeping what was saved of each player by name.
package vc.pvp.skywars.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import vc.pvp.skywars.player.GamePlayer;

public class DataStorage {

    private static final DataStorage instance = new DataStorage();

    /** By player name: the score and games won last saved. */
    public final Map<String, int[]> saved = new ConcurrentHashMap<>();

    public static DataStorage get() {
        return instance;
    }

    public void savePlayer(GamePlayer player) {
        saved.put(player.getName(), new int[] {player.getScore(), player.getGamesWon()});
    }
}
