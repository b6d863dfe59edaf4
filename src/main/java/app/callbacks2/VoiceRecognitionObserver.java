/*
 * For each triple of uuid, device id and optional grammar, sets the recognition client's ids,
 * builds an online recognizer for Russian queries, starts recording and stores the recognizer on
 * the view model. On error it puts the error into the view model's state and sends the deactivated
 * event.
 */
package app.callbacks2;

import app.android.res.BaseObserver;

import java.util.concurrent.TimeUnit;

import kotlin.Triple;

import app.state2.StateLiveDataHelper;

import ru.syreno.domain.viewmodel.VoiceRecognitionViewModel;
import ru.yandex.tellavik.Language;
import ru.yandex.tellavik.OnlineModel;

public final class VoiceRecognitionObserver extends BaseObserver {

    public final VoiceRecognitionViewModel viewModel;

    public VoiceRecognitionObserver(VoiceRecognitionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        StateLiveDataHelper.setError(viewModel.getState(), error);
        viewModel.sendDeactivatedEvent();
    }

    @Override
    public void onNext(Object obj) {
        Triple item = (Triple) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        String first = (String) item.getFirst();
        String second = (String) item.getSecond();
        String grammar = (String) item.getThird();
        // The ids are set on the client before the recognizer is built.
        this.viewModel.getTellaVik().setUuid(first);
        this.viewModel.getTellaVik().setDeviceId(second);
        VoiceRecognitionViewModel viewModel = this.viewModel;
        ru.yandex.tellavik.OnlineRecognizer.OnlineRecognizerBuilder builder = new ru.yandex.tellavik.OnlineRecognizer.OnlineRecognizerBuilder(Language.RUSSIAN, OnlineModel.QUERIES, viewModel);
        builder.enablePunctuation = false;
        // Timeouts are converted to milliseconds: 10 s gives 10000, and the next settings are
        // 2000, 1000 and 3000.
        builder.recordingTimeoutMs = TimeUnit.MILLISECONDS.convert(10L, TimeUnit.SECONDS);
        // The platform recognizer is chosen whenever the settings are not in primary mode.
        builder.usePlatformRecognizer = !viewModel.voiceRecognitionSettings.isPrimaryMode();
        builder.startingSilenceTimeoutMs = TimeUnit.MILLISECONDS.convert(2L, TimeUnit.SECONDS);
        builder.silenceBetweenUtterancesMs = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.SECONDS);
        builder.waitAfterFirstUtteranceTimeoutMs = TimeUnit.MILLISECONDS.convert(3L, TimeUnit.SECONDS);
        builder.enableCapitalization = false;
        // A null grammar leaves the builder's default grammar in place.
        if (grammar != null) {
            builder.grammar = grammar;
        }
        ru.yandex.tellavik.OnlineRecognizer recognizer = builder.build();
        recognizer.startRecording();
        // Each emission builds a new recognizer and overwrites the one stored before.
        viewModel.recognizer = recognizer;
    }
}
