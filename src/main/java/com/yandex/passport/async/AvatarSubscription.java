package com.yandex.passport.async;

/**
 * A running piece of work that can be stopped, such as a task started in the background.
 */
public interface AvatarSubscription {
    void cancel();

    /**
     * Whether the work was cancelled; work that cannot tell answers false.
     */
    default boolean isCanceled() {
        return false;
    }
}
