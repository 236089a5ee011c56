/*
 * Keeps a set of names and a compiled regex for one scheduled PlaceholderHolder task, which the
 * constructor starts and hands this registry to. The task reaches both through the static
 * package-level accessors, not through instance methods. The regex source is decoded once in a
 * static initializer, so it is ready before any instance compiles its pattern.
 */
package me.robin.leaderheads.display;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import me.robin.leaderheads.LeaderHeads;

public class PlaceholderRegistry {

    /**
     * Names shared with the placeholder task
     */
    private Set<String> names = new HashSet<>();

    /**
     * Pattern used by the placeholder task
     */
    private final Pattern pattern = Pattern.compile(patternSource);

    /**
     * Set only by the static block below; class initialization finishes before any constructor
     * runs, so the pattern field can compile it.
     */
    private static final String patternSource;

    static {
        // Decodes the stored literal with a position-dependent XOR mask
        char[] chars = "".toCharArray();
        int index = 0;
        // The XOR key depends on the character's position and repeats every seven characters.
        while (index < chars.length) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 146;
                    break;
                case 1:
                    mask = 239;
                    break;
                case 2:
                    mask = 71;
                    break;
                case 3:
                    mask = 213;
                    break;
                case 4:
                    mask = 244;
                    break;
                case 5:
                    mask = 246;
                    break;
                default:
                    mask = 147;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (8 ^ mask));
            index++;
        }
        patternSource = new String(chars).intern();
    }

    /**
     * Starts the placeholder task asynchronously, every 300 ticks after a delay of 20 ticks.
     */
    public PlaceholderRegistry(LeaderHeads plugin) {
        // The holder gets this registry so it can read names and the pattern through the accessors
        // below.
        new PlaceholderHolder(this).runTaskTimerAsynchronously(plugin, 20L, 300L);
    }

    static Pattern getPattern(PlaceholderRegistry registry) {
        return registry.pattern;
    }

    /**
     * Returns the live field as a raw Set, so changes made through it reach the registry itself.
     */
    static Set getNames(PlaceholderRegistry registry) {
        return registry.names;
    }
}
