/*
 * Online speech recognizer that picks one of two implementations in its constructor and forwards
 * lifecycle calls to it. With usePlatformRecognizer set, it builds that implementation from the
 * language value, a listener adapter and vadEnabled. Otherwise it builds the native-backed one
 * from an audio source adapter, a JNI listener adapter and the full settings list. Either listener
 * adapter holds this recognizer through a weak reference. The builder fills in fixed values for
 * several constructor arguments. prepare, startRecording, stopRecording and destroy share the
 * object lock, and calls after destroy only log an error.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import java.lang.ref.WeakReference;
import java.util.List;

import ru.yandex.tellavik.internal.AudioSourceJniAdapter;
import ru.yandex.tellavik.internal.GoogleRecognizerImpl;
import ru.yandex.tellavik.internal.RecognizerJniImpl;
import ru.yandex.tellavik.internal.RecognizerListenerAdapter;
import ru.yandex.tellavik.internal.RecognizerListenerJniAdapter;
import ru.yandex.tellavik.internal.SKLog;

public final class OnlineRecognizer implements Recognizer {

    /**
     * Listener for OnlineRecognizer
     */
    public interface OnlineRecognizerListener {

        void onReady();

        /**
         * @param rawUtterance Raw utterance, may be null.
         * @param hypotheses List of hypotheses.
         */
        void onHypothesis(@Nullable String rawUtterance, List<String> hypotheses);

    }

    /**
     * Builder for {@link OnlineRecognizer}
     */
    public static class OnlineRecognizerBuilder {

        @NonNull
        public final RecognizerListener recognizerListener;

        @NonNull
        public final Language language;

        /**
         * Set by both builder constructors; the grammar constructor fills it with a model named
         * onthefly. If it is set to null afterwards, the recognizer passes an empty model name to
         * the native implementation.
         */
        @Nullable
        public OnlineModel onlineModel;

        /**
         * Built when the builder is constructed and reads the TellaVik context then. Arguments
         * are startSource=16000, removeSource=150, startingSilenceTimeoutMs=1,
         * speechTimeoutMs=2000.
         */
        @NonNull
        public AudioSource audioSource = new DefaultAudioSource(TellaVik.InstanceHolder.INSTANCE.context, 16000, 150, 1, 2000);

        /**
         * OPUS by default, where the offline recognizer always passes PCM. The format's getValue
         * result is what reaches the native implementation.
         */
        @NonNull
        public SoundFormat soundFormat = SoundFormat.OPUS;

        /**
         * Stays empty unless the grammar constructor is used. It is passed to the native
         * implementation unchanged.
         */
        @NonNull
        public String grammar = "";

        public boolean vadEnabled = true;

        /**
         * With the next two defaults this matches the offline builder: true, 20000 ms (20 s) and
         * 5000 ms (5 s).
         */
        public boolean finishAfterFirstUtterance = true;

        public long recordingTimeoutMs = 20000;

        public long startingSilenceTimeoutMs = 5000;

        public float newEnergyWeight = 0.9f;

        /**
         * Passed as encodingBitrate. build always pairs it with an encodingComplexity of 0.
         */
        public int encodingBitrate = 24000;

        public boolean disableAntimat = false;

        /**
         * The 0 ms gap and the 10000 ms (10 s) waitAfterFirstUtteranceTimeoutMs below reach only
         * the native implementation.
         */
        public long silenceBetweenUtterancesMs = 0;

        public long waitAfterFirstUtteranceTimeoutMs = 10000;

        public boolean enableCapitalization = false;

        public boolean enablePunctuation = true;

        public boolean requestBiometry = false;

        public boolean enabledMusicRecognition = false;

        public boolean recognizeMusicOnly = false;

        /**
         * When true, the platform implementation receives no audio source and no settings other
         * than the language and vadEnabled.
         */
        public boolean usePlatformRecognizer = false;

        /**
         * Passed to the native implementation, but not stored on the recognizer and not shown in
         * its toString.
         */
        public boolean resetStartingSilenceTimeoutOnLocalVad = true;

        /**
         * grammarPath, serverUrl and extraParameter reach only the native implementation. They are
         * not kept as recognizer fields and are not shown in either toString.
         */
        @NonNull
        public String grammarPath = "";

        @NonNull
        public String serverUrl = "wss://uniproxy.alice.yandex.net/uni.ws";

        @NonNull
        public String extraParameter = "";

        public OnlineRecognizerBuilder(@NonNull Language language, @NonNull OnlineModel onlineModel, @NonNull RecognizerListener recognizerListener) {
            this.language = language;
            this.onlineModel = onlineModel;
            this.recognizerListener = recognizerListener;
        }

        /**
         * Uses a model named onthefly together with the given grammar; both go to the native
         * implementation.
         */
        public OnlineRecognizerBuilder(@NonNull Language language, @NonNull String grammar, @NonNull RecognizerListener recognizerListener) {
            String onTheFlyModel = "onthefly";
            this.language = language;
            this.onlineModel = new OnlineModel(onTheFlyModel);
            this.recognizerListener = recognizerListener;

            this.grammar = grammar;
        }

        /**
         * Passes the builder fields plus fixed values: waitForResultTimeoutMs 12000,
         * encodingComplexity 0, enableManualPunctuation false, socketConnectionTimeoutMs 5000,
         * enablePortionsWriter false and a null UnusedOptions. Each call creates a new recognizer
         * from the current field values.
         */
        @NonNull
        public OnlineRecognizer build() {
            return new OnlineRecognizer(recognizerListener, audioSource, language, onlineModel, finishAfterFirstUtterance,
                    recordingTimeoutMs, startingSilenceTimeoutMs, 12000L, soundFormat, encodingBitrate, 0, disableAntimat,
                    vadEnabled, silenceBetweenUtterancesMs, enablePunctuation, requestBiometry, enabledMusicRecognition,
                    grammar, newEnergyWeight, waitAfterFirstUtteranceTimeoutMs, usePlatformRecognizer,
                    enableCapitalization, false, resetStartingSilenceTimeoutOnLocalVad, grammarPath, serverUrl, 5000L,
                    false, recognizeMusicOnly, extraParameter, null);
        }

        /**
         * Prints the fixed build values 12000, 0, false and 5000 as literals, so they have to be
         * changed together with build.
         */
        @NonNull
        @Override
        public String toString() {
            StringBuilder result = new StringBuilder("OnlineRecognizer.Builder{");

            result.append("language=").append(language).append(", ");
            result.append("onlineModel=").append(onlineModel).append(", ");
            result.append("finishAfterFirstUtterance=").append(finishAfterFirstUtterance).append(", ");
            result.append("recordingTimeout=").append(recordingTimeoutMs).append(", ");
            result.append("startingSilenceTimeout=").append(startingSilenceTimeoutMs).append(", ");
            result.append("waitForResultTimeout=").append(12000).append(", ");
            result.append("recognizerListener=").append(recognizerListener).append(", ");
            result.append("audioSource=").append(audioSource).append(", ");
            result.append("soundFormat=").append(soundFormat).append(", ");
            result.append("encodingBitrate=").append(encodingBitrate).append(", ");
            result.append("encodingComplexity=").append(0).append(", ");
            result.append("disableAntimat=").append(disableAntimat).append(", ");
            result.append("vadEnabled=").append(vadEnabled).append(", ");
            result.append("silenceBetweenUtterancesMs=").append(silenceBetweenUtterancesMs).append(", ");
            result.append("enablePunctuation=").append(enablePunctuation).append(", ");
            result.append("requestBiometry=").append(requestBiometry).append(", ");
            result.append("enabledMusicRecognition=").append(enabledMusicRecognition).append(", ");
            result.append("recognizeMusicOny=").append(recognizeMusicOnly).append(", ");
            result.append("grammar=").append(grammar).append(", ");
            result.append("enableCapitalization=").append(enableCapitalization).append(", ");
            result.append("enableManualPunctuation=").append(false).append(", ");
            result.append("newEnergyWeight=").append(newEnergyWeight).append(", ");
            result.append("waitAfterFirstUtteranceTimeoutMs=").append(waitAfterFirstUtteranceTimeoutMs).append(", ");
            result.append("usePlatformRecognizer=").append(usePlatformRecognizer).append(", ");
            result.append("resetStartingSilenceTimeoutOnLocalVad=").append(resetStartingSilenceTimeoutOnLocalVad).append(", ");
            result.append("socketConnectionTimeoutMs=").append(5000);
            result.append('}');

            return result.toString();
        }
    }

    /**
     * Null after destroy. Every public lifecycle method checks it under the object lock before
     * use.
     */
    @Nullable
    public Recognizer recognizerImpl;

    /**
     * May be null; the constructor turns a null model into an empty model name.
     */
    @Nullable
    public OnlineModel onlineModel;

    /**
     * Wraps the given audio source. The native implementation reads audio through this same
     * object.
     */
    @NonNull
    public final AudioSourceJniAdapter audioSourceAdapter;

    @NonNull
    public final String grammar;

    @NonNull
    public final Language language;
    public final boolean finishAfterFirstUtterance;
    public final long recordingTimeoutMs;
    public final long startingSilenceTimeoutMs;
    /**
     * Comes from build as 12000 ms; kept here so toString can show it.
     */
    public final long waitForResultTimeoutMs;
    @NonNull
    public final SoundFormat soundFormat;
    public final int encodingComplexity;
    public final int encodingBitrate;
    public final boolean disableAntimat;
    public final boolean vadEnabled;
    public final float newEnergyWeight;
    public final long waitAfterFirstUtteranceTimeoutMs;
    public final boolean usePlatformRecognizer;
    public final long silenceBetweenUtterancesMs;
    public final boolean requestBiometry;
    public final boolean enabledMusicRecognition;
    public final boolean recognizeMusicOnly;
    public final boolean enableCapitalization;
    public final boolean enablePunctuation;
    public final boolean enableManualPunctuation;
    public final long socketConnectionTimeoutMs;

    /**
     * Constructor.
     */
    public OnlineRecognizer(RecognizerListener recognizerListener, AudioSource audioSource, Language language, OnlineModel onlineModel,
            boolean finishAfterFirstUtterance, long recordingTimeoutMs, long startingSilenceTimeoutMs, long waitForResultTimeoutMs, SoundFormat soundFormat,
            int encodingBitrate, int encodingComplexity, boolean disableAntimat, boolean vadEnabled, long silenceBetweenUtterancesMs, boolean enablePunctuation,
            boolean requestBiometry, boolean enabledMusicRecognition, String grammar, float newEnergyWeight, long waitAfterFirstUtteranceTimeoutMs,
            boolean usePlatformRecognizer, boolean enableCapitalization, boolean enableManualPunctuation, boolean resetStartingSilenceTimeoutOnLocalVad,
            String grammarPath, String serverUrl, long socketConnectionTimeoutMs, boolean enablePortionsWriter, boolean recognizeMusicOnly,
            String extraParameter, UnusedOptions unusedOptions) {
        // Stores the settings first and builds the implementation last.
        // resetStartingSilenceTimeoutOnLocalVad, grammarPath, serverUrl, enablePortionsWriter and
        // extraParameter are passed through without being stored.
        SKLog.logMethod();
        this.language = language;
        this.onlineModel = onlineModel;
        this.finishAfterFirstUtterance = finishAfterFirstUtterance;
        this.recordingTimeoutMs = recordingTimeoutMs;
        this.startingSilenceTimeoutMs = startingSilenceTimeoutMs;
        this.waitForResultTimeoutMs = waitForResultTimeoutMs;
        this.soundFormat = soundFormat;
        this.encodingComplexity = encodingComplexity;
        this.encodingBitrate = encodingBitrate;
        this.disableAntimat = disableAntimat;
        this.vadEnabled = vadEnabled;
        this.silenceBetweenUtterancesMs = silenceBetweenUtterancesMs;
        this.enableCapitalization = enableCapitalization;
        this.enablePunctuation = enablePunctuation;
        this.enableManualPunctuation = enableManualPunctuation;
        this.requestBiometry = requestBiometry;

        // Created before the implementation, because the native branch takes it as its first
        // argument.
        this.audioSourceAdapter = new AudioSourceJniAdapter(audioSource);

        this.enabledMusicRecognition = enabledMusicRecognition;

        // The same object as the field, under a local name used in the native branch.
        AudioSourceJniAdapter audioSourceImpl = audioSourceAdapter;
        this.grammar = grammar;
        this.newEnergyWeight = newEnergyWeight;
        this.waitAfterFirstUtteranceTimeoutMs = waitAfterFirstUtteranceTimeoutMs;
        this.usePlatformRecognizer = usePlatformRecognizer;
        this.socketConnectionTimeoutMs = socketConnectionTimeoutMs;
        this.recognizeMusicOnly = recognizeMusicOnly;

        //
        // setup OnlineRecognizer
        //
        if (usePlatformRecognizer) {
            // This branch takes language.getValue() rather than the Language object, and
            // RecognizerListenerAdapter rather than the JNI adapter. The other branch gives the
            // native implementation the model name (empty when onlineModel is null), then the flag
            // true where the offline recognizer passes false, then the remaining settings in
            // constructor order.
            this.recognizerImpl = new GoogleRecognizerImpl(language.getValue(),
                    new RecognizerListenerAdapter(recognizerListener, new WeakReference<Recognizer>(OnlineRecognizer.this)),
                    vadEnabled);
        } else {
            // use TellaVik's impl:
            this.recognizerImpl = new RecognizerJniImpl(
                    audioSourceImpl,
                    new RecognizerListenerJniAdapter(recognizerListener, new WeakReference<Recognizer>(OnlineRecognizer.this)),
                    language,
                    onlineModel != null ? onlineModel.getName() : "",
                    true,
                    finishAfterFirstUtterance,
                    recordingTimeoutMs,
                    startingSilenceTimeoutMs,
                    waitForResultTimeoutMs,
                    soundFormat.getValue(),
                    encodingBitrate,
                    encodingComplexity,
                    disableAntimat,
                    vadEnabled,
                    silenceBetweenUtterancesMs,
                    enablePunctuation,
                    requestBiometry,
                    enabledMusicRecognition,
                    grammar,
                    newEnergyWeight,
                    waitAfterFirstUtteranceTimeoutMs,
                    enableCapitalization,
                    enableManualPunctuation,
                    resetStartingSilenceTimeoutOnLocalVad,
                    grammarPath,
                    serverUrl,
                    socketConnectionTimeoutMs,
                    enablePortionsWriter,
                    recognizeMusicOnly,
                    extraParameter
            );
        }
    }

    /**
     * Holds the same lock as destroy, so it never runs while the implementation is being
     * destroyed.
     */
    @Override
    public synchronized void prepare() {
        if (recognizerImpl == null) {
            SKLog.e("Illegal usage: OnlineRecognizer has been destoyed");
            return;
        }
        recognizerImpl.prepare();
    }

    /**
     * Requires RECORD_AUDIO, as the annotation declares. After destroy it only logs and starts
     * nothing.
     */
    @Override
    @RequiresPermission("android.permission.RECORD_AUDIO")
    public synchronized void startRecording() {
        if (recognizerImpl == null) {
            SKLog.e("Illegal usage: OnlineRecognizer has been destoyed");
            return;
        }
        recognizerImpl.startRecording();
    }

    @Override
    public synchronized void stopRecording() {
        if (recognizerImpl == null) {
            SKLog.e("Illegal usage: OnlineRecognizer has been destoyed");
            return;
        }
        recognizerImpl.stopRecording();
    }

    /**
     * After the first call the field is null, so further calls do nothing and the other lifecycle
     * methods only log an error.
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
     * destroyed. It does nothing if destroy already ran.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        destroy();
    }

    /**
     * Lists the stored settings; values that were passed through without fields do not appear.
     */
    @NonNull
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("OnlineRecognizer{");

        result.append(", language=").append(language);
        result.append(", onlineModel=").append(onlineModel);
        result.append(", finishAfterFirstUtterance=").append(finishAfterFirstUtterance);
        result.append(", recordingTimeoutMs=").append(recordingTimeoutMs);
        result.append(", startingSilence_TimeoutMs=").append(startingSilenceTimeoutMs);
        result.append(", waitForResultTimeoutMs=").append(waitForResultTimeoutMs);
        result.append(", soundFormat=").append(soundFormat);
        result.append(", encodingBitrate=").append(encodingBitrate);
        result.append(", encodingComplexity=").append(encodingComplexity);
        result.append(", disableAntimat=").append(disableAntimat);
        result.append(", vadEnabled=").append(vadEnabled);
        result.append(", silenceBetweenUtterancesMs=").append(silenceBetweenUtterancesMs);
        result.append(", enablePunctuation=").append(enablePunctuation);
        result.append(", requestBiometry=").append(requestBiometry);
        result.append(", enabledMusicRecognition=").append(enabledMusicRecognition);
        result.append(", recognizeMusicOnly=").append(recognizeMusicOnly);
        result.append(", grammar=").append(grammar);
        result.append(", enableCapitalization=").append(enableCapitalization);
        result.append(", enableManualPunctuation=").append(enableManualPunctuation);
        result.append(", newEnergyWeight=").append(newEnergyWeight);
        result.append(", waitAfterFirstUtteranceTimeoutMs=").append(waitAfterFirstUtteranceTimeoutMs);
        result.append(", usePlatformRecognizer=").append(usePlatformRecognizer);
        result.append(", socketConnectionTimeoutMs=").append(socketConnectionTimeoutMs);

        result.append('}');

        return result.toString();
    }

}
