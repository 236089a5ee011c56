package me.robin.leaderheads.display;

import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.NamedDataCollector;

/**
 * Object that represents a {@link NamedDataCollector} placeholder
 */
class NamedCollectorPlaceholder implements PlaceholderReplacer {

    /**
     * The name of a {@link NamedDataCollector}
     */
    final String name;

    /**
     * Compared with the default value to decide which lookup is used
     */
    final String value;

    /**
     * The index of the leaderboard
     */
    final int index;

    /**
     * The owner of this object
     */
    final PlaceholderHolder owner;

    /**
     * Constructs an object of {@link NamedCollectorPlaceholder} which is used to retrieve the value at an index of a {@link NamedDataCollector}
     *
     * @param owner the {@link PlaceholderHolder} that is related to this object
     * @param name  the name of the {@link NamedDataCollector}
     * @param value used to decide if the value should be retrieved by getEntryName(int) or getEntryValue(int)
     * @param index the index of the leaderboard
     */
    NamedCollectorPlaceholder(PlaceholderHolder owner, String name, String value, int index) {
        this.owner = owner;
        this.name = name;
        this.value = value;
        this.index = index;
    }

    /**
     * @return the information collected by this object
     */
    @Override
    public String update() {
        for (NamedDataCollector namedDataCollector : DataCollectorLoader.getNamedCollectors()) {
            if (namedDataCollector.getName().equals(name)) {
                return value.equals(defaultValue) ? namedDataCollector.getEntryName(index) : namedDataCollector.getEntryValue(index);
            }
        }
        return "";
    }

    private static final String defaultValue;

    static {
        // Decodes the stored literal with a position-dependent XOR mask
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 144;
                    break;
                case 1:
                    mask = 163;
                    break;
                case 2:
                    mask = 121;
                    break;
                case 3:
                    mask = 60;
                    break;
                case 4:
                    mask = 234;
                    break;
                case 5:
                    mask = 27;
                    break;
                default:
                    mask = 88;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (220 ^ mask));
            index++;
        }
        defaultValue = new String(chars).intern();
    }
}
