/*
 * Turns one paintball stat of an online player into a leaderboard score. Each collector is bound
 * to a single StatType through statEntry. getScore looks up the player's stats file by UUID, reads
 * that stat's stored text, removes matches of stripPattern, and parses the rest as a double.
 * TIME_PLAYED is divided by 60. A missing file, missing stat or unparseable text gives null.
 */
package me.robin.leaderheads.datacollectors.am;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.objects.BoardType;
import me.synapz.paintball.enums.StatType;
import me.synapz.paintball.storage.Settings;
import me.synapz.paintball.storage.files.UUIDStatsFile;

import org.bukkit.entity.Player;

class PlayerStatCollector extends OnlineDataCollector {

    /**
     * Only the entry's value is read here; it picks the stat.
     */
    final Map.Entry<String, StatType> statEntry;
    final CollectorHost owner;

	static {
	// decodes the pattern stripped from stored stat values
	String regex = "";
	char[] cryptKey = { 225, 129, 178, 213, 159, 218, 240 };
	// Each character is XORed with the seven-key cycle and 171.
	char[] rA = new char[regex.length()];
	int n = rA.length;
	for(int i = 0; i < n; i++)
	    rA[i] = (char)(regex.charAt(i) ^ cryptKey[i % 7] ^ 171);
	regex = new String(rA).intern();
	// Writing the static final before its declaration is legal Java because it is an assignment,
	// not a read.
	stripPattern = regex;
    }

    private static final String stripPattern;

    PlayerStatCollector(CollectorHost owner, String name, String title, BoardType type,
                            String prefix, String suffix, List<String> signText, Map.Entry<String, StatType> statEntry) {
        super(name, title, type, prefix, suffix, signText);
        this.owner = owner;
        this.statEntry = statEntry;
    }

    @Override
    public Double getScore(Player player) {
        try {
            UUIDStatsFile statsFile = Settings.getSettings().getStatsFolder().getPlayerFile(player.getUniqueId(), false);
            if (statsFile == null) return null;
            String stringScore = statsFile.getPlayerStats().get(statEntry.getValue());
            if (stringScore == null) return null;
            // replaceAll treats stripPattern as a regular expression and removes every match.
            stringScore = stringScore.replaceAll(stripPattern, "");
            double score = Double.valueOf(stringScore);
            // A stored 150 for TIME_PLAYED gives 2.5; other stats are returned unchanged.
            double divisor = statEntry.getValue() == StatType.TIME_PLAYED ? 60.0 : 1.0;
            return score / divisor;
        } catch (NumberFormatException exception) {
            // Text that still isn't numeric is reported as no score, the same as a missing value.
            return null;
        }
    }
}
