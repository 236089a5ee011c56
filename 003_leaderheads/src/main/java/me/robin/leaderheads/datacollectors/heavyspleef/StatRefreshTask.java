/*
 * Bukkit task that rebuilds the HeavySpleef statistics map: it clears the map, then asks the
 * HeavySpleef database handler for online players' statistics, and PlayerStatCallback fills the
 * map as results arrive.
 */
package me.robin.leaderheads.datacollectors.heavyspleef;

import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class StatRefreshTask extends BukkitRunnable {

	final StatisticsManager manager;

	StatRefreshTask(StatisticsManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		// Clearing first means scores read before the callbacks return are null.
		StatisticsManager.getStatistics(manager).clear();
		final boolean enhanced = StatisticsManager.isEnhanced();
		for (Player player : Bukkit.getOnlinePlayers()) {
			try {
				StatisticsManager.getHeavySpleef(manager).getDatabaseHandler().getStatistic(player.getUniqueId(), new PlayerStatCallback(this, player));
			} catch (Exception e) {
				if (LeaderHeadsUtils.debug) e.printStackTrace();
			}
			if (enhanced) break;
		}
	}

}
