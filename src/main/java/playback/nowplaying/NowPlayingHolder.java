/*
 * Holds the title target and player for a now-playing display, plus one PlayerEventListener that
 * reacts to track changes. On onPlayableChanged the listener visits the new playable with a
 * TrackTitleCallback, which then updates the title text from this holder's titleContext. Error,
 * state and actions events go to PlayerListenerDefaults, and progress, volume and completion
 * events are ignored.
 */
package playback.nowplaying;

import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.player.Player;

import music.player.listener.PlayerListener;

public final class NowPlayingHolder {
    /**
     * May be null, in which case track changes update nothing.
     */
    public TitleViewContext titleContext;

    public Player player;

    public final PlayerEventListener listener = new PlayerEventListener(this);

    public final class PlayerEventListener implements PlayerListener {
        public final NowPlayingHolder holder;

        public PlayerEventListener(NowPlayingHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onPlayableChanged(Playable playable) {
            NowPlayingHolder holder = this.holder;
            // The callback reads holder.titleContext when it is visited, not when it is created
            // here.
            playable.accept(new TrackTitleCallback(holder));
        }

        @Override
        public void onError(Player.ErrorType errorType) {
            PlayerListener.PlayerListenerDefaults.requireError(this, errorType);
        }

        @Override
        public void onStateChanged(Player.State state) {
            PlayerListener.PlayerListenerDefaults.requireState(this, state);
        }

        @Override
        public void onActionsChanged(Player.PlayerActions playerActions2) {
            PlayerListener.PlayerListenerDefaults.requireActions(this, playerActions2);
        }

        @Override
        public void onProgressChanged(double progress) {
        }

        @Override
        public void onVolumeChanged(float volume) {
        }

        @Override
        public void onPlaybackCompleted() {
        }
    }
}
