/*
 * Tracks which services are alive by class name in a static set, guarded by the class lock so that
 * service callbacks and checks from other threads share one set. FrpService adds itself in
 * onCreate and removes itself in onDestroy.
 */
package com.tools.frp.utils;

import java.util.HashSet;
import java.util.Set;

public class ServiceUtil {

    /**
     * Class names of the app's services from their creation to their destruction.
     */
    private static final Set<String> sRunningServices = new HashSet<>();

    public static synchronized boolean isServiceRunning(String className) {
        return sRunningServices.contains(className);
    }

    public static synchronized void setServiceRunning(String className, boolean running) {
        if (running) {
            sRunningServices.add(className);
        } else {
            sRunningServices.remove(className);
        }
    }
}
