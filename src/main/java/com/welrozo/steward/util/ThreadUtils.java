/*
 * Runs tasks on a cached thread pool, which reuses idle threads and has no upper bound on their
 * number.
 */
package com.welrozo.steward.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程
 */
public class ThreadUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void runOnBackgroundThread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
