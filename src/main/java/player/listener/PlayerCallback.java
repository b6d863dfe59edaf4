package player.listener;

import com.google.android.exoplayer2.s_2;

import kotlin.Pair;

/**
 * Receives the hidden player once it is ready, and the video size as an Integer pair.
 */
public interface PlayerCallback {
    void onPlayerReady(s_2 player);

    void onVideoSizeChanged2(Pair<Integer, Integer> pair);
}
