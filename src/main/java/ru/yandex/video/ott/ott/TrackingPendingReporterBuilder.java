package ru.yandex.video.ott.ott;

import java.util.concurrent.ThreadFactory;

/**
 * Builds the threads that the pending tracking reporter sends on: the delegate's thread under the
 * reporter's name.
 */
public final class TrackingPendingReporterBuilder {
    private TrackingPendingReporterBuilder() {
    }

    public static Thread createThread(ThreadFactory factory, Runnable runnable) {
        Thread thread = factory.newThread(runnable);
        thread.setName("YandexPlayer:TrackingPendingReporter");
        return thread;
    }
}
