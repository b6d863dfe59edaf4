package app.callbacks2;

import app.android.res.BaseObserver;

import java.util.concurrent.TimeUnit;

import kotlin.Triple;

import app.state2.StateLiveDataHelper;

import ru.syreno.domain.viewmodel.VoiceRecognitionViewModel;
import ru.yandex.tellavik.Language;
import ru.yandex.tellavik.OnlineModel;

/**
 * Starts a new recognizer for each emitted item and reports failures to the view model's state.
 */
public final class VoiceRecognitionObserver extends BaseObserver {

    public final VoiceRecognitionViewModel viewModel;

    public VoiceRecognitionObserver(VoiceRecognitionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable error) {
        nl.g_2.f(error, "error");
        // The error is recorded on the state before the deactivated event is sent.
        StateLiveDataHelper.setError(viewModel.getState(), error);
        viewModel.sendDeactivatedEvent();
    }

    @Override
    public void onNext(Object obj) {
        // The triple holds the primary value, the secondary value and an optional grammar.
        Triple item = (Triple) obj;
        nl.g_2.f(item, "item");
        String first = (String) item.getFirst();
        String second = (String) item.getSecond();
        String grammar = (String) item.getThird();
        this.viewModel.getTellaVik().setPrimaryValue(first);
        this.viewModel.getTellaVik().setSecondaryValue(second);
        VoiceRecognitionViewModel viewModel = this.viewModel;
        ru.yandex.tellavik.l_2.a_2 builder = new ru.yandex.tellavik.l_2.a_2(Language.RUSSIAN, OnlineModel.QUERIES, viewModel);
        builder.o = false;
        // Durations are given in milliseconds: 10 s is 10000, and below 2000, 1000 and 3000.
        builder.d = TimeUnit.MILLISECONDS.convert(10L, TimeUnit.SECONDS);
        builder.t = viewModel.voiceRecognitionSettings.usePlatformRecognizer();
        builder.e = TimeUnit.MILLISECONDS.convert(2L, TimeUnit.SECONDS);
        builder.m = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.SECONDS);
        builder.s = TimeUnit.MILLISECONDS.convert(3L, TimeUnit.SECONDS);
        builder.c = false;
        // The grammar is set only when the item provides one; otherwise the builder keeps its own
        // value.
        if (grammar != null) {
            builder.w = grammar;
        }
        ru.yandex.tellavik.l_2 recognizer = builder.a();
        recognizer.startRecording();
        // The recognizer is stored only after recording has started.
        viewModel.recognizer = recognizer;
    }
}
