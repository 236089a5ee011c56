package me.robin.leaderheads.objects;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;

import org.bukkit.entity.Player;

public abstract class DataRequester {

    /**
     * Gets the data for the given leaderboard for all players, with the values converted to doubles
     *
     * @param leaderHeads The main instance of LeaderHeads
     */
    public List<Map.Entry<?, Double>> getOld(LeaderHeads leaderHeads) {
        List<Map.Entry<Object, Object>> list = getData(leaderHeads);
        if (list == null) return null;
        List<Map.Entry<?, Double>> data = new ArrayList<>();
        // The first non-null key decides how all values are converted
        boolean keyTypeChecked = false;
        boolean numericKeys = false;
        for (Map.Entry<Object, Object> entry : list) {
            if (!keyTypeChecked && entry.getKey() != null) {
                numericKeys = entry.getKey() instanceof Number;
                keyTypeChecked = true;
            }
            try {
                if (numericKeys) {
                    data.add(new AbstractMap.SimpleEntry<>(entry.getKey(), entry.getValue() instanceof Number ? ((Number) entry.getValue()).doubleValue() : Double.valueOf(entry.getValue().toString())));
                } else {
                    data.add(new AbstractMap.SimpleEntry<>(entry.getKey(), Double.valueOf(entry.getValue().toString())));
                }
            } catch (Exception ignored) {
            }
        }
        return data;
    }

    public abstract List<Map.Entry<Object, Object>> getData(LeaderHeads leaderHeads);

    /**
     * Gets data for one specific player
     *
     * @param player The player object that the data is being requested for
     **/
    public Object getFast(Player player) {
        return null;
    }

}
