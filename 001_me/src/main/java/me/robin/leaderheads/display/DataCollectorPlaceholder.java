package me.robin.leaderheads.display;

import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.DataCollector;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;

/**
 * Object that represents a {@link DataCollector} placeholder
 */
class DataCollectorPlaceholder implements PlaceholderReplacer {

    /**
     * The name of a {@link DataCollector}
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
     * Constructs an object of {@link DataCollectorPlaceholder} which is used to retrieve the value at an index of a {@link DataCollector}
     *
     * @param owner  the {@link PlaceholderHolder} that is related to this object
     * @param name   the name of the {@link DataCollector}
     * @param value  used to decide if the value should be retrieved by getEntryName(int) or getEntryValue(int)
     * @param index  the index of the leaderboard
     */
    DataCollectorPlaceholder(PlaceholderHolder owner, String name, String value, int index) {
        this.owner = owner;
        this.name = name;
        this.value = value;
        this.index = index;
    }

    @Override
    public String update() {
        for (DataCollector dataCollector : DataCollectorLoader.getCollectors()) {
            if (dataCollector.getName().equals(name)) {
                return value.equals(defaultValue) ? dataCollector.getEntryName(index) : dataCollector.getEntryValue(index);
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
                    mask = 234;
                    break;
                case 1:
                    mask = 94;
                    break;
                case 2:
                    mask = 181;
                    break;
                case 3:
                    mask = 232;
                    break;
                case 4:
                    mask = 205;
                    break;
                case 5:
                    mask = 22;
                    break;
                default:
                    mask = 128;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (36 ^ mask));
            index++;
        }
        defaultValue = new String(chars).intern();
    }
}
