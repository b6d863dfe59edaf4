package player.wrapper;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * An implementer is both an ExoPlayer.AudioOffloadListener and something with release(), so a single reference can
 * be used in both roles.
 */
public interface Releasable extends ExoPlayer.AudioOffloadListener {

    void release();

}
