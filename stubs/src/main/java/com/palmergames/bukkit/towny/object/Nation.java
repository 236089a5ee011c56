// Stand-in for a nation of the Towny plug-in: its towns.
package com.palmergames.bukkit.towny.object;

import java.util.ArrayList;
import java.util.List;

public class Nation {

    private final String name;
    public final List<Town> towns = new ArrayList<>();

    public Nation(String name) {
        this.name = name;
    }

    public List<Town> getTowns() {
        return towns;
    }

    @Override
    public String toString() {
        return name;
    }
}
