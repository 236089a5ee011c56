// Stand-in for the SkyWars plug-in (vc.pvp): the players it holds, which a test sets.
package vc.pvp.skywars.controllers;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import vc.pvp.skywars.player.GamePlayer;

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
