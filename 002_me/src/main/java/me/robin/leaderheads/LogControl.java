package me.robin.leaderheads;

import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;

public class LogControl {
	
    private static final String loggerName;

    static {
        // The logger name is stored XOR-encoded and decoded once at class load
        char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 162;
                    break;
                case 1:
                    key = 210;
                    break;
                case 2:
                    key = 6;
                    break;
                case 3:
                    key = 238;
                    break;
                case 4:
                    key = 118;
                    break;
                case 5:
                    key = 78;
                    break;
                default:
                    key = 140;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (194 ^ key));
            i++;
        }
        loggerName = new String(chars).intern();
    }
    
    public static void setSilenced(boolean silence) {
        try {
            Logger root = (Logger) LogManager.getLogger(loggerName);
            root.setLevel(silence ? Level.OFF : Level.ALL);
        }
        catch (Exception | Error t) {
        	if (LeaderHeadsUtils.debug) t.printStackTrace();
        }
    }
    
}
