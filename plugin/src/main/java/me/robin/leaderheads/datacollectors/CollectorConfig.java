package me.robin.leaderheads.datacollectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.heads.HeadUpdateTask;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.ComplexDataStructure;
import me.robin.leaderheads.utils.LeaderboardSigns;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.block.Skull;
import org.bukkit.inventory.Inventory;

/**
 * What every board has: a name, its players' values and the period they count over, its signs and its
 * menu. A sign shows the board's four sign lines, where {rank}, {name} and {value} stand for the player
 * ranked on the sign; the head above the sign, and an armour stand there, wear that player's head. The
 * menu shows a head per ranked player, 45 to a page. The static members are the switches the callers'
 * control flow reads; they hold the values under which every caller takes its plain path.
 */
public abstract class CollectorConfig {

    /**
     * These keep whatever callers set; most getters below return fixed values and do not read
     * them.
     */
    private static int counter;
    private static int current;
    private static boolean flag;
    private static String[] flags = new String[0];

    private static final List<String> MENU_LORE = Arrays.asList("\u00a7e#{rank} \u00a7f{name}", "\u00a77{value}");

    private final String name;
    private final List<Inventory> pages = new CopyOnWriteArrayList<>();

    protected CollectorConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Every player's value the board shows, highest first. */
    public abstract List<Map.Entry<?, Double>> getValues();

    /** Reads the players' values again. */
    public abstract void update();

    /** Marks the board to be read again: it is read at once. */
    public void setChanged(boolean changed) {
        // Only true does anything: the board is read on the calling thread, nothing is queued.
        if (changed) {
            update();
        }
    }

    public BoardPeriod getPeriod() {
        return BoardPeriod.ALLTIME;
    }

    /** The server a synced board is synced from; null for the boards of this server. */
    public String getServer() {
        return null;
    }

    /**
     * A board counts as synced exactly when it names a server.
     */
    public boolean isSynced() {
        return getServer() != null;
    }

    /** The all-time board of this name, whose title, sign lines and format the boards of the name show. */
    DataCollector getSource() {
        // Linear search of the registered all-time boards. With no match the board falls back to
        // its own name, a default sign and the default format.
        for (DataCollector collector : DataCollectorLoader.getCollectors()) {
            if (collector.getName().equals(name)) {
                return collector;
            }
        }
        return null;
    }

    public String getTitle() {
        DataCollector source = getSource();
        return source == null ? name : source.getTitle();
    }

    /** The four lines of the board's signs. */
    public List<String> getSignText() {
        DataCollector source = getSource();
        // Fallback sign: the board's name, then rank and player, then value, then a blank line.
        return source == null ? Arrays.asList(name, "#{rank} {name}", "{value}", "") : source.getSignText();
    }

    /** A value as the board shows it. */
    public String format(double value) {
        DataCollector source = getSource();
        return source == null ? BoardType.DEFAULT.format(value) : source.format(value);
    }

    /** The board's signs, by rank. */
    public Map<Integer, CopyOnWriteArrayList<Location>> getSignMap() {
        return LeaderboardSigns.getSigns(name, getPeriod(), getServer());
    }

    public Iterable<List<Location>> getSignLocationLists() {
        // A copy of the rank lists, so iterating it does not see later changes to the map itself.
        return new ArrayList<List<Location>>(getSignMap().values());
    }

    /** Draws the board's signs, the heads and armour stands above them, and its menu. */
    public void signs() {
        List<Map.Entry<?, Double>> values = getValues();
        List<String> lines = getSignText();
        for (Map.Entry<Integer, CopyOnWriteArrayList<Location>> sign : getSignMap().entrySet()) {
            int rank = sign.getKey();
            // Ranks count from 1. A sign ranked past the last player gets null: its placeholders
            // blank out and its head is left as it was.
            Map.Entry<?, Double> entry = rank <= values.size() ? values.get(rank - 1) : null;
            for (Location location : sign.getValue()) {
                Block block = location.getBlock();
                // The block may no longer be a sign; such locations are skipped and kept in the
                // map.
                if (!(block.getState() instanceof Sign)) {
                    continue;
                }
                Sign state = (Sign) block.getState();
                for (int i = 0; i < 4; i++) {
                    // Always four lines; a shorter sign text blanks the lines it lacks.
                    state.setLine(i, fill(i < lines.size() ? lines.get(i) : "", rank, entry));
                }
                // Bukkit shows the new lines only once the state is written back.
                state.update();
                if (entry != null) {
                    // Null for keys that are plain names; the head and stand are then updated by
                    // name alone.
                    UUID uuid = uuidOf(entry.getKey());
                    String name = DataCollector.getEntryName(entry.getKey());
                    Block above = block.getRelative(BlockFace.UP);
                    // Only a skull right above the sign gets a head task; the armour stand there
                    // is updated either way.
                    if (above.getState() instanceof Skull) {
                        LeaderHeads.getInstance().getHeadManager().addSkullTask(uuid, name, above, (Skull) above.getState());
                    }
                    LeaderHeads.getInstance().getHeadStandListener().updateHead(above.getLocation(), uuid, name);
                }
            }
        }
        // Pages of 45, rounded up, at least one: 0 players give 1 page, 45 give 1, 46 give 2.
        int count = Math.max(1, (values.size() + 44) / 45);
        // Pages are only added, never removed, so the menu keeps its highest count; slots past the
        // last player are cleared below.
        while (pages.size() < count) {
            // 54 slots: 45 heads, then the bottom row for navigation, back at slot 45 and next at
            // 53.
            Inventory page = Bukkit.createInventory(null, 54, getTitle());
            if (!pages.isEmpty()) {
                page.setItem(45, LeaderHeads.getInstance().getMenuItems().getItem("back-item"));
                // The new page links back, and the page before it gets a next link.
                pages.get(pages.size() - 1).setItem(53, LeaderHeads.getInstance().getMenuItems().getItem("next-item"));
            }
            pages.add(page);
        }
        // Walks every slot of every page, not just the ranked players, so heads of players who
        // dropped off are removed. Rank 46 goes to page 1, slot 0.
        for (int rank = 1; rank <= pages.size() * 45; rank++) {
            Map.Entry<?, Double> entry = rank <= values.size() ? values.get(rank - 1) : null;
            if (entry == null) {
                pages.get((rank - 1) / 45).setItem((rank - 1) % 45, null);
                continue;
            }
            List<String> lore = new ArrayList<>();
            for (String line : MENU_LORE) {
                lore.add(fill(line, rank, entry));
            }
            // Run here on the caller's thread, not scheduled.
            new HeadUpdateTask(pages, lore, uuidOf(entry.getKey()), DataCollector.getEntryName(entry.getKey()), rank).run();
        }
    }

    private String fill(String line, int rank, Map.Entry<?, Double> entry) {
        // A player whose name is unknown shows as blank rather than "null".
        return line.replace("{rank}", String.valueOf(rank)).replace("{name}", entry == null ? "" : Objects.toString(DataCollector.getEntryName(entry.getKey()), ""))
                .replace("{value}", entry == null ? "" : format(entry.getValue()));
    }

    /**
     * Keys are a ComplexDataStructure, a UUID, or a name, which gives no UUID.
     */
    private static UUID uuidOf(Object key) {
        if (key instanceof ComplexDataStructure) {
            return ((ComplexDataStructure) key).getUUID();
        }
        return key instanceof UUID ? (UUID) key : null;
    }

    /** The menu's pages. */
    public List<Inventory> getPages() {
        // Copy-on-write, so a caller iterating the pages is not disturbed when signs() adds one.
        return pages;
    }

    public boolean isMenuEnabled() {
        return true;
    }

    /** The command that opens the board's menu; none. */
    public String getCommand() {
        return null;
    }

    public void setOpened(boolean opened) {
    }

    public boolean isUpdateOnOpen() {
        return false;
    }

    public static boolean isReady() {
        return true;
    }

    public static int getStatus() {
        return 0;
    }

    public static int getCounter() {
        return counter;
    }

    public static void setCounter(int value) {
        counter = value;
    }

    public static int getCurrent() {
        return current;
    }

    public static void setCurrent(int value) {
        current = value;
    }

    public static boolean getFlag() {
        return flag;
    }

    public static void setFlag(boolean value) {
        flag = value;
    }

    public static String[] getFlags() {
        return flags;
    }

    public static void setFlags(String[] value) {
        flags = value;
    }

    public static boolean hasFlags() {
        return false;
    }

    public static int getMode() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }

    public static boolean isFlagged() {
        return true;
    }

    public static boolean isActive() {
        return true;
    }

    public static boolean isFlagSet() {
        return true;
    }

    public static int n() {
        return 1;
    }

    public static boolean verify() {
        return true;
    }

    public static boolean check() {
        return false;
    }

    public static int getFlowFlag() {
        return 0;
    }

    public static int getPrimaryState() {
        return 0;
    }

    public static int getSecondaryState() {
        return 1;
    }

    public static boolean checkFlag() {
        return flag;
    }

    public static boolean isChecked() {
        return false;
    }

    public static void setChecked(boolean value) {
    }

    public static boolean isMarked() {
        return false;
    }

    /** The name at a rank of the board, counted from 1; blank past its last rank. */
    public String getEntryName(int rank) {
        List<Map.Entry<?, Double>> values = getValues();
        // Rank 0, negative ranks and ranks past the end give an empty string.
        return rank > 0 && rank <= values.size() ? DataCollector.getEntryName(values.get(rank - 1).getKey()) : "";
    }

    /** The value at a rank of the board, as boards show it; blank past its last rank. */
    public String getEntryValue(int rank) {
        List<Map.Entry<?, Double>> values = getValues();
        // Formatted by the default board type, without the board's prefix, suffix or own type,
        // unlike the signs.
        return rank > 0 && rank <= values.size() ? BoardType.DEFAULT.format(values.get(rank - 1).getValue()) : "";
    }
}
