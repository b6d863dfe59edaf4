/*
 * Player observer that maps loading start and finish onto a LoadingListener and leaves every other
 * callback to the adapter's defaults; AgeRestrictionObserver overrides onLoadingStart to filter
 * it.
 */
package playback;

public class PlayerLoadingObserver extends PlayerObserverAdapter {
    public final LoadingListener listener;

    public PlayerLoadingObserver(LoadingListener loadingListener) {
        this.listener = loadingListener;
    }

    @Override // ru.yandex.video.player.PlayerObserver
    public void onLoadingFinished() {
        this.listener.onLoadingStopped();
    }

    @Override // ru.yandex.video.player.PlayerObserver
    public void onLoadingStart() {
        this.listener.onLoadingStarted();
    }

    public interface LoadingListener {
        void onLoadingStopped();

        void onLoadingStarted();
    }
}
