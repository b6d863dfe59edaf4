/*
 * Streams raw PCM buffers through one AudioTrack, which playData creates from the first buffer's
 * SoundInfo and then reuses for every later buffer. Track creation, transport calls and volume
 * changes are serialized on this object's monitor, while the possibly blocking write runs outside
 * it. Listeners hear onPlayingBegin when the track is created and onPlayingDone when setDataEnd is
 * called. release discards the track, so the next playData builds a new one.
 */
package ru.yandex.tellavik.internal;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

import ru.yandex.tellavik.AudioPlayer;
import ru.yandex.tellavik.AudioPlayerListener;
import ru.yandex.tellavik.SoundBuffer;
import ru.yandex.tellavik.SoundInfo;

/**
 * Plays PCM sound buffers through an AudioTrack that is made for the first buffer's layout.
 */
public class SoundPlayerHelper implements AudioPlayer {

    /**
     * Copy-on-write, so the notification loops can iterate while subscribe and unsubscribe run
     * without holding the monitor.
     */
    private final CopyOnWriteArrayList<AudioPlayerListener> listeners = new CopyOnWriteArrayList<>();
    @Nullable
    private AudioTrack track;
    /**
     * Kept so that a track created later starts at the last volume set, even one set before any
     * data arrived.
     */
    private float volume = 1.0f;

    @Override
    public synchronized void play() {
        if (track != null) {
            track.play();
        }
    }

    @Override
    public synchronized void pause() {
        if (track != null) {
            track.pause();
        }
    }

    @Override
    public synchronized void cancel() {
        if (track != null) {
            track.pause();
            track.flush();
        }
    }

    @Override
    public synchronized void release() {
        if (track != null) {
            track.release();
            track = null;
        }
    }

    @Override
    public void playData(@NonNull SoundBuffer soundBuffer) {
        final SoundInfo info = soundBuffer.getSoundInfo();
        final byte[] data = soundBuffer.getData();
        // A buffer that lacks format info or data is dropped before any track is made.
        if (info == null || data == null) {
            return;
        }
        final AudioTrack target;
        synchronized (this) {
            if (track == null) {
                // Only a channel count of 1 gives mono and only a sample size of 1 gives 8-bit;
                // any other value falls through to stereo or 16-bit.
                final int channels = info.getChannelCount() == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
                final int encoding = info.getSampleSize() == 1 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
                // The buffer is the larger of the first chunk and the platform minimum; for
                // example, a 20000-byte first chunk with a 7000-byte minimum gives a 20000-byte
                // buffer.
                track = new AudioTrack(AudioManager.STREAM_MUSIC, info.getSampleRate(), channels, encoding,
                        Math.max(data.length, AudioTrack.getMinBufferSize(info.getSampleRate(), channels, encoding)),
                        AudioTrack.MODE_STREAM);
                track.setVolume(volume);
                track.play();
                for (AudioPlayerListener listener : listeners) {
                    listener.onPlayingBegin(this);
                }
            }
            // Captured under the lock, so the write below uses the track that was current here
            // even if another thread changes the field meanwhile.
            target = track;
        }
        // Written outside the monitor, so a write that blocks in stream mode does not hold up
        // pause, cancel or setVolume.
        target.write(data, 0, data.length);
    }

    /**
     * This only notifies listeners; it neither stops nor drains the track.
     */
    @Override
    public synchronized void setDataEnd() {
        for (AudioPlayerListener listener : listeners) {
            listener.onPlayingDone(this);
        }
    }

    @Override
    public synchronized float getVolume() {
        return volume;
    }

    @Override
    public synchronized void setVolume(float volume) {
        this.volume = volume;
        if (track != null) {
            track.setVolume(volume);
        }
    }

    @Override
    public void subscribe(@NonNull AudioPlayerListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void unsubscribe(@NonNull AudioPlayerListener listener) {
        listeners.remove(listener);
    }
}
