package me.robin.leaderheads.datacollectors.towny;

import com.palmergames.bukkit.towny.object.Town;
import com.palmergames.bukkit.towny.object.TownyUniverse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.DataRequester;

class TownResidentCount extends DataRequester {

    @Override
    public List<Map.Entry<Object, Object>> getData(LeaderHeads plugin) {
        Map<Object, Object> data = new HashMap<>();

        String guard = FlowGuard.get();
        for (final Town town : TownyUniverse.getDataSource().getTowns()) {
            data.put(town, town.getResidents().size());
            if (guard != null) break;
        }

        return plugin.getSorter().sort(data);

    }

}
