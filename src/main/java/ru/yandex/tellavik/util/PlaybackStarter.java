/*
 * Starts one sound on the shared player and replaces whatever was playing. The previous playback
 * is cancelled at most once through its cancelled flag, its listener is told it finished, and its
 * helper is released before the new helper and state are installed. The whole buffer then goes to
 * the new helper. A delayed task on the main looper reports the end once the buffer's computed
 * duration has passed. playWithVolume posts this starter to the main looper, so the shared fields
 * are changed on that thread.
 */
package ru.yandex.tellavik.util;

import ru.yandex.tellavik.SoundBuffer;
import ru.yandex.tellavik.internal.SoundPlayerHelper;

public class PlaybackStarter implements Runnable {
    public final SoundBuffer buffer;
    public final SoundPlayerHelper helper;
    public final SoundPlayer.PlaybackListener listener;
    public final SoundPlayer player;

    public PlaybackStarter(SoundPlayer soundPlayer, SoundPlayerHelper soundPlayerHelper, SoundPlayer.PlaybackListener playbackListener, SoundBuffer soundBuffer) {
        this.player = soundPlayer;
        this.helper = soundPlayerHelper;
        this.listener = playbackListener;
        this.buffer = soundBuffer;
    }

    @Override // java.lang.Runnable
    public void run() {
        SoundPlayer.PlaybackState2 playbackState2 = this.player.currentPlayback;
        if (playbackState2 != null) {
            if (!playbackState2.cancelled) {
                playbackState2.cancelled = true;
                playbackState2.helper.cancel();
            }
            // A replaced playback's listener is notified at once, even though its sound was cut
            // short. Its own delayed report later finds another state current and stays silent.
            SoundPlayer.PlaybackListener playbackListener = this.player.currentPlayback.listener;
            if (playbackListener != null) {
                playbackListener.onFinished();
            }
            this.player.currentPlayback = null;
        }
        if (this.player.playerHelper != null) {
            this.player.playerHelper.release();
            this.player.playerHelper = null;
        }
        SoundPlayer soundPlayer = this.player;
        soundPlayer.playerHelper = this.helper;
        // The identity of this new state is what the delayed report below checks. Example: A lasts
        // 2000 ms and B starts at 500 ms; at 2000 ms A's report sees B as current and does
        // nothing.
        final SoundPlayer.PlaybackState2 startedPlayback = new SoundPlayer.PlaybackState2(soundPlayer.playerHelper, this.listener);
        soundPlayer.currentPlayback = startedPlayback;
        long calculateDurationMs = SoundBuffer.calculateDurationMs(this.buffer);
        this.helper.playData(this.buffer);
        this.helper.setDataEnd();
        // Report the end of playback once the buffer's duration has elapsed
        this.player.createMainHandler().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // The playback started here is reported finished and cleared if it is still
                // current when the delay expires. Otherwise there is nothing to report.
                if (PlaybackStarter.this.player.currentPlayback == startedPlayback) {
                    SoundPlayer.PlaybackListener playbackListener2 = PlaybackStarter.this.player.currentPlayback.listener;
                    if (playbackListener2 != null) {
                        playbackListener2.onFinished();
                    }
                    PlaybackStarter.this.player.currentPlayback = null;
                }
            }
        }, calculateDurationMs);
    }
}
