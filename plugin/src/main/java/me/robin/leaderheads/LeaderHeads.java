package me.robin.leaderheads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;

import me.AlteRio.leaderheads.Tools;
import me.robin.leaderheads.api.LeaderHeadsAPI;
import me.robin.leaderheads.cache.PlayerCache;
import me.robin.leaderheads.command.SetServerCommand;
import me.robin.leaderheads.commands.LeaderCommand;
import me.robin.leaderheads.config.Settings;
import me.robin.leaderheads.database2.Database;
import me.robin.leaderheads.database2.KeyConverter;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.display.HeadStandListener;
import me.robin.leaderheads.g.commands.CreateHeadCommand;
import me.robin.leaderheads.listeners.LeaderboardListener;
import me.robin.leaderheads.listeners.WorldLoadListener;
import me.robin.leaderheads.scheduler.ResetScheduler;
import me.robin.leaderheads.skull.SkullHelper;
import me.robin.leaderheads.display.PlaceholderRegistry;
import me.robin.leaderheads.storage2.RunState;
import me.robin.leaderheads.tasks.DayChangeTask;
import me.robin.leaderheads.tasks3.HeadQueue;
import me.robin.leaderheads.utils.LeaderboardSigns;
import me.robin.leaderheads.utils.MenuItems;
import me.robin.leaderheads.utils.Reporter;
import me.robin.leaderheads.utils.VersionHandler;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: the server creates it from plugin.yml and enables it.
 */
public class LeaderHeads extends JavaPlugin {

    private static final String PREFIX = "\u00a7eLeaderHeads\u00a77> ";

    private static LeaderHeads instance;

    private Tools sorter;
    private Reporter reporter;
    private Settings settings;
    private Database database;
    private final KeyConverter keyConverter = new KeyConverter();
    private final VersionHandler versionHandler = new VersionHandler();
    private SkullHelper headManager;
    private HeadQueue taskQueue;
    private HeadStandListener headStandListener;
    private MenuItems menuItems;
    private final List<LeaderCommand> commands = new ArrayList<>();

    public static LeaderHeads getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Set before anything else, so getInstance is not null for code run from here on, such as
        // SyncedStatsFile.getFile.
        instance = this;
        // Settings copies config.yml into this folder, and the copy fails if the folder is
        // missing.
        getDataFolder().mkdirs();
        LogControl.setSilenced(true);
        sorter = new Tools();
        reporter = new Reporter(getLogger());
        // On a failure, every step below is skipped and database stays null, which onDisable
        // checks for.
        try {
            settings = new Settings(this);
            database = new Database(this, settings);
        } catch (Exception e) {
            getLogger().log(Level.SEVERE, "The database cannot be used; the plug-in is not started", e);
            return;
        }
        headManager = new SkullHelper();
        taskQueue = new HeadQueue(this);
        menuItems = new MenuItems();
        new DataCollectorLoader(this);
        LeaderboardSigns.addSyncedBoards();
        new LeaderboardListener();
        new WorldLoadListener();
        headStandListener = new HeadStandListener(this);
        commands.add(new SetServerCommand());
        commands.add(new CreateHeadCommand());
        new DayChangeTask();
        new ResetScheduler(this);
        // The placeholders are registered only when HolographicDisplays is installed.
        if (Bukkit.getPluginManager().getPlugin("HolographicDisplays") != null) {
            new PlaceholderRegistry(this);
        }
        new LeaderHeadsAPI(this);
    }

    @Override
    public void onDisable() {
        RunState.setDisabling(true);
        if (database != null) {
            database.close();
        }
    }

    /** Sorts values and checks which plug-ins and classes are there. */
    public Tools getSorter() {
        return sorter;
    }

    /** The database the boards' values are saved in. */
    public Database getDatabase() {
        return database;
    }

    /** Turns a board entry's key into the player_id it is saved under. */
    public KeyConverter getKeyConverter() {
        return keyConverter;
    }

    /** Tells the console what went wrong with a plug-in whose statistics are read. */
    public Reporter getReporter() {
        return reporter;
    }

    public Settings getSettings() {
        return settings;
    }

    public VersionHandler getVersionHandler() {
        return versionHandler;
    }

    /** Puts players' heads on head blocks, in menus and on armour stands. */
    public SkullHelper getHeadManager() {
        return headManager;
    }

    /** The heads waiting for a player's skin. */
    public HeadQueue getTaskQueue() {
        return taskQueue;
    }

    /** The armour stands that wear the heads of the players on the boards' signs. */
    public HeadStandListener getHeadStandListener() {
        return headStandListener;
    }

    public MenuItems getMenuItems() {
        return menuItems;
    }

    /** What is known of the players online: their skins for the heads. */
    public PlayerCache getPlayerTracker() {
        // This is valid only after onEnable has got past the database step. Before that,
        // headManager is null.
        return headManager.getProfileCache();
    }

    /** /leaderheads: the version, or the subcommand named by the first argument. */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage(PREFIX + "\u00a7fLeaderHeads v" + getDescription().getVersion());
            return true;
        }
        // Names match ignoring case, and the first enabled match wins.
        for (LeaderCommand subcommand : commands) {
            // A disabled subcommand is skipped, so it is reported as unknown.
            if (subcommand.getEnabled() && subcommand.getName().equalsIgnoreCase(args[0])) {
                // getDescription holds the permission checked here.
                if (!sender.hasPermission(subcommand.getDescription())) {
                    sender.sendMessage(PREFIX + "\u00a7cYou do not have permission to use this command.");
                    return true;
                }
                // The subcommand's name is stripped: "/leaderheads setserver lobby" passes
                // ["lobby"].
                subcommand.execute(sender, Arrays.copyOfRange(args, 1, args.length));
                return true;
            }
        }
        sender.sendMessage(PREFIX + "\u00a7fUnknown subcommand " + args[0] + ". Subcommands: setserver <server>");
        return true;
    }
}
