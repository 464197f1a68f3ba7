/*
 * Holds one shared thread pool for background work, such as FrpService's watcher, which blocks
 * until its program ends.
 */
package com.tools.frp.utils;

import java.util.concurrent.ExecutorService;

public class Executors {

    /**
     * Grows as needed: a task may wait on another task of this executor, as RuntimeUtil does.
     */
    private static final ExecutorService sExecutor = java.util.concurrent.Executors.newCachedThreadPool();

    public static ExecutorService getExecutor() {
        return sExecutor;
    }
}
