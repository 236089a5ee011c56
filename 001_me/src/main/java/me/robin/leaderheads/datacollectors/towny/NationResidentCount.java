package me.robin.leaderheads.datacollectors.towny;

import com.palmergames.bukkit.towny.object.Nation;
import com.palmergames.bukkit.towny.object.Town;
import com.palmergames.bukkit.towny.object.TownyUniverse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.objects.DataRequester;

class NationResidentCount extends DataRequester {

    @Override
    public List<Map.Entry<Object, Object>> getData(LeaderHeads plugin) {
        String guard = FlowGuard.get();
        Map<Object, Object> data = new HashMap<>();
        for (Nation nation : TownyUniverse.getDataSource().getNations()) {
            int count = 0;
            List<Town> towns = nation.getTowns();
            if (guard != null) return (List) towns;
            for (Town town : towns) {
                count += town.getResidents().size();
                if (guard != null) break;
                if (guard == null) continue;
                CollectorConfig.setFlag(CollectorConfig.getFlag());
            }
            if (guard != null) break;
            data.put(nation, count);
        }

        return plugin.getSorter().sort(data);

    }

}
