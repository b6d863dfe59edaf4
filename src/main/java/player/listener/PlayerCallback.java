/*
 * Receives the ready inner Player and each video size as a width-height pair.
 */
package player.listener;

import com.google.android.exoplayer2.Player;

import kotlin.Pair;

public interface PlayerCallback {
    void onPlayerReady(Player player);

    void onVideoSizeReceived(Pair<Integer, Integer> pair);
}
