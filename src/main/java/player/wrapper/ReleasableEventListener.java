package player.wrapper;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Holds the listener it is given, with no null check.
 */
public final class ReleasableEventListener implements Releasable, ExoPlayer.b_2 {

    public final ExoPlayer.b_2 wrappedListener;

    public ReleasableEventListener(ExoPlayer.b_2 wrappedListener) {
        this.wrappedListener = wrappedListener;
    }

    /**
     * release() frees nothing here.
     */
    @Override
    public void release() {}
}
