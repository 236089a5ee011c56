/*
 * Wraps another ThreadFactory so that each thread it creates reports uncaught exceptions through a
 * ThreadExceptionHandler.
 */
package me.robin.leaderheads.database2;

import java.util.concurrent.ThreadFactory;

public class ErrorHandlingThreadFactory implements ThreadFactory {

    private final ThreadFactory delegate;

    public ErrorHandlingThreadFactory(final ThreadFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        // Creation is left to the delegate, so thread names and daemon status come from it.
        final Thread thread = delegate.newThread(runnable);
        // A new handler is attached to each thread.
        thread.setUncaughtExceptionHandler(new ThreadExceptionHandler(this));
        return thread;
    }
}
