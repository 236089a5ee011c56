// Stand-in for the HolographicDisplays plug-in: a hologram placed under a name.
package com.gmail.filoghost.holographicdisplays.object;

public class NamedHologram extends CraftHologram {

    private final String name;

    public NamedHologram(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
