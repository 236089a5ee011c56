package me.robin.leaderheads;

import java.util.logging.Level;

import me.AlteRio.leaderheads.Tools;
import me.robin.leaderheads.api.LeaderHeadsAPI;
import me.robin.leaderheads.config.Settings;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.database2.Database;
import me.robin.leaderheads.database2.KeyConverter;
import me.robin.leaderheads.display.PlaceholderRegistry;
import me.robin.leaderheads.storage2.RunState;
import me.robin.leaderheads.tasks.DayChangeTask;
import me.robin.leaderheads.scheduler.ResetScheduler;
import me.robin.leaderheads.utils.Reporter;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: the server creates it from plugin.yml and enables it.
 */
public class LeaderHeads extends JavaPlugin {

    private static LeaderHeads instance;

    private Tools sorter;
    private Reporter reporter;
    private Database database;
    private final KeyConverter keyConverter = new KeyConverter();

    public static LeaderHeads getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        getDataFolder().mkdirs();
        LogControl.setSilenced(true);
        sorter = new Tools();
        reporter = new Reporter(getLogger());
        try {
            database = new Database(this, new Settings(this));
        } catch (Exception e) {
            getLogger().log(Level.SEVERE, "The database cannot be used; the plug-in is not started", e);
            return;
        }
        new DataCollectorLoader(this);
        new DayChangeTask();
        new ResetScheduler(this);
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

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        sender.sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7fLeaderHeads v" + getDescription().getVersion());
        return true;
    }
}
