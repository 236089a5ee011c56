/*
 * Builds the ranked rows of one board: for each registered player it loads course stats, converts
 * them to a number with the mapper stored as the entry's value, and passes the uuid-to-number map
 * to the plugin's sorter. A static flag in CourseCollectors, read once at the start, selects how
 * the loop runs, and it is flipped at the end whenever CollectorConfig's flag is set.
 */
package me.robin.leaderheads.datacollectors.mobracers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.players.PlayerRegistry;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.lookups.CourseStatsMapper;
import me.winterguardian.core.Core;
import me.winterguardian.mobracers.stats.CourseStats;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

class CourseStatsRequester extends DataRequester {

    CourseStatsRequester(CourseCollectors collectors, Map.Entry entry)
    {
        super();
        this.collectors = collectors;
        this.entry = entry;
    }

    @Override
    public List<Map.Entry<Object, Object>> getData(LeaderHeads plugin)
    {
        Map map = new HashMap();
        boolean flag = CourseCollectors.getFlag();
        for(Iterator iterator = PlayerRegistry.getPlayers().iterator(); iterator.hasNext();)
        {
            UUID uuid = (UUID)iterator.next();
            CourseStats cs = null;
            try
            {
                // online players use their live stats, others are loaded from stored user data
                Player player = Bukkit.getPlayer(uuid);
                if(flag || player != null)
                    cs = CourseStats.get(flag ? player : Bukkit.getPlayer(uuid));
                else
                    cs = new CourseStats(Bukkit.getOfflinePlayer(uuid), Core.getUserDatasManager().getUserData(Bukkit.getOfflinePlayer(uuid)));
            }
            catch(Exception ignored) { }
            if(!flag && cs != null)
                map.put(uuid, (Integer)((CourseStatsMapper)entry.getValue()).map(cs));
            if(flag)
                break;
        }

        List list = plugin.getSorter().sort(map);
        if(CollectorConfig.getFlag())
            CourseCollectors.setFlag(!flag);
        return list;
    }

    final Map.Entry entry;
    final CourseCollectors collectors;
}
