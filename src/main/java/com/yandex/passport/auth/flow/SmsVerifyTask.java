package com.yandex.passport.auth.flow;

import com.yandex.passport.internal.ui.domik.BaseTrack;

/**
 * Checks the entered SMS code with the server for the track. A correct code ends loading and goes
 * to onSmsCorrect with the track; a failure goes to the view model's handleError.
 */
public final class SmsVerifyTask<T extends BaseTrack> implements Runnable {
    public final SmsVerifyViewModel<T> viewModel;
    public final T track;
    public final String code;
    public final boolean disableClearOnError;

    public SmsVerifyTask(SmsVerifyViewModel<T> viewModel, T track, String code, boolean disableClearOnError) {
        this.viewModel = viewModel;
        this.track = track;
        this.code = code;
        this.disableClearOnError = disableClearOnError;
    }

    @Override
    public final void run() {
        try {
            viewModel.clientChooser.getBackendClient(track.requireEnvironment())
                    .confirmCode(track.requireTrackId(), code, disableClearOnError);
        } catch (Exception e) {
            viewModel.handleError(e);
            return;
        }
        viewModel.loading.postValue(false);
        viewModel.onSmsCorrect.invoke(track);
    }
}
