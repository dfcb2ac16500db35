package com.misarel.android.utils;

import java.util.concurrent.ThreadFactory;

/**
 * Makes daemon threads, so that a background executor never keeps the process alive.
 */
public class DaemonThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r);
        thread.setDaemon(true);
        return thread;
    }
}
