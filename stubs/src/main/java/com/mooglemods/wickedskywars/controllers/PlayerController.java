// Stand-in for the WickedSkyWars plug-in: the players it holds, which a test sets.
package com.mooglemods.wickedskywars.controllers;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.mooglemods.wickedskywars.player.GamePlayer;

public class PlayerController {

    private static final PlayerController instance = new PlayerController();

    public final List<GamePlayer> players = new CopyOnWriteArrayList<>();

    public static PlayerController get() {
        return instance;
    }

    public Collection<GamePlayer> getAll() {
        return players;
    }
}
