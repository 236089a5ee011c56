/*
 * Writes one named entry to the database as a single update: run gets a connection from the
 * plugin's database, binds the name and the builder's text to the statement in saveSql, and
 * executes it. SQL errors are printed, not thrown.
 */
package me.robin.leaderheads.storage2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import me.robin.leaderheads.LeaderHeads;

public class SaveEntryTask implements Runnable {

    private StringBuilder content;
    private String name;

    public SaveEntryTask(StringBuilder content, String name) {
        this.content = content;
        this.name = name;
    }

    @Override
    public void run() {
        Connection conn = LeaderHeads.getInstance().getDatabase().getConnection();
        // With no connection available the task returns at once and the entry is not written.
        if(conn == null) return;

        PreparedStatement st = null;
        try {
            st = conn.prepareStatement(saveSql);
            st.setString(1, name);
            // The text is read when the task runs, so anything appended to the builder before then
            // is saved too.
            st.setString(2, content.toString());
            st.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // st stays null if prepareStatement threw, so only a prepared statement is closed; the
            // connection is closed either way.
            if(st != null) {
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
    }

	private static final String saveSql;

	static {
		// Decodes the obfuscated literal: each char is XORed with the seed and a key picked by its position
		char[] chars = "".toCharArray();
		int i = 0;
		// The key repeats every seven characters, so index 7 uses the same key as index 0.
		while (i < chars.length) {
			int key;
			switch (i % 7) {
				case 0:
					key = 217;
					break;
				case 1:
					key = 91;
					break;
				case 2:
					key = 69;
					break;
				case 3:
					key = 179;
					break;
				case 4:
					key = 45;
					break;
				case 5:
					key = 128;
					break;
				default:
					key = 228;
					break;
			}
			chars[i] = (char) (chars[i] ^ (28 ^ key));
			i++;
		}
		saveSql = new String(chars).intern();
	}
	
}
