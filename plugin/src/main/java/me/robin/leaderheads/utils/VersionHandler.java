package me.robin.leaderheads.utils;

import org.bukkit.Bukkit;

/**
 * Tells whether the server's version has what the sign commands use: a craftbukkit of 1.8 or later.
 */
public class VersionHandler {

    public boolean isSupported() {
        String packageName = Bukkit.getServer().getClass().getPackage().getName();
        // For the package "org.bukkit.craftbukkit.v1_12_R1" this gives ["v1", "12", "R1"], and 12
        // >= 8.
        String[] version = packageName.substring(packageName.lastIndexOf('.') + 1).split("_");
        try {
            // A package with no "_" gives one part and counts as unsupported.
            return version.length > 1 && Integer.parseInt(version[1]) >= 8;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
