package me.robin.leaderheads.database2;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database.PlayerInfo;
import me.robin.leaderheads.storage.StatTables;

/**
 * Saves the names and UUIDs of the players queued since the last run.
 */
class PlayerNameUpdater implements Runnable {

    @Override
    public void run() {
        PlayerInfo player;
        // Drains everything queued so far in one run; a player queued twice is written twice, the
        // last name winning.
        while ((player = TaskScheduler.players.poll()) != null) {
            LeaderHeads.getInstance().getDatabase().execute("REPLACE INTO " + StatTables.PLAYERS + " (uuid, name) VALUES (?, ?)",
                    player.getUuid().toString(), player.getName());
        }
    }
}
