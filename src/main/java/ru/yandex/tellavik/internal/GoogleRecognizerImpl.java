/*
 * Connects the platform's SpeechRecognizer to the library's Recognizer interface. It creates the
 * platform recognizer when first needed, starts it with a free-form intent, and turns each
 * platform callback into the matching RecognizerListenerAdapter call. The instance is its own
 * RecognitionListener, so platform events arrive here and are passed on to listener.
 * speechRecognizer is null before prepare succeeds and after destroy, and each command checks it
 * first. Because startRecording prepares on demand, callers need not call prepare first.
 */
package ru.yandex.tellavik.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import ru.yandex.tellavik.Error;
import ru.yandex.tellavik.Recognition;
import ru.yandex.tellavik.RecognitionHypothesis;
import ru.yandex.tellavik.Recognizer;
import ru.yandex.tellavik.TellaVik;

/**
 * Recognizes through the platform's SpeechRecognizer, for devices where the app allows it.
 */
public class GoogleRecognizerImpl implements Recognizer, RecognitionListener {

    @NonNull
    private final String language;
    @NonNull
    private final RecognizerListenerAdapter listener;
    private final boolean vadEnabled;
    @Nullable
    private SpeechRecognizer speechRecognizer;

    public GoogleRecognizerImpl(@NonNull String language, @NonNull RecognizerListenerAdapter listener, boolean vadEnabled) {
        this.language = language;
        this.listener = listener;
        this.vadEnabled = vadEnabled;
    }

    @Override
    public void prepare() {
        // The context comes from the shared TellaVik instance. With no context, or no platform
        // recognition service, an audio error is reported and no recognizer is created.
        final Context context = TellaVik.InstanceHolder.INSTANCE.context;
        if (context == null || !SpeechRecognizer.isRecognitionAvailable(context)) {
            listener.onError(new Error(Error.ERROR_AUDIO, "Platform recognizer is not available"));
            return;
        }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        speechRecognizer.setRecognitionListener(this);
        listener.onRecognizerPrepared();
    }

    @Override
    public void startRecording() {
        // Prepares when needed. If that fails, the error has already been reported, and the second
        // check returns without starting anything.
        if (speechRecognizer == null) {
            prepare();
        }
        if (speechRecognizer == null) {
            return;
        }
        final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        // Only final results are requested, which is why onPartialResults does nothing.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false);
        // Without VAD, the silence length is set as high as it can go. This asks the platform not
        // to end the utterance on a pause.
        if (!vadEnabled) {
            intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, Long.MAX_VALUE);
        }
        speechRecognizer.startListening(intent);
    }

    @Override
    public void stopRecording() {
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }

    @Override
    public void destroy() {
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            // Clearing the field lets a later startRecording create a fresh recognizer.
            speechRecognizer = null;
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        listener.onRecordingStarted();
    }

    @Override
    public void onBeginningOfSpeech() {
        listener.onSpeechStarted();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        listener.onPowerUpdate(rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        // End of speech is reported as two events, speech ended and then recording done, in that
        // order.
        listener.onSpeechEnded();
        listener.onRecordingDone();
    }

    @Override
    public void onError(int error) {
        // The platform's code is passed on unchanged as the Error code.
        listener.onError(new Error(error, "Platform recognizer error " + error));
    }

    @Override
    public void onResults(Bundle results) {
        final ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        final float[] scores = results.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES);
        // Texts and scores are parallel arrays. A missing text list gives no hypotheses. A missing
        // or shorter score array gives 0: for example, three texts with two scores leave the third
        // at 0.
        final int count = texts == null ? 0 : texts.size();
        final RecognitionHypothesis[] hypotheses = new RecognitionHypothesis[count];
        for (int i = 0; i < count; i++) {
            hypotheses[i] = new RecognitionHypothesis(texts.get(i), scores != null && i < scores.length ? scores[i] : 0f);
        }
        // The platform gives no request id or biometry, so these are empty and null, and the flag
        // passed is always true.
        listener.onFinalResult(new Recognition(hypotheses, "", null), true);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
