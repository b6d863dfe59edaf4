/*
 * Gives a Java AudioSource a native handle. If the source is itself a NativeHandleHolder, its
 * existing handle is reused. Otherwise a new native source is created from the source's sound
 * format and state. destroyHandle frees only handles this adapter created, and finalize calls
 * destroy on garbage collection. Listener subscription forwards to the source.
 */
package ru.yandex.tellavik.internal;

import androidx.annotation.NonNull;

import ru.yandex.tellavik.AudioSource;
import ru.yandex.tellavik.SoundInfo;

@SuppressWarnings({"unused", "WeakerAccess"})
public class AudioSourceJniAdapter extends NativeHandleHolder {
    private native long native_AudioSourceCreate(
            int channelCount,
            int sampleRate,
            int sampleSize,
            int encoding);

    private native long native_AudioSourceDestroy(long audioSourceHandle);

    @NonNull
    private final AudioSource audioSource;

    public AudioSourceJniAdapter(@NonNull final AudioSource audioSource) {
        this.audioSource = audioSource;

        // Fetched before the branch, so getSoundInfo is called even when an existing handle is
        // reused.
        final SoundInfo soundInfo = audioSource.getSoundInfo();
        final long audioSourceHandle;
        if (audioSource instanceof NativeHandleHolder) {
            // The handle is borrowed here; the wrapped source keeps ownership of it.
            audioSourceHandle = ((NativeHandleHolder)audioSource).getNativeHandle();
            setNativeHandle(audioSourceHandle);
        } else {
            // Channel count, sample rate and sample size come from the source's SoundInfo.
            audioSourceHandle = native_AudioSourceCreate(
                    soundInfo.getChannelCount(),
                    soundInfo.getSampleRate(),
                    soundInfo.getSampleSize(),
                    audioSource.getState()
            );
            setNativeHandle(audioSourceHandle);
        }
    }

    @Override
    public void destroyHandle(final long handle) {
        // This repeats the constructor's type check, so only handles made by
        // native_AudioSourceCreate are freed. A borrowed handle is left to the source that owns
        // it.
        if (!(audioSource instanceof NativeHandleHolder)) {
            native_AudioSourceDestroy(handle);
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Runs destroy after Object-level finalization when the adapter is garbage collected.
        super.finalize();
        destroy();
    }

    @NonNull
    public AudioSource getAudioSource() {
        return audioSource;
    }

    // Adds the adapter to the source's listeners. Removing it later requires the same adapter
    // instance.
    public void subscribe(final JavaToNativeAudioSourceListenerAdapter adapter) {
        audioSource.addListener(adapter);
    }

    public void unsubscribe(final JavaToNativeAudioSourceListenerAdapter adapter) {
        audioSource.removeListener(adapter);
    }
}
