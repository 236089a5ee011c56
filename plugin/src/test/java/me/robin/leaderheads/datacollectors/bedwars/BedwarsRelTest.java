/*
 * Gives two joined players BedwarsRel statistics in both the current statistic manager and the
 * older Statistics store. It then checks the eight bedwars boards twice: first with
 * StatisticSources, then, after every bedwars_ collector is removed, with the legacy
 * BedwarsCollector. Finn has no statistics and must not show up in any expected top.
 */
package me.robin.leaderheads.datacollectors.bedwars;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.bedwarsrel.BedwarsRel;
import io.github.bedwarsrel.statistics.PlayerStatistic;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.api.LeaderHeadsAPI;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.bedwars.legacy.BedwarsCollector;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class BedwarsRelTest {

    private static final String[] BOARDS = {"bedwars_kills", "bedwars_deaths", "bedwars_kd_ratio", "bedwars_beds_destroyed",
            "bedwars_games_played", "bedwars_losses", "bedwars_score", "bedwars_wins"};
    /**
     * TOPS lines up with BOARDS by index. The kill/death ratio is 10 / 4 = 2.5 for Cora, while
     * Eli, with 0 deaths, shows his 6 kills. Losses come from the loses field.
     */
    private static final String[] TOPS = {"[Cora=10, Eli=6]", "[Cora=4, Eli=0]", "[Eli=6, Cora=2.5]", "[Eli=5, Cora=3]",
            "[Eli=9, Cora=8]", "[Cora=5, Eli=2]", "[Eli=300, Cora=250]", "[Eli=7, Cora=3]"};

    @Test
    void eachVersionsHubRanksThePlayersOnlineByTheirStatisticsAndTheOlderOnesHaveWins() throws Exception {
        Host host = TestServer.get();
        Player cora = host.join("Cora");
        Player eli = host.join("Eli");
        host.join("Finn");
        BedwarsRel bedwars = BedwarsRel.getInstance();
        // fill takes its arguments in this order: kills, deaths, destroyedBeds, games, loses,
        // score.
        bedwars.getPlayerStatisticManager().statistics.put(cora.getUniqueId(), fill(new PlayerStatistic(), 10, 4, 3, 8, 5, 250));
        bedwars.getPlayerStatisticManager().statistics.put(eli.getUniqueId(), fill(new PlayerStatistic(), 6, 0, 5, 9, 2, 300));
        // The older class fits fill's bound on PlayerStatistic and adds the wins field, set here
        // to 3 and 7.
        BedwarsRel.Statistics.PlayerStatistic old = fill(new BedwarsRel.Statistics.PlayerStatistic(), 10, 4, 3, 8, 5, 250);
        old.wins = 3;
        bedwars.getStatistics().statistics.put(cora.getUniqueId(), old);
        old = fill(new BedwarsRel.Statistics.PlayerStatistic(), 6, 0, 5, 9, 2, 300);
        old.wins = 7;
        bedwars.getStatistics().statistics.put(eli.getUniqueId(), old);

        new StatisticSources(LeaderHeads.getInstance());
        host.tick(20);
        for (int i = 0; i < BOARDS.length; i++) {
            // With StatisticSources the first seven boards match, and bedwars_wins has no top, so
            // String.valueOf turns the null into "null".
            assertEquals(i < 7 ? TOPS[i] : "null", String.valueOf(LeaderHeadsAPI.getAllTimeTop(BOARDS[i])), BOARDS[i]);
        }

        // a server that runs an older version of BedwarsRel
        DataCollectorLoader.getCollectors().removeIf(collector -> collector.getName().startsWith("bedwars_"));
        // Because the earlier collectors are removed first, every board below comes from the
        // legacy collector, which fills bedwars_wins as well.
        new BedwarsCollector(LeaderHeads.getInstance());
        host.tick(20);
        for (int i = 0; i < BOARDS.length; i++) {
            assertEquals(TOPS[i], String.valueOf(LeaderHeadsAPI.getAllTimeTop(BOARDS[i])), BOARDS[i]);
        }
    }

    private static <T extends PlayerStatistic> T fill(T statistic, int kills, int deaths, int destroyedBeds, int games, int loses, int score) {
        statistic.kills = kills;
        statistic.deaths = deaths;
        statistic.destroyedBeds = destroyedBeds;
        statistic.games = games;
        statistic.loses = loses;
        statistic.score = score;
        return statistic;
    }
}
