/*
 * Loading observer with age-restriction handling. While state reports a restriction it withholds
 * the loading-start callback, and when the hidden player becomes ready it calls onRestricted.
 * Resuming playback always reports onResumed after the default handling.
 */
package playback;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.video.player.PlayerObserver;

public final class AgeRestrictionObserver extends PlayerLoadingObserver {
    public final RestrictionCallbacks callbacks;
    public final RestrictionState state;

    public interface RestrictionCallbacks extends LoadingListener {
        void onRestricted();

        void onResumed();
    }

    public interface RestrictionState {
        boolean isAgeRestricted();
    }

    public AgeRestrictionObserver(RestrictionCallbacks restrictionCallbacks, RestrictionState restrictionState) {
        super(restrictionCallbacks);
        this.callbacks = restrictionCallbacks;
        this.state = restrictionState;
    }

    @Override // playback.PlayerLoadingObserver
    public void onLoadingStart() {
        // onLoadingFinished is not overridden, so onLoadingStopped still fires while restricted
        // even though the matching start was withheld.
        if (!this.state.isAgeRestricted()) {
            super.onLoadingStart();
        }
    }

    @Override // playback.PlayerObserverAdapter, ru.yandex.video.player.PlayerObserver
    public void onResumePlayback() {
        super.onResumePlayback();
        this.callbacks.onResumed();
    }

    @Override // playback.PlayerObserverAdapter, ru.yandex.video.player.PlayerObserver
    public void onHidedPlayerReady(Player hidedPlayer) {
        Intrinsics.checkNotNullParameter(hidedPlayer, "hidedPlayer");
        // This is the same default call the adapter's super method makes, and it runs before the
        // restriction check.
        PlayerObserver.DefaultImpls.onHidedPlayerReady(this, hidedPlayer);
        if (this.state.isAgeRestricted()) {
            this.callbacks.onRestricted();
        }
    }
}
