package ru.yandex.tellavik.internal;

import androidx.annotation.NonNull;

import ru.yandex.tellavik.SoundFormat;

/**
 * Stand-in for the speech engine's native phrase spotter, which is not rebuilt here. It hears
 * no audio, so it reports start and never spots a phrase.
 */
public class PhraseSpotterJniImpl extends NativeHandleHolder {

    @NonNull
    private final PhraseSpotterListenerJniAdapter listener;

    public PhraseSpotterJniImpl(AudioSourceJniAdapter audioSource, @NonNull PhraseSpotterListenerJniAdapter listener,
            String modelPath, String netConfigPath, String fstModelPath, SoundFormat loggingSoundFormat,
            int loggingEncodingBitrate, int loggingEncodingComplexity, long loggingSoundLengthBeforeTriggerMs,
            long loggingSoundLengthAfterTriggerMs, boolean resetPhraseSpotterStateAfterTrigger,
            boolean resetPhraseSpotterStateAfterStop) {
        this.listener = listener;
        setNativeHandle(1L);
    }

    public void prepare() {
    }

    public void start() {
        if (getNativeHandle() != 0) {
            listener.onPhraseSpotterStarted();
        }
    }

    public void stop() {
    }

    @Override
    public void destroyHandle(long handle) {
    }
}
