package com.yandex.passport.auth.flow;

import androidx.annotation.NonNull;

import com.yandex.passport.async.Task;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.routing.DomikTrack;

/**
 * Checks with the sign-in server that the login the track carries may be taken. A free login goes
 * to the callback with the track; the server's validation error or a failure goes to errors.
 */
public final class UserInfoTask extends BaseViewModel2 {
    @NonNull
    public final ClientChooser clientChooser;
    @NonNull
    public final CommonErrors commonErrors;
    @NonNull
    public final ResultCallback callback;

    public interface ResultCallback {
        void onSuccess(@NonNull DomikTrack track);
    }

    public UserInfoTask(@NonNull ClientChooser clientChooser, @NonNull CommonErrors errors, @NonNull ResultCallback callback) {
        this.clientChooser = clientChooser;
        this.commonErrors = errors;
        this.callback = callback;
    }

    public void startLoad(@NonNull DomikTrack track) {
        loading.postValue(Boolean.TRUE);
        addCanceller(Task.executeAsync(() -> load(track)));
    }

    private void load(@NonNull DomikTrack track) {
        try {
            String validationError = clientChooser.getBackendClient(track.requireEnvironment())
                    .requestMagicLink(track.requireTrackId(), String.valueOf(track.getLogin()));
            if (validationError == null) {
                callback.onSuccess(track);
            } else {
                errors.postValue(new EventError(validationError));
            }
        } catch (Exception e) {
            errors.postValue(commonErrors.exceptionToErrorCode(e));
        }
        loading.postValue(Boolean.FALSE);
    }
}
