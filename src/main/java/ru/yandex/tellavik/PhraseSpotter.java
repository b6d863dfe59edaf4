/*
 * Phrase spotter that wraps a native-backed implementation, feeding it audio through an adapter.
 * Results come back through a listener adapter that holds this object weakly. The constructor
 * keeps the model path and logging settings, picks the audio source (the given one or a new
 * default source), and then builds the implementation. prepare, start and stop share the object
 * lock and only log an error once the implementation is gone. finalize is the only method here
 * that releases it, stopping it first while it still has a non-zero native handle.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import java.lang.ref.WeakReference;

import ru.yandex.tellavik.internal.AudioSourceJniAdapter;
import ru.yandex.tellavik.internal.PhraseSpotterJniImpl;
import ru.yandex.tellavik.internal.PhraseSpotterListenerJniAdapter;
import ru.yandex.tellavik.internal.SKLog;

public final class PhraseSpotter {

    /**
     * Null after finalize; the three lifecycle methods check it before use.
     */
    @Nullable
    public PhraseSpotterJniImpl phraseSpotterImpl;
    /**
     * Holds this spotter only through a weak reference. finalize destroys it after the
     * implementation has been destroyed.
     */
    @Nullable
    public PhraseSpotterListenerJniAdapter phraseSpotterListenerJniAdapter;
    /**
     * Wraps either the caller's source or a new DefaultAudioSource; finalize sets it to null.
     */
    @Nullable
    public AudioSourceJniAdapter audioSourceJniAdapter;

    /**
     * modelPath and the logging and reset settings are kept for toString. netConfigPath and
     * fstModelPath are passed to the implementation without being stored.
     */
    @NonNull
    public final String modelPath;
    @NonNull
    public final SoundFormat loggingSoundFormat;
    public final int loggingEncodingBitrate;
    public final int loggingEncodingComplexity;
    public final long loggingSoundLengthBeforeTriggerMs;
    public final long loggingSoundLengthAfterTriggerMs;
    public final boolean resetPhraseSpotterStateAfterTrigger;
    public final boolean resetPhraseSpotterStateAfterStop;

    /**
     * Constructor.
     */
    public PhraseSpotter(
            String modelPath,
            String netConfigPath,
            AudioSource audioSource,
            PhraseSpotterListener phraseSpotterListener,
            String fstModelPath,
            SoundFormat loggingSoundFormatValue,
            int loggingEncodingBitrate,
            int loggingEncodingComplexity,
            long loggingSoundLengthBeforeTriggerMs,
            long loggingSoundLengthAfterTriggerMs,
            boolean resetPhraseSpotterStateAfterTrigger,
            boolean resetPhraseSpotterStateAfterStop
    ) {
        SKLog.logMethod();

        this.modelPath = modelPath;

        this.loggingSoundFormat = loggingSoundFormatValue;
        this.loggingEncodingBitrate = loggingEncodingBitrate;
        this.loggingEncodingComplexity = loggingEncodingComplexity;
        this.loggingSoundLengthBeforeTriggerMs = loggingSoundLengthBeforeTriggerMs;
        this.loggingSoundLengthAfterTriggerMs = loggingSoundLengthAfterTriggerMs;

        this.resetPhraseSpotterStateAfterTrigger = resetPhraseSpotterStateAfterTrigger;
        this.resetPhraseSpotterStateAfterStop = resetPhraseSpotterStateAfterStop;

        // Both adapters are created before the implementation, because it takes them as its first
        // two arguments.
        this.phraseSpotterListenerJniAdapter = new PhraseSpotterListenerJniAdapter(phraseSpotterListener, new WeakReference<PhraseSpotter>(PhraseSpotter.this));
        // Records from the given source, or without one from its own DefaultAudioSource with
        // startSource=16000, removeSource=150, startingSilenceTimeoutMs=1, speechTimeoutMs=2000,
        // the same settings the recognizer builders use.
        this.audioSourceJniAdapter = new AudioSourceJniAdapter(audioSource != null ? audioSource : new DefaultAudioSource(TellaVik.InstanceHolder.INSTANCE.context, 16000, 150, 1, 2000));

        // The logging sound format is passed as the SoundFormat object itself, whereas the
        // recognizers pass its getValue result.
        this.phraseSpotterImpl = new PhraseSpotterJniImpl(
                audioSourceJniAdapter,
                phraseSpotterListenerJniAdapter,
                modelPath,
                netConfigPath,
                fstModelPath,
                loggingSoundFormatValue,
                loggingEncodingBitrate,
                loggingEncodingComplexity,
                loggingSoundLengthBeforeTriggerMs,
                loggingSoundLengthAfterTriggerMs,
                resetPhraseSpotterStateAfterTrigger,
                resetPhraseSpotterStateAfterStop
        );
    }

    /**
     * Synchronized with start, stop and finalize, so these calls never interleave.
     */
    public synchronized void prepare() {
        if (phraseSpotterImpl == null) {
            SKLog.e("Illegal usage: PhraseSpotter has been destroyed");
            return;
        }
        phraseSpotterImpl.prepare();
    }

    /**
     * Requires RECORD_AUDIO, as the annotation declares.
     */
    @RequiresPermission("android.permission.RECORD_AUDIO")
    public synchronized void start() {
        if (phraseSpotterImpl == null) {
            SKLog.e("Illegal usage: PhraseSpotter has been destroyed");
            return;
        }
        phraseSpotterImpl.start();
    }

    public synchronized void stop() {
        if (phraseSpotterImpl == null) {
            SKLog.e("Illegal usage: PhraseSpotter has been destroyed");
            return;
        }
        phraseSpotterImpl.stop();
    }

    /**
     * Runs under the object lock, so it cannot interleave with prepare, start or stop. The
     * implementation is stopped only when getNativeHandle is non-zero. It is then destroyed and
     * nulled, and only after that is the listener adapter destroyed. A second pass finds the field
     * null and does nothing.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();

        synchronized (PhraseSpotter.this) {
            if (phraseSpotterImpl != null) {
                if (phraseSpotterImpl.getNativeHandle() != 0) {
                    phraseSpotterImpl.stop();
                }
                phraseSpotterImpl.destroy();

                phraseSpotterImpl = null;
                phraseSpotterListenerJniAdapter.destroy();
                phraseSpotterListenerJniAdapter = null;
                audioSourceJniAdapter = null;
            }
        }
    }

    /**
     * After finalize, the implementation and both adapters print as null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PhraseSpotter{");
        sb.append("phraseSpotterImpl=").append(phraseSpotterImpl);
        sb.append(", phraseSpotterListenerJniAdapter=").append(phraseSpotterListenerJniAdapter);
        sb.append(", audioSourceJniAdapter=").append(audioSourceJniAdapter);
        sb.append(", modelPath='").append(modelPath).append('\'');
        sb.append(", loggingSoundFormat=").append(loggingSoundFormat);
        sb.append(", loggingEncodingBitrate=").append(loggingEncodingBitrate);
        sb.append(", loggingEncodingComplexity=").append(loggingEncodingComplexity);
        sb.append(", loggingSoundLengthBeforeTriggerMs=").append(loggingSoundLengthBeforeTriggerMs);
        sb.append(", loggingSoundLengthAfterTriggerMs=").append(loggingSoundLengthAfterTriggerMs);
        sb.append(", resetPhraseSpotterStateAfterTrigger=").append(resetPhraseSpotterStateAfterTrigger);
        sb.append(", resetPhraseSpotterStateAfterStop=").append(resetPhraseSpotterStateAfterStop);
        sb.append('}');
        return sb.toString();
    }
}
