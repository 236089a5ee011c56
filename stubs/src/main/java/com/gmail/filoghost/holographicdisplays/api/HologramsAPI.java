// Stand-in for the HolographicDisplays API: the placeholders other plug-ins register, each with its replacer.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import org.bukkit.plugin.Plugin;

public final class HologramsAPI {

    /** The text of each placeholder registered, with its replacer, which the holograms' lines are shown with. */
    public static final Map<String, PlaceholderReplacer> placeholders = new ConcurrentHashMap<>();

    private HologramsAPI() {
    }

    /** Registers a placeholder's text; false when the text has a replacer already. */
    public static boolean registerPlaceholder(Plugin plugin, String textPlaceholder, double refreshRate, PlaceholderReplacer replacer) {
        // The plug-in and refresh rate are ignored here; HolographicDisplays itself refreshes the
        // placeholder at that rate.
        return placeholders.putIfAbsent(textPlaceholder, replacer) == null;
    }
}
