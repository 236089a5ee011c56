package me.robin.leaderheads.datacollectors;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.files.DefaultFileCreator;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.utils.LeaderboardSigns;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class DataCollectorLoader {

    static {
        // Decodes the encrypted string table.
        String[] strings = new String[133];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char partLength = '\u001c';
        int position = -1;
        int key = 176;
        boolean secondPart = false;
        while (dataLength > 0) {
            char[] chars = data.substring(++position, position + partLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 84;
                        break;
                    case 1:
                        mask = 47;
                        break;
                    case 2:
                        mask = 168;
                        break;
                    case 3:
                        mask = 102;
                        break;
                    case 4:
                        mask = 106;
                        break;
                    case 5:
                        mask = 247;
                        break;
                    default:
                        mask = 134;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            if ((position += partLength) < dataLength) {
                partLength = data.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            data = "";
            dataLength = "".length();
            partLength = '\u000b';
            position = -1;
            key = 26;
            secondPart = true;
        }

        encodedStrings = strings;
        decodedStrings = new String[133];
    }

    private static List<DataCollector> collectors = new CopyOnWriteArrayList<>();

    private static List<PeriodicDataCollector> handlers = new CopyOnWriteArrayList<>();

    private static List<NamedDataCollector> namedCollectors = new CopyOnWriteArrayList<>();

    public static final List<String> pluginNames = new ArrayList<>(Arrays.asList(
        decodeString(-22785, 8100), decodeString(-22910, 32107), decodeString(-22839, 22947))
    );

    public DataCollectorLoader(LeaderHeads instance) {
        // Look up supported plugins and register their collectors
        Plugin plugin;
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22909, -4685));
        if (plugin != null) {
            if (instance.getSorter().isClass(decodeString(-22879, 4460))) {
                new me.robin.leaderheads.datacollectors.bedwars.StatisticSources(instance);
            } else if (instance.getSorter().isClass(decodeString(-22882, 18596))) {
                new me.robin.leaderheads.datacollectors.bedwars.legacy.BedwarsCollector(instance);
            }
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22820, -13110));
        if (plugin != null) {
            try {
                new me.robin.leaderheads.datacollectors.bs.McmmoBoardFactory();
            } catch (NoClassDefFoundError e) {
            }
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22908, 13102));
        if (plugin != null) {
            new me.robin.leaderheads.datacollectors.heavyspleef.StatisticsManager(instance);
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22904, 21298));
        if (plugin != null) {
            new me.robin.leaderheads.datacollectors.skygiants.SkyGiantsStats(instance);
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22874, 29006));
        if (plugin != null) {
            new me.robin.leaderheads.datacollectors.towny.TownyBoards(instance);
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22846, -32463));
        if (plugin != null) {
            new me.robin.leaderheads.datacollectors.simpleclans.ClanCollectorGroup(instance);
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22833, -17788));
        if (plugin != null) {
            new me.robin.leaderheads.datacollectors.killstats.KillStatsBoards(instance);
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22868, -26636));
        if (plugin != null) {
            new me.robin.leaderheads.datacollectors.mobracers.CourseCollectors(instance);
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22891, -8761));
        if (plugin != null) {
            new me.robin.leaderheads.datacollectors.turfwars.TurfWarsStats(instance);
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22887, 13404));
        if (plugin != null) {
            new me.robin.leaderheads.datacollectors.skywars.SkywarsStats();
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22876, -30676));
        if (plugin != null) {
            new me.robin.leaderheads.datacollectors.eggwarsstats.EggwarsStatsHolder();
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22847, 11756));
        if (plugin != null) {
            new me.robin.leaderheads.datacollectors.survivalgames.SurvivalGamesStats();
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22870, 25092));
        if (plugin != null) {
            new me.robin.leaderheads.datacollectors.ai.EggWarsStats();
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22838, -788));
        if (plugin != null) {
            new me.robin.leaderheads.datacollectors.playerstats.PlayerStatsHook();
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22826, 18361));
        if (plugin != null) {
            new me.robin.leaderheads.datacollectors.speedbuilders.SpeedBuildersStats();
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22917, 15567));
        if (plugin != null) {
            new me.robin.leaderheads.datacollectors.feudal.FeudalManager();
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22918, 27547));
        if (plugin != null) {
            new me.robin.leaderheads.datacollectors.pvpstats.PvpStatsProvider();
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22848, 29125));
        if (plugin != null) {
            new me.robin.leaderheads.datacollectors.escapethedragon.WinsCollectorGroup();
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22840, -20584));
        if (plugin != null) {
            plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22840, -20584));
            if (plugin.getDescription().getAuthors().contains(decodeString(-22919, -29945))) {
                new me.robin.leaderheads.datacollectors.skywars2.BoardProvider();
            }
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22840, -20584));
        if (plugin != null) {
            plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22840, -20584));
            if (plugin.getDescription().getAuthors().contains(decodeString(-22834, 22436))) {
                new me.robin.leaderheads.datacollectors.boards.BoardDataCollector();
            }
        }
        plugin = Bukkit.getPluginManager().getPlugin(decodeString(-22905, -32077));
        if (plugin != null) {
            new me.robin.leaderheads.datacollectors.am.CollectorHost();
        }

        // Delete each collector's existing data folder unless its name matches the excluded one
        for (DataCollector collector : collectors) {
            File file = new File(instance.getDataFolder(), collector.getFolderName());
            if (file.exists() && !collector.getFolderName().equalsIgnoreCase(decodeString(-22800, 8580))) {
                try {
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {
                }
            }
        }

        new PostLoadTask();
        loadConfigs(instance, false);
    }

    public static List<DataCollector> getCollectors() {
        return collectors;
    }

    public static List<PeriodicDataCollector> getHandlers() {
        return handlers;
    }

    public static boolean addCollector(DataCollector collector) {
        for (DataCollector existing : collectors) {
            if (existing.getName().equalsIgnoreCase(collector.getName())) {
                return false;
            }
        }
        collectors.add(collector);
        LeaderboardSigns.addTimedBoards(collector.getName());
        return true;
    }

    /** The boards synced from other servers. */
    public static List<NamedDataCollector> getNamedCollectors() {
        return namedCollectors;
    }

    public static void addHandler(PeriodicDataCollector handler) {
        handlers.add(handler);
    }

    public static boolean hasHandler(String id, BoardPeriod period) {
        for (PeriodicDataCollector handler : handlers) {
            if (handler.getName().equals(id) && handler.getPeriod() == period) {
                return true;
            }
        }
        return false;
    }

    /** Whether the board of that name synced from that server is there. */
    public static boolean hasNamedCollector(String id, String server) {
        for (NamedDataCollector collector : namedCollectors) {
            if (collector.getName().equals(id) && collector.getServer().equals(server)) {
                return true;
            }
        }
        return false;
    }

    // Creates a collector for every valid board definition file in the config folder.
    private static void loadConfigs(LeaderHeads instance, boolean reload) {
        File folder = new File(instance.getDataFolder(), decodeString(-22845, -25712));
        if (!folder.exists()) {
            folder.mkdir();
            new DefaultFileCreator(instance, decodeString(-22816, 31964), 0);
        }
        File[] files = folder.listFiles();
        for (File file : files) {
            if (!file.getName().endsWith(decodeString(-22867, -27774))) {
                continue;
            }
            String name = file.getName().replace(decodeString(-22867, -27774), "").toLowerCase();
            try {
                Integer.parseInt(name);
                instance.getLogger().log(Level.WARNING, decodeString(-22851, 31639) + file.getName() + decodeString(-22787, -3440));
            } catch (NumberFormatException e) {
                if (Arrays.asList(decodeString(-22803, -14535), decodeString(-22875, 12132), decodeString(-22819, -24764)).contains(name.toLowerCase())) {
                    instance.getLogger().log(Level.WARNING, decodeString(-22851, 31639) + file.getName() + decodeString(-22852, -17219) + name.toLowerCase() + "");
                    continue;
                }
                instance.getLogger().log(Level.INFO, decodeString(-22890, -7511) + file.getName());
                YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
                List<String> lines = config.getStringList(decodeString(-22801, -934));
                if (lines.isEmpty()) {
                    instance.getLogger().log(Level.WARNING, decodeString(-22898, -9979) + file.getName());
                    continue;
                }
                List<String> lore = config.getStringList(decodeString(-22897, -29435));
                if (lore.isEmpty()) {
                    instance.getLogger().log(Level.WARNING, decodeString(-22832, 19771) + file.getName());
                    continue;
                }
                String itemName = config.getString(decodeString(-22895, 24735));
                if (itemName == null) {
                    instance.getLogger().log(Level.WARNING, decodeString(-22880, -24001) + file.getName());
                    continue;
                }
                String boardTitle = config.getString(decodeString(-22862, -23013));
                if (boardTitle == null) {
                    instance.getLogger().log(Level.WARNING, decodeString(-22813, 2844) + file.getName());
                    continue;
                }
                boardTitle = ChatColor.translateAlternateColorCodes('&', boardTitle);
                int display = config.getInt(decodeString(-22823, 29790));
                if (display == 0) {
                    instance.getLogger().log(Level.WARNING, decodeString(-22856, 22612) + file.getName());
                    continue;
                }
                int size = config.getInt(decodeString(-22808, 17679));
                if (size == 0) {
                    instance.getLogger().log(Level.WARNING, decodeString(-22790, -24396) + file.getName());
                    continue;
                }
                String value = config.getString(decodeString(-22869, -671));
                if (value == null) {
                    instance.getLogger().log(Level.WARNING, decodeString(-22878, -19712) + file.getName());
                    continue;
                }
                String statistic = config.getString(decodeString(-22806, -22237));
                if (statistic == null) {
                    instance.getLogger().log(Level.WARNING, decodeString(-22828, 30337) + file.getName());
                    continue;
                }
                String periodName = config.getString(decodeString(-22825, 9832));
                if (periodName == null) {
                    instance.getLogger().log(Level.WARNING, decodeString(-22859, -6873) + file.getName());
                    continue;
                }
                BoardPeriod chosenPeriod = null;
                for (BoardPeriod item : BoardPeriod.values()) {
                    if (item.toString().equalsIgnoreCase(periodName)) {
                        chosenPeriod = item;
                        break;
                    }
                }
                if (chosenPeriod == null) {
                    instance.getLogger().log(Level.WARNING, decodeString(-22859, -6873) + file.getName());
                    continue;
                }
                String typeName = config.getString(decodeString(-22893, -25331));
                if (typeName == null) {
                    instance.getLogger().log(Level.WARNING, decodeString(-22824, -1530) + file.getName());
                    continue;
                }
                BoardType type = null;
                for (BoardType t : BoardType.values()) {
                    if (t.toString().equalsIgnoreCase(typeName)) {
                        type = t;
                        break;
                    }
                }
                if (type == null) {
                    instance.getLogger().log(Level.WARNING, decodeString(-22824, -1530) + file.getName());
                    continue;
                }
                boolean descending = config.getBoolean(decodeString(-22877, -28788));
                boolean heads = config.getBoolean(decodeString(-22866, -8685));
                new ConfigDataCollector(
                        name, chosenPeriod, instance, statistic, type, lines, lore,
                        heads, boardTitle, itemName, display, value, size, reload, descending);
            }
        }
    }

    public static List<CollectorConfig> getAllHandlers() {
        List<CollectorConfig> list = new ArrayList<>();
        list.addAll(handlers);
        list.addAll(collectors);
        list.addAll(namedCollectors);
        return list;
    }

    public static int countEnabledCollectors() {
        int i = 0;
        for (DataCollector collector : DataCollectorLoader.getCollectors()) {
            if (collector.isUpdating()) {
                ++i;
            }
        }
        return i;
    }

    public static void reloadAll() {
        for (PeriodicDataCollector handler : handlers) {
            if (handler.getModifier() != null) {
                handler.unregister();
                handlers.remove(handler);
            } else {
                handler.update();
            }
        }
        for (DataCollector collector : collectors) {
            collector.reset();
        }
        loadConfigs(LeaderHeads.getInstance(), true);
    }

    // Decodes an entry of the string table, caching the result.
    private static String decodeString(final int id, final int seed) {
        final int n = (id ^ 0xFFFFA6FA) & 0xFFFF;
        if (DataCollectorLoader.decodedStrings[n] == null && DataCollectorLoader.encodedStrings[n] != null) {
            final char[] charArray = DataCollectorLoader.encodedStrings[n].toCharArray();

            int base;
            switch (charArray[0] & 0xFF) {
                case 0: {
                    base = 101;
                    break;
                }
                case 1: {
                    base = 109;
                    break;
                }
                case 2: {
                    base = 254;
                    break;
                }
                case 3: {
                    base = 79;
                    break;
                }
                case 4: {
                    base = 170;
                    break;
                }
                case 5: {
                    base = 216;
                    break;
                }
                case 6: {
                    base = 217;
                    break;
                }
                case 7: {
                    base = 214;
                    break;
                }
                case 8: {
                    base = 56;
                    break;
                }
                case 9: {
                    base = 139;
                    break;
                }
                case 10: {
                    base = 167;
                    break;
                }
                case 11: {
                    base = 247;
                    break;
                }
                case 12: {
                    base = 86;
                    break;
                }
                case 13: {
                    base = 249;
                    break;
                }
                case 14: {
                    base = 220;
                    break;
                }
                case 15: {
                    base = 224;
                    break;
                }
                case 16: {
                    base = 85;
                    break;
                }
                case 17: {
                    base = 237;
                    break;
                }
                case 18: {
                    base = 236;
                    break;
                }
                case 19: {
                    base = 66;
                    break;
                }
                case 20: {
                    base = 75;
                    break;
                }
                case 21: {
                    base = 49;
                    break;
                }
                case 22: {
                    base = 232;
                    break;
                }
                case 23: {
                    base = 126;
                    break;
                }
                case 24: {
                    base = 125;
                    break;
                }
                case 25: {
                    base = 133;
                    break;
                }
                case 26: {
                    base = 63;
                    break;
                }
                case 27: {
                    base = 25;
                    break;
                }
                case 28: {
                    base = 118;
                    break;
                }
                case 29: {
                    base = 36;
                    break;
                }
                case 30: {
                    base = 210;
                    break;
                }
                case 31: {
                    base = 230;
                    break;
                }
                case 32: {
                    base = 250;
                    break;
                }
                case 33: {
                    base = 129;
                    break;
                }
                case 34: {
                    base = 225;
                    break;
                }
                case 35: {
                    base = 9;
                    break;
                }
                case 36: {
                    base = 231;
                    break;
                }
                case 37: {
                    base = 180;
                    break;
                }
                case 38: {
                    base = 97;
                    break;
                }
                case 39: {
                    base = 53;
                    break;
                }
                case 40: {
                    base = 80;
                    break;
                }
                case 41: {
                    base = 102;
                    break;
                }
                case 42: {
                    base = 222;
                    break;
                }
                case 43: {
                    base = 173;
                    break;
                }
                case 44: {
                    base = 103;
                    break;
                }
                case 45: {
                    base = 100;
                    break;
                }
                case 46: {
                    base = 204;
                    break;
                }
                case 47: {
                    base = 37;
                    break;
                }
                case 48: {
                    base = 174;
                    break;
                }
                case 49: {
                    base = 234;
                    break;
                }
                case 50: {
                    base = 23;
                    break;
                }
                case 51: {
                    base = 181;
                    break;
                }
                case 52: {
                    base = 106;
                    break;
                }
                case 53: {
                    base = 84;
                    break;
                }
                case 54: {
                    base = 67;
                    break;
                }
                case 55: {
                    base = 148;
                    break;
                }
                case 56: {
                    base = 5;
                    break;
                }
                case 57: {
                    base = 195;
                    break;
                }
                case 58: {
                    base = 209;
                    break;
                }
                case 59: {
                    base = 22;
                    break;
                }
                case 60: {
                    base = 144;
                    break;
                }
                case 61: {
                    base = 104;
                    break;
                }
                case 62: {
                    base = 153;
                    break;
                }
                case 63: {
                    base = 203;
                    break;
                }
                case 64: {
                    base = 95;
                    break;
                }
                case 65: {
                    base = 59;
                    break;
                }
                case 66: {
                    base = 92;
                    break;
                }
                case 67: {
                    base = 42;
                    break;
                }
                case 68: {
                    base = 199;
                    break;
                }
                case 69: {
                    base = 71;
                    break;
                }
                case 70: {
                    base = 35;
                    break;
                }
                case 71: {
                    base = 120;
                    break;
                }
                case 72: {
                    base = 15;
                    break;
                }
                case 73: {
                    base = 176;
                    break;
                }
                case 74: {
                    base = 242;
                    break;
                }
                case 75: {
                    base = 169;
                    break;
                }
                case 76: {
                    base = 124;
                    break;
                }
                case 77: {
                    base = 137;
                    break;
                }
                case 78: {
                    base = 132;
                    break;
                }
                case 79: {
                    base = 218;
                    break;
                }
                case 80: {
                    base = 239;
                    break;
                }
                case 81: {
                    base = 39;
                    break;
                }
                case 82: {
                    base = 189;
                    break;
                }
                case 83: {
                    base = 3;
                    break;
                }
                case 84: {
                    base = 146;
                    break;
                }
                case 85: {
                    base = 205;
                    break;
                }
                case 86: {
                    base = 243;
                    break;
                }
                case 87: {
                    base = 184;
                    break;
                }
                case 88: {
                    base = 41;
                    break;
                }
                case 89: {
                    base = 168;
                    break;
                }
                case 90: {
                    base = 115;
                    break;
                }
                case 91: {
                    base = 141;
                    break;
                }
                case 92: {
                    base = 65;
                    break;
                }
                case 93: {
                    base = 11;
                    break;
                }
                case 94: {
                    base = 238;
                    break;
                }
                case 95: {
                    base = 46;
                    break;
                }
                case 96: {
                    base = 150;
                    break;
                }
                case 97: {
                    base = 121;
                    break;
                }
                case 98: {
                    base = 113;
                    break;
                }
                case 99: {
                    base = 246;
                    break;
                }
                case 100: {
                    base = 179;
                    break;
                }
                case 101: {
                    base = 55;
                    break;
                }
                case 102: {
                    base = 177;
                    break;
                }
                case 103: {
                    base = 166;
                    break;
                }
                case 104: {
                    base = 82;
                    break;
                }
                case 105: {
                    base = 151;
                    break;
                }
                case 106: {
                    base = 253;
                    break;
                }
                case 107: {
                    base = 198;
                    break;
                }
                case 108: {
                    base = 245;
                    break;
                }
                case 109: {
                    base = 94;
                    break;
                }
                case 110: {
                    base = 235;
                    break;
                }
                case 111: {
                    base = 76;
                    break;
                }
                case 112: {
                    base = 17;
                    break;
                }
                case 113: {
                    base = 105;
                    break;
                }
                case 114: {
                    base = 88;
                    break;
                }
                case 115: {
                    base = 74;
                    break;
                }
                case 116: {
                    base = 44;
                    break;
                }
                case 117: {
                    base = 171;
                    break;
                }
                case 118: {
                    base = 20;
                    break;
                }
                case 119: {
                    base = 70;
                    break;
                }
                case 120: {
                    base = 117;
                    break;
                }
                case 121: {
                    base = 69;
                    break;
                }
                case 122: {
                    base = 228;
                    break;
                }
                case 123: {
                    base = 4;
                    break;
                }
                case 124: {
                    base = 29;
                    break;
                }
                case 125: {
                    base = 96;
                    break;
                }
                case 126: {
                    base = 119;
                    break;
                }
                case 127: {
                    base = 30;
                    break;
                }
                case 128: {
                    base = 21;
                    break;
                }
                case 129: {
                    base = 229;
                    break;
                }
                case 130: {
                    base = 91;
                    break;
                }
                case 131: {
                    base = 93;
                    break;
                }
                case 132: {
                    base = 98;
                    break;
                }
                case 133: {
                    base = 154;
                    break;
                }
                case 134: {
                    base = 81;
                    break;
                }
                case 135: {
                    base = 128;
                    break;
                }
                case 136: {
                    base = 131;
                    break;
                }
                case 137: {
                    base = 123;
                    break;
                }
                case 138: {
                    base = 89;
                    break;
                }
                case 139: {
                    base = 6;
                    break;
                }
                case 140: {
                    base = 54;
                    break;
                }
                case 141: {
                    base = 172;
                    break;
                }
                case 142: {
                    base = 183;
                    break;
                }
                case 143: {
                    base = 233;
                    break;
                }
                case 144: {
                    base = 64;
                    break;
                }
                case 145: {
                    base = 191;
                    break;
                }
                case 146: {
                    base = 206;
                    break;
                }
                case 147: {
                    base = 188;
                    break;
                }
                case 148: {
                    base = 152;
                    break;
                }
                case 149: {
                    base = 162;
                    break;
                }
                case 150: {
                    base = 50;
                    break;
                }
                case 151: {
                    base = 134;
                    break;
                }
                case 152: {
                    base = 136;
                    break;
                }
                case 153: {
                    base = 187;
                    break;
                }
                case 154: {
                    base = 14;
                    break;
                }
                case 155: {
                    base = 60;
                    break;
                }
                case 156: {
                    base = 145;
                    break;
                }
                case 157: {
                    base = 207;
                    break;
                }
                case 158: {
                    base = 149;
                    break;
                }
                case 159: {
                    base = 226;
                    break;
                }
                case 160: {
                    base = 255;
                    break;
                }
                case 161: {
                    base = 140;
                    break;
                }
                case 162: {
                    base = 175;
                    break;
                }
                case 163: {
                    base = 252;
                    break;
                }
                case 164: {
                    base = 211;
                    break;
                }
                case 165: {
                    base = 164;
                    break;
                }
                case 166: {
                    base = 197;
                    break;
                }
                case 167: {
                    base = 52;
                    break;
                }
                case 168: {
                    base = 83;
                    break;
                }
                case 169: {
                    base = 38;
                    break;
                }
                case 170: {
                    base = 34;
                    break;
                }
                case 171: {
                    base = 244;
                    break;
                }
                case 172: {
                    base = 208;
                    break;
                }
                case 173: {
                    base = 12;
                    break;
                }
                case 174: {
                    base = 212;
                    break;
                }
                case 175: {
                    base = 248;
                    break;
                }
                case 176: {
                    base = 251;
                    break;
                }
                case 177: {
                    base = 142;
                    break;
                }
                case 178: {
                    base = 192;
                    break;
                }
                case 179: {
                    base = 99;
                    break;
                }
                case 180: {
                    base = 62;
                    break;
                }
                case 181: {
                    base = 190;
                    break;
                }
                case 182: {
                    base = 57;
                    break;
                }
                case 183: {
                    base = 161;
                    break;
                }
                case 184: {
                    base = 19;
                    break;
                }
                case 185: {
                    base = 227;
                    break;
                }
                case 186: {
                    base = 200;
                    break;
                }
                case 187: {
                    base = 8;
                    break;
                }
                case 188: {
                    base = 122;
                    break;
                }
                case 189: {
                    base = 24;
                    break;
                }
                case 190: {
                    base = 158;
                    break;
                }
                case 191: {
                    base = 10;
                    break;
                }
                case 192: {
                    base = 45;
                    break;
                }
                case 193: {
                    base = 68;
                    break;
                }
                case 194: {
                    base = 108;
                    break;
                }
                case 195: {
                    base = 61;
                    break;
                }
                case 196: {
                    base = 155;
                    break;
                }
                case 197: {
                    base = 48;
                    break;
                }
                case 198: {
                    base = 165;
                    break;
                }
                case 199: {
                    base = 16;
                    break;
                }
                case 200: {
                    base = 241;
                    break;
                }
                case 201: {
                    base = 221;
                    break;
                }
                case 202: {
                    base = 138;
                    break;
                }
                case 203: {
                    base = 32;
                    break;
                }
                case 204: {
                    base = 73;
                    break;
                }
                case 205: {
                    base = 185;
                    break;
                }
                case 206: {
                    base = 58;
                    break;
                }
                case 207: {
                    base = 87;
                    break;
                }
                case 208: {
                    base = 157;
                    break;
                }
                case 209: {
                    base = 43;
                    break;
                }
                case 210: {
                    base = 240;
                    break;
                }
                case 211: {
                    base = 77;
                    break;
                }
                case 212: {
                    base = 193;
                    break;
                }
                case 213: {
                    base = 47;
                    break;
                }
                case 214: {
                    base = 114;
                    break;
                }
                case 215: {
                    base = 202;
                    break;
                }
                case 216: {
                    base = 51;
                    break;
                }
                case 217: {
                    base = 112;
                    break;
                }
                case 218: {
                    base = 147;
                    break;
                }
                case 219: {
                    base = 135;
                    break;
                }
                case 220: {
                    base = 163;
                    break;
                }
                case 221: {
                    base = 110;
                    break;
                }
                case 222: {
                    base = 31;
                    break;
                }
                case 223: {
                    base = 0;
                    break;
                }
                case 224: {
                    base = 111;
                    break;
                }
                case 225: {
                    base = 130;
                    break;
                }
                case 226: {
                    base = 28;
                    break;
                }
                case 227: {
                    base = 196;
                    break;
                }
                case 228: {
                    base = 182;
                    break;
                }
                case 229: {
                    base = 72;
                    break;
                }
                case 230: {
                    base = 40;
                    break;
                }
                case 231: {
                    base = 33;
                    break;
                }
                case 232: {
                    base = 27;
                    break;
                }
                case 233: {
                    base = 156;
                    break;
                }
                case 234: {
                    base = 201;
                    break;
                }
                case 235: {
                    base = 194;
                    break;
                }
                case 236: {
                    base = 107;
                    break;
                }
                case 237: {
                    base = 186;
                    break;
                }
                case 238: {
                    base = 116;
                    break;
                }
                case 239: {
                    base = 78;
                    break;
                }
                case 240: {
                    base = 1;
                    break;
                }
                case 241: {
                    base = 13;
                    break;
                }
                case 242: {
                    base = 219;
                    break;
                }
                case 243: {
                    base = 127;
                    break;
                }
                case 244: {
                    base = 223;
                    break;
                }
                case 245: {
                    base = 178;
                    break;
                }
                case 246: {
                    base = 26;
                    break;
                }
                case 247: {
                    base = 213;
                    break;
                }
                case 248: {
                    base = 159;
                    break;
                }
                case 249: {
                    base = 143;
                    break;
                }
                case 250: {
                    base = 18;
                    break;
                }
                case 251: {
                    base = 215;
                    break;
                }
                case 252: {
                    base = 2;
                    break;
                }
                case 253: {
                    base = 160;
                    break;
                }
                case 254: {
                    base = 7;
                    break;
                }
                default: {
                    base = 90;
                    break;
                }
            }
            int shift = base;
            int i = (seed & 0xFF) - shift;
            if (i < 0) {
                i += 256;
            }
            int j = ((seed & 0xFFFF) >>> 8) - shift;
            if (j < 0) {
                j += 256;
            }
            for (int k = 0; k < charArray.length; ++k) {
                if (k % 2 == 0) {
                    charArray[k] ^= i;
                    i = ((i >>> 3 | i << 5) ^ charArray[k]) & 0xFF;
                } else {
                    charArray[k] ^= j;
                    j = ((j >>> 3 | j << 5) ^ charArray[k]) & 0xFF;
                }
            }
            DataCollectorLoader.decodedStrings[n] = new String(charArray).intern();
        }
        return DataCollectorLoader.decodedStrings[n] == null ? "" : DataCollectorLoader.decodedStrings[n];
    }

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

}
