/*
 * Abstract base for named plugin commands. Each subclass supplies execute, and the constructor
 * stores the name, description and enabled flag and takes the plugin from
 * LeaderHeads.getInstance(). One legacy flag is shared by all commands and can be changed by the
 * static initializer, any constructor or setLegacyMode. isModern reports the inverse of that flag.
 */
package me.robin.leaderheads.commands;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.CollectorConfig;

import org.bukkit.command.CommandSender;

public abstract class LeaderCommand
{
    protected LeaderHeads plugin;
    private String name;
    private String description;
    private boolean enabled;
    private static boolean legacyMode;
    
    /**
     * This runs once at class load. legacyMode starts false, so isModern() is true and the flag
     * becomes true.
     */
    static
    {
        if(isModern())
        {
            setLegacyMode(true);
        }
    }
    
    public LeaderCommand(String name, String description, boolean enabled)
    {
        super();
        this.name = name;
        // This is read before the flag can change, so when flags are null the flag is flipped: a
        // true flag becomes false and a false flag becomes true.
        boolean modern = isModern();
        this.description = description;
        this.enabled = enabled;
        this.plugin = LeaderHeads.getInstance();
        if(CollectorConfig.getFlags() == null)
        {
            setLegacyMode(modern == false);
        }
    }
    
    public String getName()
    {
        return this.name;
    }
    
    public String getDescription()
    {
        return this.description;
    }
    
    public boolean getEnabled()
    {
        return this.enabled;
    }
    
    public abstract void execute(CommandSender sender, String[] args);
    
    public static void setLegacyMode(boolean legacyMode)
    {
        LeaderCommand.legacyMode = legacyMode;
    }
    
    public static boolean getLegacyMode()
    {
        return legacyMode;
    }
    
    public static boolean isModern()
    {
        boolean modern = false;
        {
            if(getLegacyMode() == false)
            {
                modern = true;
            }
        }
        return modern;
    }
}
