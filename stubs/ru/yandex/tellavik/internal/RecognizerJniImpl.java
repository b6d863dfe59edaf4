package ru.yandex.tellavik.internal;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import ru.yandex.tellavik.Error;
import ru.yandex.tellavik.Language;
import ru.yandex.tellavik.Recognition;
import ru.yandex.tellavik.Recognizer;

/**
 * Stand-in for the speech engine's native recognizer, which is not rebuilt here. It hears no
 * audio: each recording answers with the next result that a run or a test put in
 * {@link #results}, or with a no-speech error when there is none. Callbacks arrive on the main
 * looper in the engine's order: the final result comes before the recording is done.
 */
public class RecognizerJniImpl implements Recognizer {

    /** Results for the coming recordings, in order. */
    public static final Queue<Recognition> results = new ConcurrentLinkedQueue<>();

    @NonNull
    private final RecognizerListenerJniAdapter listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean recording;
    private boolean destroyed;

    public RecognizerJniImpl(AudioSourceJniAdapter audioSource, @NonNull RecognizerListenerJniAdapter listener,
            Language language, String model, boolean isOnline, boolean finishAfterFirstUtterance,
            long recordingTimeoutMs, long startingSilenceTimeoutMs, long waitForResultTimeoutMs,
            int soundFormat, int encodingBitrate, int encodingComplexity, boolean disableAntimat,
            boolean vadEnabled, long silenceBetweenUtterancesMs, boolean enablePunctuation,
            boolean requestBiometry, boolean enabledMusicRecognition, String grammar, float newEnergyWeight,
            long waitAfterFirstUtteranceTimeoutMs, boolean enableCapitalization, boolean enableManualPunctuation,
            boolean resetStartingSilenceTimeoutOnLocalVad, String grammarPath, String serverUrl,
            long socketConnectionTimeoutMs, boolean enablePortionsWriter, boolean recognizeMusicOnly,
            String extraParameter) {
        this.listener = listener;
    }

    @Override
    public synchronized void prepare() {
        if (!destroyed) {
            handler.post(listener::onRecognizerPrepared);
        }
    }

    @Override
    public synchronized void startRecording() {
        if (destroyed || recording) {
            return;
        }
        recording = true;
        handler.post(listener::onRecordingStarted);
        final Recognition result = results.poll();
        if (result == null) {
            handler.post(() -> listener.onError(new Error(Error.ERROR_NO_SPEECH, "No speech detected")));
            return;
        }
        handler.post(listener::onSpeechStarted);
        handler.post(listener::onSpeechEnded);
        handler.post(() -> listener.onFinalResult(result, true));
        stopRecording();
    }

    @Override
    public synchronized void stopRecording() {
        if (recording) {
            recording = false;
            handler.post(listener::onRecordingDone);
        }
    }

    @Override
    public synchronized void destroy() {
        destroyed = true;
        recording = false;
        handler.removeCallbacksAndMessages(null);
    }
}
