/*
 * Stops the shared player's current sound. The current playback's helper is cancelled at most
 * once, guarded by its cancelled flag, and the installed helper is released and dropped.
 * currentPlayback stays set and no listener is called here.
 */
package ru.yandex.tellavik.util;

public class PlaybackCanceller implements Runnable {
    public final SoundPlayer soundPlayer;

    public PlaybackCanceller(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    @Override // java.lang.Runnable
    public void run() {
        SoundPlayer.PlaybackState2 playbackState2 = this.soundPlayer.currentPlayback;
        if (playbackState2 != null && !playbackState2.cancelled) {
            playbackState2.cancelled = true;
            playbackState2.helper.cancel();
        }
        if (this.soundPlayer.playerHelper != null) {
            this.soundPlayer.playerHelper.release();
            this.soundPlayer.playerHelper = null;
        }
    }
}
