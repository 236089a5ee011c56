// Stand-in for a kingdom of the Feudal plug-in: its members with their ranks, allies, land and treasury.
package us.forseth11.feudal.kingdoms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Kingdom {

    private final String name;
    /** The members' ranks by their UUID in string form. */
    private final HashMap<String, Rank> members = new HashMap<>();
    private final List<String> allies = new ArrayList<>();
    public int landAmount;
    public double landTaxPercent;
    public double treasury;
    public short power;
    public short fame;

    public Kingdom(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public HashMap<String, Rank> getMembers() {
        return members;
    }

    /** The names of the allied kingdoms. */
    public List<String> getAlliesList() {
        return allies;
    }

    public int getLandAmount() {
        return landAmount;
    }

    public double getLandTaxPercent() {
        return landTaxPercent;
    }

    public double getTreasury() {
        return treasury;
    }
}
