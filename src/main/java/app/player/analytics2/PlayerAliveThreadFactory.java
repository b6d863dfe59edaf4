/*
 * Builds player threads either through ExternalExoPlayerDelegateFactory or by naming a thread from
 * the wrapped factory. The variant is fixed at construction, so one factory always follows the
 * same branch.
 */
package app.player.analytics2;

import java.util.concurrent.ThreadFactory;

import ru.yandex.video.player.ExternalExoPlayerDelegateFactory;

public final class PlayerAliveThreadFactory implements ThreadFactory {

    // 0: thread created by ExternalExoPlayerDelegateFactory; otherwise a named alive-logger thread
    public final int variant;
    public final ThreadFactory delegate;

    public PlayerAliveThreadFactory(ThreadFactory delegate, int variant) {
        this.variant = variant;
        this.delegate = delegate;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        switch (variant) {
            case 0:
                // How this thread is built and named is left entirely to
                // ExternalExoPlayerDelegateFactory.
                return ExternalExoPlayerDelegateFactory.createThread(delegate, runnable);
            default: {
                // Every nonzero variant, negative included, lands here and gives the thread the
                // same fixed name.
                Thread result = delegate.newThread(runnable);
                result.setName("YandexPlayer:PlayerAliveLogger");
                return result;
            }
        }
    }
}
