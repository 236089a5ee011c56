package me.robin.leaderheads.datacollectors;

import java.util.ArrayList;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database2.NameLookup;
import me.robin.leaderheads.f.CollectorTask;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.ComplexDataStructure;
import me.robin.leaderheads.utils.ExemptedPlayers;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.bukkit.Bukkit;

/**
 * An all-time board: it asks its source for every player's value and keeps them sorted, highest first.
 * It registers itself unless a board of that name is there; with useScheduler it is then updated by the
 * collector tasks, every UPDATE_INTERVAL and whenever an update is forced.
 */
public abstract class DataCollector extends CollectorConfig {

    /**
     * Five minutes in milliseconds: 5 × 60 × 1000 = 300000.
     */
    static final long UPDATE_INTERVAL = 5 * 60 * 1000L;

    private final String title;
    private final BoardType type;
    private final String prefix;
    private final String suffix;
    private final List<String> signText;
    private volatile List<Map.Entry<?, Double>> values = Collections.emptyList();
    /**
     * True at first, so the first tick of the collector tasks reads the board at once.
     */
    private volatile boolean forceUpdate = true;
    private volatile boolean updating;
    private volatile int topCount = 10;
    private volatile long lastUpdate;

    public DataCollector(String name, String title, BoardType type, String prefix, String suffix, List<String> signText, boolean useScheduler, Class<?> triggerEvent) {
        super(name);
        this.title = title;
        this.type = type;
        this.prefix = prefix;
        this.suffix = suffix;
        this.signText = signText;
        // A second board of the same name is neither listed nor scheduled.
        if (!DataCollectorLoader.addCollector(this)) {
            return;
        }
        LeaderHeadsUtils.dataTypes.add(name);
        if (useScheduler) {
            // Due when forced, or when UPDATE_INTERVAL has passed since the last update that got
            // values; until one does, lastUpdate is 0 and every tick is due.
            scheduleUpdates(this, () -> forceUpdate || System.currentTimeMillis() - lastUpdate >= UPDATE_INTERVAL);
        }
    }

    /** Has the collector tasks update a board whenever it is due. */
    static void scheduleUpdates(CollectorConfig board, BooleanSupplier due) {
        new CollectorTask() {
            @Override
            public void execute() {
                if (due.getAsBoolean()) {
                    board.update();
                }
            }
        }.schedule();
    }

    /** Every player's value; null when the source has none to give. */
    public abstract List<Map.Entry<?, Double>> requestAll();

    @Override
    public void update() {
        // An update asked for while one runs returns at once instead of waiting.
        if (updating) {
            return;
        }
        updating = true;
        try {
            // Cleared before reading, so a force set while this update runs is kept for the next
            // tick.
            forceUpdate = false;
            List<Map.Entry<?, Double>> all = requestAll();
            if (all == null) {
                // Null keeps the previous values and lastUpdate, so the board stays due.
                return;
            }
            List<Map.Entry<?, Double>> kept = new ArrayList<>();
            for (Map.Entry<?, Double> entry : all) {
                // Key is checked first because getEntryName needs a non-null key; exempted players
                // are left out by name.
                if (entry.getKey() != null && entry.getValue() != null && !ExemptedPlayers.contains(getEntryName(entry.getKey()))) {
                    kept.add(entry);
                }
            }
            // Highest first; equal values keep the source's order, since List.sort is stable.
            kept.sort((a, b) -> b.getValue().compareTo(a.getValue()));
            values = kept;
            lastUpdate = System.currentTimeMillis();
            LeaderHeads.getInstance().getDatabase().save(kept, getName());
            // Signs and menus are drawn on the main thread, where the world may be changed.
            Bukkit.getScheduler().runTask(LeaderHeads.getInstance(), this::signs);
        } finally {
            updating = false;
        }
    }

    /** The first top-count players, by name, with their values formatted by the board type. */
    public List<Map.Entry<String, String>> getTop() {
        return formatTop(values, topCount, type);
    }

    /** The first count entries, by player name, with their values formatted by the board type. */
    static List<Map.Entry<String, String>> formatTop(List<Map.Entry<?, Double>> values, int count, BoardType type) {
        List<Map.Entry<String, String>> top = new ArrayList<>();
        for (int i = 0; i < values.size() && i < count; i++) {
            top.add(new AbstractMap.SimpleEntry<>(getEntryName(values.get(i).getKey()), type.format(values.get(i).getValue())));
        }
        return top;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public List<String> getSignText() {
        return signText;
    }

    @Override
    public String format(double value) {
        return prefix + type.format(value) + suffix;
    }

    public BoardType getBoardType() {
        return type;
    }

    /** Every player's value of the last update, highest first. */
    @Override
    public List<Map.Entry<?, Double>> getValues() {
        return values;
    }

    static String getEntryName(Object key) {
        if (key instanceof ComplexDataStructure) {
            return ((ComplexDataStructure) key).getName();
        }
        if (key instanceof UUID) {
            // Null when the server knows no name for the UUID.
            return NameLookup.lookupName((UUID) key);
        }
        // Any other key is taken as its own name.
        return key.toString();
    }

    public void reset() {
        values = Collections.emptyList();
        forceUpdate = true;
    }

    /** The folder of the plug-in's data that the board's files were kept in. */
    public String getFolderName() {
        return getName();
    }

    public boolean isUpdating() {
        return updating;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }
}
