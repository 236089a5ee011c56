package me.robin.leaderheads.display;

import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import me.robin.leaderheads.datacollectors.DataCollectorRegistry;
import me.robin.leaderheads.datacollectors.SyncedLeaderboard;
import me.robin.leaderheads.storage.SignTypes;

class GroupKeyPlaceholder implements PlaceholderReplacer {

    private static final String sentinel = "";

    final String key;
    final String label;
    final int rank;
    final SignTypes group;
    final PlaceholderTask owner;

    GroupKeyPlaceholder(PlaceholderTask task, String key, SignTypes type, String label, int rank) {
        this.owner = task;
        this.key = key;
        this.group = type;
        this.label = label;
        this.rank = rank;
    }

    public String update() {
        for (SyncedLeaderboard leaderboard : DataCollectorRegistry.getSyncedLeaderboards()) {
            if (leaderboard.getKey().equals(key)) {
                if (leaderboard.isActive() && leaderboard.getType() == group) {
                    return label.equals(sentinel) ? leaderboard.getName(rank) : leaderboard.getValue(rank);
                }
            }
        }

        return "";
    }

}
