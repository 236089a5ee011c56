// Stand-in for a town of the Towny plug-in: its residents and its town blocks.
package com.palmergames.bukkit.towny.object;

import java.util.ArrayList;
import java.util.List;

public class Town {

    private final String name;
    /** The residents' names. */
    public final List<String> residents = new ArrayList<>();
    /** The town blocks, as "x,z" of their chunks. */
    public final List<String> townBlocks = new ArrayList<>();

    public Town(String name) {
        this.name = name;
    }

    public List<String> getResidents() {
        return residents;
    }

    public List<String> getTownBlocks() {
        return townBlocks;
    }

    @Override
    public String toString() {
        return name;
    }
}
