// Stand-in for the SimpleClans plug-in's clan manager: the clans, as a test or the console sets them.
package net.sacredlabyrinth.phaed.simpleclans.managers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.sacredlabyrinth.phaed.simpleclans.Clan;

public class ClanManager {

    public final List<Clan> clans = new CopyOnWriteArrayList<>();

    public List<Clan> getClans() {
        return clans;
    }
}
