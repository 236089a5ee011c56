// Stand-in for a player of the SimpleClans plug-in: a name.
package net.sacredlabyrinth.phaed.simpleclans;

public class ClanPlayer {

    private final String name;

    public ClanPlayer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
