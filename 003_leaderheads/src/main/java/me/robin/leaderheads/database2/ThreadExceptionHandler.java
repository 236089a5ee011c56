/*
 * Logs every exception that escapes a thread made by ErrorHandlingThreadFactory to the plugin's
 * logger at SEVERE level, using a message built once when the class loads. The factory creates one
 * handler per thread.
 */
package me.robin.leaderheads.database2;

import java.util.logging.Level;

import me.robin.leaderheads.LeaderHeads;

class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String uncaughtMessage;

    static {
        char[] chars = "".toCharArray();
        int index = 0;
        // each character is xor-ed with a key that rotates every 7 characters
        while (index < chars.length) {
            int key;
            // This is the same per-character step as in TaskScheduler, with its own seven keys
            // chosen by index modulo 7.
            switch (index % 7) {
                case 0:
                    key = 76;
                    break;
                case 1:
                    key = 17;
                    break;
                case 2:
                    key = 237;
                    break;
                case 3:
                    key = 195;
                    break;
                case 4:
                    key = 249;
                    break;
                case 5:
                    key = 163;
                    break;
                default:
                    key = 239;
                    break;
            }
            // Each key is first xored with 14 and then with the character.
            chars[index] = (char) (chars[index] ^ (14 ^ key));
            index++;
        }
        uncaughtMessage = new String(chars).intern();
    }

    final ErrorHandlingThreadFactory owner;

    ThreadExceptionHandler(ErrorHandlingThreadFactory factory) {
        owner = factory;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // Passing e as the throwable lets the logger record its stack trace. The thread still ends
        // afterwards, and ThreadPoolExecutor starts a new worker for later tasks. This needs
        // LeaderHeads.getInstance() to be non-null when it runs.
        LeaderHeads.getInstance().getLogger().log(Level.SEVERE, uncaughtMessage, e);
    }
}
