/*
 * Keeps a header in step with the player. The player listener reacts only to playable changes and
 * calls updateCover. updateCover first runs the header's track binder for the texts, then sends
 * the cover either to the shared image loader or, when there is no URL, to the placeholder
 * drawable. A null header turns every update into a no-op.
 */
package header;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.player.Player;
import com.yandex.music.sdk.helper.MusicSdkUiImpl;

import music.player.listener.PlayerListener;

import kotlin.jvm.internal.Intrinsics;

import app.tracks.IndexedTrackMapper;

import video.FrameSink;
import video.FrameSinkListener;

public final class PlayerCoverBinder {

    /**
     * Assigned from outside. While it is null, updateCover does nothing.
     */
    public HeaderCommonView header;
    public Player player;

    /**
     * Only onPlayableChanged does work. The other callbacks defer to PlayerListenerDefaults or
     * merely check this.
     */
    public final PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onActionsChanged(Player.PlayerActions playerActions) {
            PlayerListener.PlayerListenerDefaults.requireActions(this, playerActions);
        }

        @Override
        public void onError(Player.ErrorType errorType) {
            PlayerListener.PlayerListenerDefaults.requireError(this, errorType);
        }

        @Override
        public void onPlayableChanged(Playable playable) {
            Intrinsics.checkNotNullParameter(playable, "playable");
            PlayerCoverBinder.this.updateCover(playable);
        }

        @Override
        public void onPlaybackCompleted() {
            Intrinsics.checkNotNullParameter(this, "this");
        }

        @Override
        public void onProgressChanged(double progress) {
            Intrinsics.checkNotNullParameter(this, "this");
        }

        @Override
        public void onStateChanged(Player.State state) {
            PlayerListener.PlayerListenerDefaults.requireState(this, state);
        }

        @Override
        public void onVolumeChanged(float volume) {
            Intrinsics.checkNotNullParameter(this, "this");
        }
    };

    /**
     * Refreshes texts and cover for the given playable. The cover step is skipped when the header
     * has no imageLoader, meaning no image view.
     */
    public final void updateCover(Playable playable) {

        HeaderCommonView header = this.header;
        if (header != null) {
            Intrinsics.checkNotNullParameter(playable, "playable");
            // Binds title, artists, badge and margin first, so the text is updated even when no
            // cover can be loaded.
            playable.accept(header.trackListener);
            FrameSinkListener currentImageLoader = MusicSdkUiImpl.INSTANCE.getImageLoader();
            FrameSink imageLoader = header.imageLoader;
            if (imageLoader != null) {
                // The sink is handed to the shared loader before the cover URL is computed.
                currentImageLoader.onSinkReady(imageLoader);

                // The mapper receives the header's imageSize, so the requested cover matches the
                // view's pixel size.
                String playableCoverUrl = playable.accept(new IndexedTrackMapper(header.imageSize));
                if (playableCoverUrl == null) {
                    ImageView playerCoverView = header.imageView;
                    if (playerCoverView != null) {
                        // No URL: the lazily built placeholder drawable is shown directly.
                        playerCoverView.setImageDrawable((Drawable) header.placeholderDrawable.getValue());
                    }
                } else {
                    // The sink and the URL are passed together to onSinkFailed.
                    currentImageLoader.onSinkFailed(imageLoader, playableCoverUrl);
                }
            }
        }

    }
}
