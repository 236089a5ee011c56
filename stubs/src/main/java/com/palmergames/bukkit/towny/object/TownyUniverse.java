// Stand-in for the Towny plug-in's universe: its data source, which holds the towns and nations.
package com.palmergames.bukkit.towny.object;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TownyUniverse {

    private static final TownyUniverse dataSource = new TownyUniverse();

    public final List<Town> towns = new CopyOnWriteArrayList<>();
    public final List<Nation> nations = new CopyOnWriteArrayList<>();

    public static TownyUniverse getDataSource() {
        return dataSource;
    }

    public List<Town> getTowns() {
        return towns;
    }

    public List<Nation> getNations() {
        return nations;
    }
}
