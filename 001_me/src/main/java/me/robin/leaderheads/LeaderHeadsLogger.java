/*
 * Builds a fixed logger name once on class load and lets callers switch that Log4j core logger
 * fully off or fully on.
 */
package me.robin.leaderheads;

import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;

public class LeaderHeadsLogger {
	
	private static final String loggerName;
	
	//the name is stored XOR-encoded and decoded once on class load
	static {
		char[] chars = "".toCharArray();
		int i = 0;
		while (i < chars.length) {
			int key;
			// The key depends on position mod 7, so positions 0 and 7 share 102, and each char is
			// XORed with 56 XOR key.
			switch (i % 7) {
				case 0:
					key = 102;
					break;
				case 1:
					key = 95;
					break;
				case 2:
					key = 213;
					break;
				case 3:
					key = 81;
					break;
				case 4:
					key = 127;
					break;
				case 5:
					key = 249;
					break;
				default:
					key = 38;
					break;
			}
			chars[i] = (char) (chars[i] ^ (56 ^ key));
			i++;
		}
		loggerName = new String(chars).intern();
	}
	
	public static void setSilenced(boolean silence) {
		try {
			// The cast to the core Logger is needed for setLevel. Any Exception or Error, such as
			// a failed cast, is swallowed and printed only in debug mode. Un-silencing sets ALL
			// rather than restoring any earlier level.
			Logger log= (Logger) LogManager.getLogger(loggerName);
			log.setLevel(silence? Level.OFF : Level.ALL);
		} catch (Exception | Error e) {if(LeaderHeadsUtils.debug) e.printStackTrace();}
	}
	
}
