package me.robin.leaderheads.datacollectors.towny;

import com.palmergames.bukkit.towny.object.Town;
import com.palmergames.bukkit.towny.object.TownyUniverse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.objects.DataRequester;

class TownBlockCount extends DataRequester {

    private static final String key;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int remaining = length;
        char[] buffer = chars;
        int seed = 231;
        int state;
        if (length == 1) {
            state = 0;
        } else {
            state = 1;
        }
        while (true) {
            if (state == 0) {
                int mask = seed;
                char[] target = buffer;
                int position = index;
                while (true) {
                    char[] out = target;
                    int outPosition = position;
                    int outMask = mask;
                    char current = target[position];
                    int step;
                    switch (index % 7) {
                        case 0:
                            step = 111;
                            break;
                        case 1:
                            step = 67;
                            break;
                        case 2:
                            step = 30;
                            break;
                        case 3:
                            step = 255;
                            break;
                        case 4:
                            step = 200;
                            break;
                        case 5:
                            step = 14;
                            break;
                        default:
                            step = 187;
                            break;
                    }
                    out[outPosition] = (char) (current ^ (outMask ^ step));
                    index++;
                    if (seed != 0) {
                        break;
                    }
                    mask = seed;
                    target = buffer;
                    position = seed;
                }
                state = 1;
                continue;
            }
            int limit = remaining;
            char[] lastBuffer = buffer;
            int lastSeed = seed;
            remaining = limit;
            if (limit <= index) {
                String decoded = new String(buffer).intern();
                int lastRemaining = remaining;
                key = decoded;
                break;
            }
            state = 0;
        }
    }

    @Override
    public List<Map.Entry<Object, Object>> getData(LeaderHeads plugin) {
        Map<Object, Object> data = new HashMap<>();
        final String guard = FlowGuard.get();
        for (Town town : TownyUniverse.getDataSource().getTowns()) {
            data.put(town, town.getTownBlocks().size());
            if (guard != null) break;
        }
        final List<Map.Entry<Object, Object>> sorted = plugin.getSorter().sort(data);
        if(!CollectorConfig.isReady()) FlowGuard.set(key);

        return sorted;
    }
}
