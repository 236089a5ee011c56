/*
 * Holds a primary and a secondary executor in static fields, each with one thread, so the tasks
 * given to one of them run one at a time in submission order. The constructor must run before
 * anything is submitted; until then, and after shutdown, submissions are dropped without error.
 * Bukkit tasks such as RunnableTask, QueueFlushTask and ReloadTask reach the primary executor
 * through executeOnPrimary, and runDelayed schedules such a hand-off 200 ticks ahead. addPlayer
 * fills a concurrent queue that other code in this package can read.
 */
package me.robin.leaderheads.database2;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database.PlayerInfo;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

/**
 * TaskScheduler runs database tasks in order on single-threaded executors.
 */
public class TaskScheduler {

    /**
     * Logged by runDelayed in debug mode and built once in the static block below.
     */
    private static final String delayWarning;
    /**
     * These are static and assigned by each constructor call, so the most recent TaskScheduler
     * instance decides which executors the static methods use.
     */
    private static ThreadPoolExecutor primaryExecutor;
    private static ThreadPoolExecutor secondaryExecutor;
    /**
     * A concurrent queue, so players can be added from any thread while another thread reads them
     * without extra locking.
     */
    static final Queue<PlayerInfo> players = new ConcurrentLinkedQueue<>();

    static {
        char[] chars = "".toCharArray();
        int index = 0;
        // each character is xor-ed with a key that rotates every 7 characters
        while (index < chars.length) {
            int key;
            // The key is chosen by index modulo 7: index 0 uses the first key, index 7 wraps back
            // to it, index 8 uses the second, and so on.
            switch (index % 7) {
                case 0:
                    key = 24;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 234;
                    break;
                case 3:
                    key = 62;
                    break;
                case 4:
                    key = 153;
                    break;
                case 5:
                    key = 12;
                    break;
                default:
                    key = 102;
                    break;
            }
            // Each key is first xored with 42 and then with the character, and the cast keeps the
            // result within 16 bits.
            chars[index] = (char) (chars[index] ^ (42 ^ key));
            index++;
        }
        delayWarning = new String(chars).intern();
    }

    /**
     * One core thread, one maximum thread and an unbounded queue mean tasks never run at the same
     * time, and submissions are never blocked or rejected until shutdown.
     */
    public TaskScheduler() {
        //note: ThreadPoolExecutor guarantees execution order
        primaryExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        // The default factory still creates the threads, and the wrapper only adds logging of
        // exceptions that escape a task.
        primaryExecutor.setThreadFactory(new ErrorHandlingThreadFactory(primaryExecutor.getThreadFactory()));
        secondaryExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        secondaryExecutor.setThreadFactory(new ErrorHandlingThreadFactory(secondaryExecutor.getThreadFactory()));
    }

    /**
     * Submits the task to the primary executor 200 ticks later.
     * @param task Runnable to run
     */
    public static void runDelayed(Runnable task) {
        if (LeaderHeadsUtils.debug) {
            LeaderHeads.getInstance().getLogger().log(Level.SEVERE, delayWarning);
        }

        // 200 ticks is about ten seconds at the standard 20 ticks per second. When it fires,
        // RunnableTask hands the task to executeOnPrimary, so it is still dropped if the executor
        // has been shut down by then.
        new RunnableTask(task).runTaskLater(LeaderHeads.getInstance(), 200L);
    }



    /**
     * Queues a player's name and UUID to be saved.
     * @param player the player
     */
    public static void addPlayer(PlayerInfo player) {
        // Never blocks, and the same player added twice is queued twice.
        players.add(player);
    }

    /**
     * Execute tasks in order!
     * @param task Runnable to run
     */
    public static void executeOnPrimary(Runnable task) {
        // The task is discarded without notice if the plugin instance or its database is null, if
        // the constructor has not run, or if the executor has been shut down, and the caller gets
        // no signal.
        if (LeaderHeads.getInstance() == null || LeaderHeads.getInstance().getDatabase() == null || primaryExecutor == null || primaryExecutor.isTerminated() || primaryExecutor.isShutdown()) {
            return;
        }

        primaryExecutor.execute(task);
    }

    public static void executeOnSecondary(Runnable task) {
        // Unlike the primary path, this checks only the executor's state and not the plugin or its
        // database.
        if (secondaryExecutor == null || secondaryExecutor.isTerminated() || secondaryExecutor.isShutdown()) {
            return;
        }

        secondaryExecutor.execute(task);
    }

    public static void shutdown() {
        if (secondaryExecutor != null) {
            // shutdownNow interrupts the running task and returns the queued ones, but the
            // returned list is not kept here, so pending work is lost. After this, the guards
            // above ignore any new submissions.
            secondaryExecutor.shutdownNow();
        }
        if (primaryExecutor != null) {
            primaryExecutor.shutdownNow();
        }
    }

    public static int primaryQueueSize() {
        // Counts only waiting tasks and not the one running, and gives 0 before the constructor
        // has run.
        return primaryExecutor == null ? 0 : primaryExecutor.getQueue().size();
    }

    public static int secondaryQueueSize() {
        return secondaryExecutor == null ? 0 : secondaryExecutor.getQueue().size();
    }
}
