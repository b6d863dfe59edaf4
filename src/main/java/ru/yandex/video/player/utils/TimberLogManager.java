/*
 * Switches logging on and off through an atomic flag, so each change takes effect once and
 * repeated enable or disable calls do nothing.
 */
package ru.yandex.video.player.utils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import xz.a_2;

public class TimberLogManager {
    private static final AtomicBoolean isLoggingEnabled = new AtomicBoolean();

    public static synchronized void disableLogging() {
        if (isLoggingEnabled.compareAndSet(true, false)) {
            // Remove every planted tree
            ArrayList<a_2.c_2> trees = a_2.b;
            synchronized (trees) {
                trees.clear();
                // The array in a_2.c is replaced with an empty one inside the same lock that
                // guards clearing the list.
                a_2.c = new a_2.c_2[0];
            }
        }
    }

    public static void enableLogging() {
        if (isLoggingEnabled.compareAndSet(false, true)) {
            a_2.a.w(new a_2.a_3());
        }
    }
}
