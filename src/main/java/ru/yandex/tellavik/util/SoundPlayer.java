/*
 * Plays SoundBuffer contents through one shared instance held in Holder. playWithVolume checks the
 * buffer, builds a helper with the requested volume and posts a PlaybackStarter to the main
 * looper. PlaybackStarter and PlaybackCanceller then read and replace the public playerHelper and
 * currentPlayback fields.
 */
package ru.yandex.tellavik.util;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.tellavik.SoundBuffer;
import ru.yandex.tellavik.TellaVik;
import ru.yandex.tellavik.internal.SKLog;
import ru.yandex.tellavik.internal.SoundPlayerHelper;

public final class SoundPlayer {
    @Nullable
    public SoundPlayerHelper playerHelper;
    @Nullable
    public PlaybackState2 currentPlayback;

    public interface PlaybackListener {
        void onFinished();
    }

    /**
     * State of one started sound. cancelled keeps helper.cancel from being called twice for it.
     */
    public static class PlaybackState2 {
        public boolean cancelled = false;
        @NonNull
        public final SoundPlayerHelper helper;
        @Nullable
        public final PlaybackListener listener;

        public PlaybackState2(@NonNull SoundPlayerHelper soundPlayerHelper, @Nullable PlaybackListener playbackListener) {
            this.helper = soundPlayerHelper;
            this.listener = playbackListener;
        }
    }

    /**
     * A new Handler is created on every call. It is bound to the main looper of the context held
     * by the library singleton, so that context must be set first.
     */
    @NonNull
    public final Handler createMainHandler() {
        return new Handler(TellaVik.InstanceHolder.INSTANCE.context.getMainLooper());
    }

    public static class Holder {
        public static final SoundPlayer instance = new SoundPlayer(null);
    }

    public void play(@NonNull SoundBuffer soundBuffer) {
        playWithVolume(soundBuffer, 1.0f, null);
    }

    public void playWithVolume(@NonNull SoundBuffer soundBuffer, float f, @Nullable PlaybackListener playbackListener) {
        // Without sound info or data nothing is posted, and the listener is never called.
        if (soundBuffer.getSoundInfo() == null || soundBuffer.getData() == null) {
            SKLog.d("There is no sound to play");
            return;
        }
        soundBuffer.getSoundInfo();
        SoundPlayerHelper soundPlayerHelper = new SoundPlayerHelper();
        soundPlayerHelper.setVolume(f);
        SKLog.logMethod();
        createMainHandler().post(new PlaybackStarter(this, soundPlayerHelper, playbackListener, soundBuffer));
    }

    public SoundPlayer(PlaybackCanceller playbackCanceller) {
        this.currentPlayback = null;
        this.playerHelper = null;
    }
}
