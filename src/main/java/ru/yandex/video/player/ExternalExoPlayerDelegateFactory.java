package ru.yandex.video.player;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the threads that an externally built player delegate runs on.
 */
public final class ExternalExoPlayerDelegateFactory {

    private ExternalExoPlayerDelegateFactory() {
    }

    /**
     * A thread of the given factory, named for the player so that it shows in thread dumps.
     */
    public static Thread createThread(ThreadFactory delegate, Runnable runnable) {
        Thread thread = delegate.newThread(runnable);
        thread.setName("YandexPlayer:ExternalExoPlayerDelegate");
        return thread;
    }
}
