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
import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.joda.time.DateTime;

/**
 * A board over a day, week or month: each player's all-time value of the board of the same name, less
 * the value it had when the period began (over all time, the value itself). It registers itself.
 */
public class PeriodicDataCollector extends CollectorConfig {

    protected final LeaderHeads plugin;
    private final BoardPeriod period;
    private final BoardType type;
    private Map<Object, Double> start = new HashMap<>();
    private int periodKey = -1;
    private volatile List<Map.Entry<?, Double>> values = Collections.emptyList();

    public PeriodicDataCollector(BoardPeriod period, LeaderHeads plugin, String name, BoardType type, String title) {
        super(name);
        this.period = period;
        this.plugin = plugin;
        this.type = type;
        DataCollectorLoader.addHandler(this);
    }

    public synchronized void update() {
        DataCollector source = null;
        for (DataCollector collector : DataCollectorLoader.getCollectors()) {
            if (collector.getName().equals(getName())) {
                source = collector;
                break;
            }
        }
        if (source == null) {
            return;
        }
        int key = currentPeriodKey();
        if (key != periodKey && period != BoardPeriod.ALLTIME) {
            periodKey = key;
            start = new HashMap<>();
            for (Map.Entry<?, Double> entry : source.getValues()) {
                start.put(entry.getKey(), entry.getValue());
            }
        }
        List<Map.Entry<?, Double>> gained = new ArrayList<>();
        for (Map.Entry<?, Double> entry : source.getValues()) {
            Double before = start.get(entry.getKey());
            gained.add(new AbstractMap.SimpleEntry<>(entry.getKey(), entry.getValue() - (before == null ? 0 : before)));
        }
        gained.sort((a, b) -> b.getValue().compareTo(a.getValue()));
        values = gained;
    }

    private int currentPeriodKey() {
        DateTime now = new DateTime().withZone(LeaderHeadsUtils.timeZone);
        switch (period) {
            case DAY:
                return now.getYear() * 1000 + now.getDayOfYear();
            case WEEK:
                return now.getWeekyear() * 100 + now.getWeekOfWeekyear();
            case MONTH:
                return now.getYear() * 100 + now.getMonthOfYear();
            default:
                return 0;
        }
    }

    /** The players by name with their values formatted by the board type, highest first. */
    public List<Map.Entry<String, String>> getTop() {
        List<Map.Entry<?, Double>> current = values;
        return DataCollector.formatTop(current, current.size(), type);
    }

    public void unregister() {
        DataCollectorLoader.getHandlers().remove(this);
    }

    public BoardPeriod getPeriod() {
        return period;
    }

    /** The custom board (a board file) this one belongs to; null for the plain board of the period. */
    public String getModifier() {
        return null;
    }
}
