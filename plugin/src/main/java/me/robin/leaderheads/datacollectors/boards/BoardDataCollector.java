package me.robin.leaderheads.datacollectors.boards;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import com.mooglemods.wickedskywars.controllers.PlayerController;
import com.mooglemods.wickedskywars.player.GamePlayer;

/**
 * The WickedSkyWars boards: the players the plug-in holds, ranked by games won and by score. Every minute the
 * plug-in is made to save them. The markers are read by the save task: while there are none, it saves every player.
 */
public class BoardDataCollector {

    public BoardDataCollector() {
        LeaderHeads plugin = LeaderHeads.getInstance();
        // Both boards share one requester factory and differ only in the getter passed in.
        new RankLeaderBoard(this, plugin, "wickedskywars_games_won", requester(GamePlayer::getGamesWon), "WickedSkyWars Games Won",
                BoardType.DEFAULT, "", "", "Games Won", "#{rank} {name}", "{value}", "");
        new ScoreLeaderBoard(this, plugin, "wickedskywars_score", requester(GamePlayer::getScore), "WickedSkyWars Score",
                BoardType.DEFAULT, "", "", "Score", "#{rank} {name}", "{value}", "");
        // Bukkit counts 20 ticks a second, so the first save runs after one second and then every
        // 1200 ticks, once a minute. It runs off the main thread.
        new PlayerSaveTask(this).runTaskTimerAsynchronously(plugin, 20L, 1200L);
    }

    /** Each player the plug-in holds, by name, with the statistic given. */
    private static DataRequester requester(ToIntFunction<GamePlayer> statistic) {
        // A new list on every call, built from the players PlayerController holds at that moment.
        // Each entry is the player's name with the int statistic as its value.
        return new DataRequester() {
            @Override
            public List<Map.Entry<Object, Object>> getData(LeaderHeads leaderHeads) {
                List<Map.Entry<Object, Object>> data = new ArrayList<>();
                for (GamePlayer player : PlayerController.get().getAll()) {
                    data.add(new AbstractMap.SimpleEntry<Object, Object>(player.getName(), statistic.applyAsInt(player)));
                }
                return data;
            }
        };
    }

    static String[] getMarkers() {
        // Returns null, never an empty array, so a caller must test for null before reading a
        // length.
        return null;
    }
}
