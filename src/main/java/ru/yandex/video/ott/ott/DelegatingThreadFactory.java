/*
 * Creates threads by passing the wrapped factory and the runnable to one of two static
 * createThread helpers, chosen by the factoryType fixed at construction.
 */
package ru.yandex.video.ott.ott;

import java.util.concurrent.ThreadFactory;

import ru.yandex.video.player.YandexPlayerBuilder;

public final class DelegatingThreadFactory implements ThreadFactory {
    public final int factoryType;
    public final ThreadFactory delegate;

    public DelegatingThreadFactory(ThreadFactory threadFactory, int i) {
        this.factoryType = i;
        this.delegate = threadFactory;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int i = this.factoryType;
        ThreadFactory threadFactory = this.delegate;
        // Type 0 goes to TrackingPendingReporterBuilder. Every other value, negative ones
        // included, goes to the player builder's helper.
        switch (i) {
            case 0:
                return TrackingPendingReporterBuilder.createThread(threadFactory, runnable);
            default:
                return YandexPlayerBuilder.createThread(threadFactory, runnable);
        }
    }
}
