package me.robin.leaderheads;

import me.AlteRio.leaderheads.Tools;
import me.robin.leaderheads.api.LeaderHeadsAPI;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.utils.Reporter;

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
        new DataCollectorLoader(this);
        new LeaderHeadsAPI(this);
    }

    /** Sorts values and checks which plug-ins and classes are there. */
    public Tools getSorter() {
        return sorter;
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
