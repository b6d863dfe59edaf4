/*
 * Creates the recognizer for the speech fragment from the shared settings. An activity with an
 * embedded model path gets an offline recognizer; otherwise an online one is configured from
 * SpeechOptions. An online recognizer gets a custom DefaultAudioSource only when a context exists,
 * the music stream volume is non-zero and sounds are enabled, and ENHANCED mode wraps that source
 * in echo cancellation. As side effects it sets the inherited echoCanceller (enhanced mode only)
 * and keepAlive (online branch only).
 */
package ru.yandex.tellavik.gui;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import config.SpeechOptions;
import ru.yandex.tellavik.AudioProcessingMode;
import ru.yandex.tellavik.AudioSource;
import ru.yandex.tellavik.DefaultAudioSource;
import ru.yandex.tellavik.EchoCancellingAudioSource;
import ru.yandex.tellavik.OfflineRecognizer;
import ru.yandex.tellavik.OnlineRecognizer;
import ru.yandex.tellavik.Recognizer;

public final class RecognizerFragment extends BaseSpeakFragment {

    @Override
    @NonNull
    public Recognizer createRecognizer(@NonNull final SpeechOptions settings) {
        final RecognizerActivity activity = getRecognizerActivity();
        String embeddedModelPath = activity.embeddedModelPath;
        // A non-null path selects the offline branch, which ignores the model, grammar, server URL
        // and the other online flags.
        if (embeddedModelPath != null) {
            final OfflineRecognizer.OfflineRecognizerBuilder builder;
            builder = new OfflineRecognizer.OfflineRecognizerBuilder(
                    embeddedModelPath,
                    settings.language,
                    new RecognizerListenerImpl()
            );
            builder.newEnergyWeight = 0.9F;
            // The recognizer is built straight from the builder's fields. Any field not set here
            // keeps the builder's default value.
            return new OfflineRecognizer(
                    builder.recognizerListener,
                    builder.audioSource,
                    builder.language,
                    builder.finishAfterFirstUtterance,
                    builder.recordingTimeoutMs,
                    builder.startingSilenceTimeoutMs,
                    builder.vadEnabled,
                    builder.newEnergyWeight,
                    builder.embeddedModelPath
            );
        } else {
            final Context context = getContext();
            Recognizer recognizer;
            // A null context short-circuits the check before getSystemService is called. Muted
            // music volume or disabled sounds also leave the builder's default audio source in
            // place.
            boolean useCustomAudioSource = context != null
                    && ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                            .getStreamVolume(AudioManager.STREAM_MUSIC) != 0
                    && SpeechOptions.DefaultsHolder.INSTANCE.soundsEnabled;
            final OnlineRecognizer.OnlineRecognizerBuilder builder;
            // A non-empty custom grammar wins over the model. A grammar that was missing from the
            // intent was stored as an empty string, so it selects the model.
            if (!TextUtils.isEmpty(settings.customGrammar)) {
                builder = new OnlineRecognizer.OnlineRecognizerBuilder(
                        settings.language,
                        settings.customGrammar,
                        new RecognizerListenerImpl()
                );
            } else {
                builder = new OnlineRecognizer.OnlineRecognizerBuilder(
                        settings.language,
                        settings.model,
                        new RecognizerListenerImpl()
                );
            }
            builder.disableAntimat = false;
            builder.enableCapitalization = settings.enableCapitalization;
            builder.enablePunctuation = settings.enablePunctuation;
            builder.requestBiometry = settings.requestBiometry;
            // Uses the same energy weight of 0.9 as the offline branch.
            builder.newEnergyWeight = 0.9F;
            builder.usePlatformRecognizer = settings.allowPlatformRecognizer;
            builder.enabledMusicRecognition = settings.enableMusicRecognition;
            builder.serverUrl = settings.uniproxyUrl;
            builder.recognizeMusicOnly = settings.recognizeMusicOnly;
            if (useCustomAudioSource) {
                AudioSource audioSource = new DefaultAudioSource(
                        context,
                        16000,
                        150,
                        1,
                        2000
                );
                // Only ENHANCED mode wraps the source. The wrapper is stored in echoCanceller and
                // also becomes the source handed to the builder.
                if (AudioProcessingMode.ENHANCED.equals(settings.audioProcessingMode)) {
                    echoCanceller = new EchoCancellingAudioSource(audioSource);
                    audioSource = echoCanceller;
                }
                builder.audioSource = audioSource;
            }
            final OnlineRecognizer onlineRecognizer = builder.build();
            // keepAlive follows whether the built recognizer ended up using the platform
            // recognizer.
            keepAlive = onlineRecognizer.usePlatformRecognizer;
            recognizer = onlineRecognizer;
            return recognizer;
        }
    }
}
