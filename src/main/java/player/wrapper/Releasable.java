package player.wrapper;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * An implementer is both an ExoPlayer.b_2 and something with release(), so a single reference can
 * be used in both roles.
 */
public interface Releasable extends ExoPlayer.b_2 {

    void release();

}
