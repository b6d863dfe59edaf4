/*
 * Defines the callback that a load request reports to: prepared and completed default to no-ops,
 * while errors must be handled. DelegatingCallback lets a subclass pass prepared and error
 * notifications on to another callback, and PlaybackCallbacks.NO_OP serves when no notification is
 * wanted.
 */
package com.yandex.music.sdk.playerfacade;

import com.yandex.music.sdk.player.Player;

import kotlin.jvm.internal.Intrinsics;

public interface PlaybackCallback {

    /**
     * Always 0, since defaultCode() returns a constant.
     */
    int DEFAULT_CODE = defaultCode();

    static int defaultCode() {
        return 0;
    }

    default void onPrepared() {
    }

    default void onCompleted() {
    }

    void onError(Player.ErrorType errorType);

    abstract class DelegatingCallback implements PlaybackCallback {

        /**
         * May be null, and each forwarding method then does nothing.
         */
        public final PlaybackCallback delegate;

        public DelegatingCallback(PlaybackCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onPrepared() {
            PlaybackCallback callback = this.delegate;
            if (callback != null) {
                callback.onPrepared();
            }
        }

        @Override
        public void onError(Player.ErrorType errorType) {
            Intrinsics.checkNotNullParameter(errorType, "error");
            PlaybackCallback callback = this.delegate;
            if (callback != null) {
                callback.onError(errorType);
            }
        }
    }

    final class PlaybackCallbacks {

        public static final PlaybackCallbacks INSTANCE = new PlaybackCallbacks();

        public static final PlaybackCallback NO_OP = new PlaybackCallback() {
            @Override
            public void onPrepared() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Player.ErrorType errorType) {
                // A null error is still rejected, even though nothing else happens here.
                Intrinsics.checkNotNullParameter(errorType, "error");
            }
        };
    }
}
