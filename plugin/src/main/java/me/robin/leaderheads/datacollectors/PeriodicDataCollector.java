package me.robin.leaderheads.datacollectors;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.objects.BoardType;

import org.bukkit.Bukkit;

/**
 * A board over a day, week or month: each player's all-time value of the board of the same name, less
 * the value it had when the period began (over all time, the value itself). It registers itself; the
 * reset task begins a new period.
 */
public class PeriodicDataCollector extends CollectorConfig {

    protected final LeaderHeads plugin;
    private final BoardPeriod period;
    private final BoardType type;
    private final String title;
    private Map<Object, Double> start;
    private volatile boolean busy;
    private volatile List<Map.Entry<?, Double>> values = Collections.emptyList();

    public PeriodicDataCollector(BoardPeriod period, LeaderHeads plugin, String name, BoardType type, String title) {
        super(name);
        this.period = period;
        this.plugin = plugin;
        this.type = type;
        this.title = title;
        DataCollectorLoader.addHandler(this);
    }

    /** Counts each player's gain since the period began, from the values of the all-time board of its name. */
    @Override
    public synchronized void update() {
        busy = true;
        try {
            DataCollector source = getSource();
            // No all-time board of this name: values stay as they were.
            if (source == null) {
                return;
            }
            // The first update of a period records the all-time values as its starting point;
            // all-time boards never record one.
            if (start == null && period != BoardPeriod.ALLTIME) {
                start = new HashMap<>();
                for (Map.Entry<?, Double> entry : source.getValues()) {
                    start.put(entry.getKey(), entry.getValue());
                }
            }
            List<Map.Entry<?, Double>> gained = new ArrayList<>();
            for (Map.Entry<?, Double> entry : source.getValues()) {
                Double before = start == null ? null : start.get(entry.getKey());
                // Gain is now less start: 120 now and 100 at the start gives 20. A player missing
                // from the start counts from 0, so gains the whole value.
                gained.add(new AbstractMap.SimpleEntry<>(entry.getKey(), entry.getValue() - (before == null ? 0 : before)));
            }
            gained.sort((a, b) -> b.getValue().compareTo(a.getValue()));
            values = gained;
            Bukkit.getScheduler().runTask(plugin, this::signs);
        } finally {
            busy = false;
        }
    }

    /** The period ended: the gains are counted again from the values the players have now. */
    public synchronized void reset() {
        // The next update records the current values as the start, so every gain begins again at
        // 0.
        start = null;
        update();
    }

    public boolean isBusy() {
        return busy;
    }

    /** The players by name with their values formatted by the board type, highest first. */
    public List<Map.Entry<String, String>> getTop() {
        List<Map.Entry<?, Double>> current = values;
        // Reads the list once, so its size and its entries agree even if an update swaps it
        // meanwhile.
        return DataCollector.formatTop(current, current.size(), type);
    }

    public void unregister() {
        DataCollectorLoader.getHandlers().remove(this);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public List<Map.Entry<?, Double>> getValues() {
        return values;
    }

    @Override
    public BoardPeriod getPeriod() {
        return period;
    }

    /** The custom board (a board file) this one belongs to; null for the plain board of the period. */
    public String getModifier() {
        return null;
    }
}
