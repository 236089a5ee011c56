// Stand-in for the HolographicDisplays plug-in's main class: the plug-in whose presence the server is asked about.
package com.gmail.filoghost.holographicdisplays;

import org.bukkit.plugin.java.JavaPlugin;

public class HolographicDisplays extends JavaPlugin {
}
