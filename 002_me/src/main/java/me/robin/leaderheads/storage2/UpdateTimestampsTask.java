/*
 * Writes the current time into the row of each player from LeaderHeadsUtils.getPlayers in one
 * batch. The time is formatted in the configured zone with the database timestamp format, the
 * player UUIDs are collected, and then a time and UUID pair is bound for each player before the
 * batch runs. SQL errors are printed, not thrown.
 */
package me.robin.leaderheads.storage2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import me.robin.leaderheads.LeaderHeads;
import org.joda.time.DateTime;
import me.robin.leaderheads.database2.Database;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.bukkit.entity.Player;

public class UpdateTimestampsTask implements Runnable {

	@Override
	public void run() {
		// The disabling flag is read once here, and every later check tests this same value.
		boolean disabling = RunState.isDisabling();
		Connection conn = LeaderHeads.getInstance().getDatabase().getConnection();
		if(conn == null) return;
		PreparedStatement st = null;
		// If prepare fails, st stays null: the player loop is skipped, but the connection is still
		// closed below.
		try {
			st = conn.prepareStatement(timestampSql);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		DateTime now = new DateTime();
		DateTime withZone = now.withZone(LeaderHeadsUtils.timeZone);
		// The time is formatted once, so every row in the batch gets the same value.
		final String time = Database.timestampFormat.print(withZone);
		if(disabling) return;
		if(st != null) {
			Collection<? extends Player> players = LeaderHeadsUtils.getPlayers();
			List<UUID> list = new ArrayList<UUID>();
			// The UUIDs are copied while the collection's lock is held, so the batch uses this
			// snapshot.
			synchronized (players) {
				for(Player p : players) {
					list.add(p.getUniqueId());
					if(disabling) break;
				}
			}
			// i counts the players handled so far. With no players the loop never runs, and no
			// batch is executed.
			int i = 0;
			for(UUID uuid : list) {
				try {
					st.setString(1, time);
					st.setString(2, uuid.toString());
					st.addBatch();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(disabling) break;
				if(!disabling) {
					i++;
					// the whole batch runs once the last player has been added
					if(i == list.size()) {
						try {
							st.executeBatch();
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
				}
				if(disabling) break;
			}
			try {
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	private static final String timestampSql;

	static {
		// Decodes the obfuscated literal: each char is XORed with the seed and a key picked by its position
		char[] chars = "".toCharArray();
		int i = 0;
		while (i < chars.length) {
			int key;
			switch (i % 7) {
				case 0:
					key = 169;
					break;
				case 1:
					key = 154;
					break;
				case 2:
					key = 162;
					break;
				case 3:
					key = 14;
					break;
				case 4:
					key = 195;
					break;
				case 5:
					key = 187;
					break;
				default:
					key = 251;
					break;
			}
			chars[i] = (char) (chars[i] ^ (227 ^ key));
			i++;
		}
		timestampSql = new String(chars).intern();
	}
}
