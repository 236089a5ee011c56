/*
 * Lets a base ThreadFactory build each thread, then attaches an ErrorLogHandler, given this
 * factory, as its uncaught exception handler before returning it.
 */
package me.robin.leaderheads.storage;

import java.util.concurrent.ThreadFactory;

public class HandlerThreadFactory implements ThreadFactory {

    private final ThreadFactory delegate;

    public HandlerThreadFactory(ThreadFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = delegate.newThread(runnable);
        thread.setUncaughtExceptionHandler(new ErrorLogHandler(this));

        return thread;
    }
}
