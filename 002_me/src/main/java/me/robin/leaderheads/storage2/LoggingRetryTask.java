package me.robin.leaderheads.storage2;

import java.util.logging.Level;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database2.TaskScheduler;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

public class LoggingRetryTask implements Runnable {
	
	private Runnable task;
	private static final String errorMessage;

	static {
		// Decodes the obfuscated literal: each char is XORed with the seed and a key picked by its position
		char[] chars = "".toCharArray();
		int i = 0;
		while (i < chars.length) {
			int key;
			switch (i % 7) {
				case 0:
					key = 45;
					break;
				case 1:
					key = 41;
					break;
				case 2:
					key = 149;
					break;
				case 3:
					key = 46;
					break;
				case 4:
					key = 166;
					break;
				case 5:
					key = 65;
					break;
				default:
					key = 110;
					break;
			}
			chars[i] = (char) (chars[i] ^ (89 ^ key));
			i++;
		}
		errorMessage = new String(chars).intern();
	}
	
	public LoggingRetryTask(Runnable task) {
		this.task = task;
	}

	@Override
	public void run() {
		boolean disabling = RunState.isDisabling();
		try {
			task.run();
		} catch (Exception | Error e) {
			LeaderHeads lh = null;
			// Starts by logging when debug is set; returns once the task has been requeued, or logged while disabling
			boolean requeue = !LeaderHeadsUtils.debug;
			if (!requeue) lh = LeaderHeads.getInstance();
			while (true) {
				if (requeue) {
					lh = LeaderHeads.getInstance();
					if (!disabling) {
						TaskScheduler.runDelayed(LoggingRetryTask.this.task);
						return;
					}
					requeue = false;
				} else {
					lh.getLogger().log(Level.SEVERE, errorMessage, e);
					if (disabling) return;
					requeue = true;
				}
			}
		}
	}

}
