/*
 * Holds an AudioOffloadListener under the Releasable type. release does nothing, and the offload
 * callbacks keep their interface defaults.
 */
package player.wrapper;

import com.google.android.exoplayer2.ExoPlayer;

public final class ReleasableEventListener implements Releasable, ExoPlayer.AudioOffloadListener {

    public final ExoPlayer.AudioOffloadListener wrappedListener;

    public ReleasableEventListener(ExoPlayer.AudioOffloadListener wrappedListener) {
        this.wrappedListener = wrappedListener;
    }

    @Override
    public void release() {}
}
