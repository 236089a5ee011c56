/*
 * Refreshes the per-player statistics cache. It empties the map, then asks the HeavySpleef
 * database handler for online players' statistics. Each result arrives later through a
 * StatLoadCallback, which refills the map.
 */
package me.robin.leaderheads.datacollectors.bw;

import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class StatisticsLoadTask extends BukkitRunnable {

	final FatherStatistic father;

	StatisticsLoadTask(FatherStatistic father) {
		this.father = father;
	}

	@Override
	public void run() {
		FatherStatistic.getStatistics(father).clear();
		int[] flags = FatherStatistic.getFlags();
		
		for (Player player : Bukkit.getOnlinePlayers()) {
			try {
				FatherStatistic.getPlugin(father).getDatabaseHandler().getStatistic(player.getUniqueId(), new StatLoadCallback(this, player));
			} catch (Exception e) {
				// A failing request skips only this player, and the stack trace is printed only in
				// debug mode.
				if (LeaderHeadsUtils.debug) {
					e.printStackTrace();
				}
			}
			// Without flags only the first online player is loaded
			if (flags == null) {
				break;
			}
		}
	}
}
