// Stand-in for the Bukkit API: only the members the plug-in calls, doing plain real work for the stand-in host.
package org.bukkit.command;

/** A command declared in a plugin.yml, run by its plug-in's executor. */
public class Command {

    private final String usage;
    private final CommandExecutor executor;

    public Command(String usage, CommandExecutor executor) {
        this.usage = usage;
        this.executor = executor;
    }

    /** Runs the executor; sends the usage line when it answers false. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // There is no enabled check or permission test before the executor runs, unlike Bukkit's
        // PluginCommand.
        boolean handled = executor.onCommand(sender, this, label, args);
        if (!handled && usage != null) {
            sender.sendMessage(usage.replace("<command>", label));
        }
        return handled;
    }
}
