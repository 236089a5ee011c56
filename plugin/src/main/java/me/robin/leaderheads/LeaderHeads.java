package me.robin.leaderheads;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: the server creates it from plugin.yml and enables it.
 */
public class LeaderHeads extends JavaPlugin {

    private static LeaderHeads instance;

    public static LeaderHeads getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        getDataFolder().mkdirs();
        LogControl.setSilenced(true);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        sender.sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7fLeaderHeads v" + getDescription().getVersion());
        return true;
    }
}
