/*
 * Holds the compiled placeholder pattern and a set of names. Construction also starts a
 * PlaceholderHolder task, and the static getters hand the pattern and name set to it.
 */
package me.robin.leaderheads.display;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import me.robin.leaderheads.LeaderHeads;

public class HologramManager {

    private final static String patternSource = "";

    private final Pattern pattern;
    private Set<String> names;

    public HologramManager(LeaderHeads plugin) {
        this.pattern = Pattern.compile(patternSource);
        this.names = new HashSet<>();

        // Runs asynchronously, first after 20 ticks and then every 300 ticks, which is about 1
        // second and then every 15 seconds at the usual 20 ticks per second.
        new PlaceholderHolder(this).runTaskTimerAsynchronously(plugin, 20L, 300L);
    }

    static Pattern getPattern(HologramManager manager) {
        return manager.pattern;
    }

    static Set getNames(HologramManager manager) {
        return manager.names;
    }

}
