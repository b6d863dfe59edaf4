/*
 * Offline speech recognizer that forwards its lifecycle calls to a native-backed implementation,
 * built once in the constructor from the caller's settings plus a fixed argument list. The audio
 * source is wrapped in an adapter, and the listener adapter keeps only a weak reference back to
 * this object. prepare, startRecording and stopRecording are synchronized and only log an error
 * after destroy, which drops the implementation; finalize also calls destroy. The nested builder
 * holds settings and defaults for the constructor arguments.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import java.lang.ref.WeakReference;

import ru.yandex.tellavik.internal.AudioSourceJniAdapter;
import ru.yandex.tellavik.internal.RecognizerJniImpl;
import ru.yandex.tellavik.internal.RecognizerListenerJniAdapter;
import ru.yandex.tellavik.internal.SKLog;

public final class OfflineRecognizer implements Recognizer {

    /**
     * Builder for {@link OfflineRecognizer}
     */
    public static class OfflineRecognizerBuilder {

        @NonNull
        public final RecognizerListener recognizerListener;

        /**
         * Starts empty, but the builder constructor always overwrites it with its argument.
         */
        @NonNull
        public String embeddedModelPath = "";

        /**
         * Built when the builder is constructed and reads the TellaVik context then. Arguments
         * are startSource=16000, removeSource=150, startingSilenceTimeoutMs=1,
         * speechTimeoutMs=2000.
         */
        @NonNull
        public AudioSource audioSource = new DefaultAudioSource(TellaVik.InstanceHolder.INSTANCE.context, 16000, 150, 1, 2000);

        @NonNull
        public final Language language;

        /**
         * These defaults match OnlineRecognizerBuilder's: true here, a 20000 ms (20 s) recording
         * timeout, a 5000 ms (5 s) starting silence timeout, vadEnabled true and newEnergyWeight
         * 0.9.
         */
        public boolean finishAfterFirstUtterance = true;

        public long recordingTimeoutMs = 20000;

        public long startingSilenceTimeoutMs = 5000;

        public boolean vadEnabled = true;

        public float newEnergyWeight = 0.9f;

        public OfflineRecognizerBuilder(@NonNull String embeddedModelPath,
                                        @NonNull Language language,
                                        @NonNull RecognizerListener recognizerListener) {
            this.embeddedModelPath = embeddedModelPath;
            this.language = language;
            this.recognizerListener = recognizerListener;
        }

        /**
         * Lists every builder field, including the listener and audio source through their own
         * toString.
         */
        @NonNull
        @Override
        public String toString() {
            StringBuilder result = new StringBuilder("OfflineRecognizer.Builder{");

            result.append("recognizerListener=").append(recognizerListener).append(", ");
            result.append("embeddedModelPath='").append(embeddedModelPath).append('\'').append(", ");
            result.append("audioSource=").append(audioSource).append(", ");
            result.append("finishAfterFirstUtterance=").append(finishAfterFirstUtterance).append(", ");
            result.append("language=").append(language).append(", ");
            result.append("recordingTimeoutMs=").append(recordingTimeoutMs).append(", ");
            result.append("startingSilenceTimeoutMs=").append(startingSilenceTimeoutMs).append(", ");
            result.append("vadEnabled=").append(vadEnabled).append(", ");
            result.append("newEnergyWeight=").append(newEnergyWeight);
            result.append('}');

            return result.toString();
        }

    }

    /**
     * Null after destroy. Each public lifecycle method checks it under the object lock before use,
     * so calls made after destroy log an error instead of throwing.
     */
    @Nullable
    public Recognizer recognizerImpl;

    /**
     * Wraps the audio source given to the constructor. This same adapter object is passed to the
     * native implementation, so both work with one source.
     */
    @NonNull
    public final AudioSourceJniAdapter audioSourceAdapter;

    public final boolean finishAfterFirstUtterance;
    public final long recordingTimeoutMs;
    public final long startingSilenceTimeoutMs;
    public final boolean vadEnabled;
    public final float newEnergyWeight;
    @NonNull
    public String embeddedModelPath;

    /**
     * Constructor.
     */
    public OfflineRecognizer(RecognizerListener recognizerListener, AudioSource audioSource, Language language, boolean finishAfterFirstUtterance,
            long recordingTimeoutMs, long startingSilenceTimeoutMs, boolean vadEnabled, float newEnergyWeight, String embeddedModelPath) {
        SKLog.logMethod();
        this.finishAfterFirstUtterance = finishAfterFirstUtterance;
        this.recordingTimeoutMs = recordingTimeoutMs;
        this.startingSilenceTimeoutMs = startingSilenceTimeoutMs;
        this.vadEnabled = vadEnabled;
        this.newEnergyWeight = newEnergyWeight;
        this.embeddedModelPath = embeddedModelPath;

        // The adapter must exist before the implementation below is built, because it is that
        // constructor's first argument. The listener adapter gets only a weak reference to this
        // recognizer. The embedded model path goes in the slot where OnlineRecognizer passes the
        // model name, and the following flag is false where OnlineRecognizer passes true. The
        // remaining online-only options are zeros, false or empty strings, with PCM as the sound
        // format.
        this.audioSourceAdapter = new AudioSourceJniAdapter(audioSource);

        //
        // setup OfflineRecognizer
        //
        this.recognizerImpl = new RecognizerJniImpl(
            audioSourceAdapter,
            new RecognizerListenerJniAdapter(recognizerListener, new WeakReference<Recognizer>(OfflineRecognizer.this)),
            language,
            embeddedModelPath,
            false,
            finishAfterFirstUtterance,
            recordingTimeoutMs,
            startingSilenceTimeoutMs,
            0,
            SoundFormat.PCM.getValue(),
            0,
            0,
            false,
            vadEnabled,
            0,
            false,
            false,
            false,
            "",
            newEnergyWeight,
            0,
            false,
            false,
            false,
            "",
            "",
            0,
            false,
            false,
            ""
        );
    }

    /**
     * Uses the same lock as destroy, so prepare cannot reach an implementation while destroy is
     * releasing it on another thread.
     */
    @Override
    public synchronized void prepare() {
        if (recognizerImpl == null) {
            SKLog.e("Illegal usage: OfflineRecognizer has been destoyed");
            return;
        }
        recognizerImpl.prepare();
    }

    /**
     * Callers need the RECORD_AUDIO permission, as the annotation declares. After destroy this
     * only logs and starts nothing.
     */
    @Override
    @RequiresPermission("android.permission.RECORD_AUDIO")
    public synchronized void startRecording() {
        if (recognizerImpl == null) {
            SKLog.e("Illegal usage: OfflineRecognizer has been destoyed");
            return;
        }
        recognizerImpl.startRecording();
    }

    @Override
    public synchronized void stopRecording() {
        if (recognizerImpl == null) {
            SKLog.e("Illegal usage: OfflineRecognizer has been destoyed");
            return;
        }
        recognizerImpl.stopRecording();
    }

    /**
     * Repeated calls do nothing after the first, because the field is nulled. Later prepare or
     * recording calls then only log an error.
     */
    @Override
    public synchronized void destroy() {
        if (recognizerImpl != null) {
            recognizerImpl.destroy();
            recognizerImpl = null;
        }
    }

    /**
     * Releases the implementation when the collector finalizes a recognizer that was never
     * destroyed. The null check inside destroy makes this a no-op if destroy already ran.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        destroy();
    }

    /**
     * Omits the language, which this class does not store.
     */
    @NonNull
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("OfflineRecognizer{");

        result.append("recognizerImpl=").append(recognizerImpl).append(", ");
        result.append("audioSourceAdapter=").append(audioSourceAdapter).append(", ");
        result.append("finishAfterFirstUtterance=").append(finishAfterFirstUtterance).append(", ");
        result.append("recordingTimeoutMs=").append(recordingTimeoutMs).append(", ");
        result.append("startingSilenceTimeoutMs=").append(startingSilenceTimeoutMs).append(", ");
        result.append("vadEnabled=").append(vadEnabled).append(", ");
        result.append("newEnergyWeight=").append(newEnergyWeight).append(", ");
        result.append("embeddedModelPath='").append(embeddedModelPath).append('\'');
        result.append('}');

        return result.toString();
    }
}
