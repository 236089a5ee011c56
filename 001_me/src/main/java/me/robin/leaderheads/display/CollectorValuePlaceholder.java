package me.robin.leaderheads.display;

import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.PeriodicDataCollector;

/**
 * Object that represents an advanced placeholder; one for a {@link RankedLeaderCollector}
 */
class CollectorValuePlaceholder implements PlaceholderReplacer {

    final String name;
    final BoardPeriod category;
    final String field;
    final int index;

    /**
     * The owner of this object
     */
    final PlaceholderHolder owner;


    /**
     * Constructs a CollectorValuePlaceholder that can be used to retrieve the value of an index from a {@link RankedLeaderCollector}
     *
     * @param owner    the {@link PlaceholderHolder} that is related to this object
     * @param name     the name of the {@link RankedLeaderCollector}
     * @param category the {@link Period} which is related to the required leader board
     * @param field    compared with the default value to decide which lookup is used for the output
     * @param index    the index of the leaderboard
     */
    CollectorValuePlaceholder(PlaceholderHolder owner, String name, BoardPeriod category, String field,
                              int index) {
        this.owner = owner;
        this.name = name;
        this.category = category;
        this.field = field;
        this.index = index;
    }

    @Override
    public String update() {
        for (PeriodicDataCollector collector : DataCollectorLoader.getHandlers()) {
            if (collector.getName().equals(name)) {
                if (collector.getModifier() != null || collector.getPeriod() != category) continue;
                return field.equals(defaultValue) ? collector.getEntryName(index) : collector.getEntryValue(index);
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
                    mask = 107;
                    break;
                case 1:
                    mask = 73;
                    break;
                case 2:
                    mask = 48;
                    break;
                case 3:
                    mask = 200;
                    break;
                case 4:
                    mask = 128;
                    break;
                case 5:
                    mask = 236;
                    break;
                default:
                    mask = 63;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (44 ^ mask));
            index++;
        }
        defaultValue = new String(chars).intern();
    }
}
