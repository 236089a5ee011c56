// Stand-in for the HolographicDisplays plug-in: the holograms placed under a name.
package com.gmail.filoghost.holographicdisplays.object;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NamedHologramManager {

    private static final List<NamedHologram> holograms = new CopyOnWriteArrayList<>();

    private NamedHologramManager() {
    }

    public static List<NamedHologram> getHolograms() {
        return holograms;
    }

    /** Places the hologram, in place of the one of the same name. */
    public static void addHologram(NamedHologram hologram) {
        holograms.remove(getHologram(hologram.getName()));
        holograms.add(hologram);
    }

    public static NamedHologram getHologram(String name) {
        for (NamedHologram hologram : holograms) {
            if (hologram.getName().equalsIgnoreCase(name)) {
                return hologram;
            }
        }
        return null;
    }
}
