package me.robin.leaderheads.display;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;
import com.gmail.filoghost.holographicdisplays.object.NamedHologram;
import com.gmail.filoghost.holographicdisplays.object.NamedHologramManager;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.PeriodicDataCollector;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * The placeholder task: it looks through the lines of every named hologram for the plug-in's placeholders,
 * registers each placeholder it has not seen with the replacer of its board, and then refreshes the holograms.
 */
public class PlaceholderHolder extends BukkitRunnable {

    /**
     * Finds the placeholders in a line; its groups are the board's name, the period, custom board or server
     * (blank: all time), the field and the rank
     */
    private final Pattern pattern;

    /**
     * The placeholders seen, each of them looked at once
     */
    private final Set<String> names;

    /**
     * Constructs the task of a {@link PlaceholderRegistry}, with its pattern and its names
     *
     * @param registry the {@link PlaceholderRegistry} that starts this task
     */
    @SuppressWarnings("unchecked")
    PlaceholderHolder(PlaceholderRegistry registry) {
        this.pattern = PlaceholderRegistry.getPattern(registry);
        this.names = PlaceholderRegistry.getNames(registry);
    }

    /**
     * Constructs the task of a {@link HologramManager}, with its pattern and its names
     *
     * @param manager the {@link HologramManager} that starts this task
     */
    @SuppressWarnings("unchecked")
    PlaceholderHolder(HologramManager manager) {
        this.pattern = HologramManager.getPattern(manager);
        this.names = HologramManager.getNames(manager);
    }

    @Override
    public void run() {
        // Every named hologram is read on each run; the set of names keeps the new work down to
        // placeholders not seen before.
        for (NamedHologram hologram : NamedHologramManager.getHolograms()) {
            for (int i = 0; i < hologram.size(); i++) {
                Matcher matcher = pattern.matcher(hologram.getLine(i).getText());
                while (matcher.find()) {
                    // Set.add returns false for a placeholder already seen, so each one is
                    // registered once, however many lines or holograms hold it.
                    if (names.add(matcher.group())) {
                        // The rank group is read with Integer.parseInt, which throws when it holds
                        // no plain number.
                        register(matcher.group(), matcher.group(1), matcher.group(2), matcher.group(3), Integer.parseInt(matcher.group(4)));
                    }
                }
            }
        }
        // runTask hands the refresh to the main thread, after every new placeholder of this run
        // has been registered.
        new HologramRefreshTask(this).runTask(LeaderHeads.getInstance());
    }

    /**
     * Registers a placeholder with the replacer of its board: an all-time board when the argument is blank, the
     * board of a period when it names one, a custom board when it names one of the board, else the board synced
     * from the server it names, which is created when there is none.
     *
     * @param placeholder the placeholder's text
     * @param name        the name of the board
     * @param argument    the period, custom board or server
     * @param field       decides whether the name or the value at the rank is shown
     * @param index       the rank, counted from 1
     */
    void register(String placeholder, String name, String argument, String field, int index) {
        PlaceholderReplacer replacer = null;
        // Looked up before the blank check; a blank argument picks the all-time board whatever
        // fromName returns.
        BoardPeriod period = BoardPeriod.fromName(argument);
        if (argument.isEmpty()) {
            replacer = new DataCollectorPlaceholder(this, name, field, index);
        } else if (period != null) {
            replacer = new CollectorValuePlaceholder(this, name, period, field, index);
        } else {
            // There is no break, so when several handlers match, the last one's replacer is kept.
            for (PeriodicDataCollector collector : DataCollectorLoader.getHandlers()) {
                if (collector.getName().equals(name) && argument.equals(collector.getModifier())) {
                    replacer = new RankedValuePlaceholder(this, name, collector.getPeriod(), field, index);
                }
            }
        }
        // Reached when the argument names neither a period nor a custom board; it is then taken as
        // a server.
        if (replacer == null) {
            // The synced board is made only when none exists for this name and server.
            if (!DataCollectorLoader.hasNamedCollector(name, argument)) {
                new LinkedCollector(this, name, argument);
            }
            replacer = new NamedCollectorPlaceholder(this, name, field, index);
        }
        // HolographicDisplays asks the replacer for a new value every 15 seconds.
        HologramsAPI.registerPlaceholder(LeaderHeads.getInstance(), placeholder, 15, replacer);
    }
}
