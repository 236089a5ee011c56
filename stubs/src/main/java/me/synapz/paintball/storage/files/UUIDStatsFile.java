// Stand-in for the Paintball plug-in's statistics file of one player: each statistic's value as stored text.
package me.synapz.paintball.storage.files;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.synapz.paintball.enums.StatType;

public class UUIDStatsFile {

    private final Map<StatType, String> stats = new ConcurrentHashMap<>();

    public Map<StatType, String> getPlayerStats() {
        return stats;
    }
}
