/*
 * Submits an SMS code for any BaseTrack subtype through an SmsVerifyTask run in the background.
 * The task receives this object, the track, the code and the disableClearOnError flag.
 * submitSmsCode posts loading true and registers the task for cancellation. handleError clears
 * loading, posts the failure mapped by CommonErrors to errors and logs the raw exception.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.account.Logger2;
import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SmsVerifyViewModel<T extends BaseTrack> extends BaseViewModel2 {
    public final ClientChooser clientChooser;
    public final CommonErrors commonErrors;
    /**
     * Typed with the same T as the submitted track, so the callback gets the caller's own track
     * type.
     */
    public final Function1<T, Unit> onSmsCorrect;

    public SmsVerifyViewModel(ClientChooser clientChooser, CommonErrors errors, Function1<? super T, Unit> onSmsCorrect) {
        Intrinsics.checkNotNullParameter(clientChooser, "clientChooser");
        Intrinsics.checkNotNullParameter(errors, "errors");
        Intrinsics.checkNotNullParameter(onSmsCorrect, "onSmsCorrect");
        this.clientChooser = clientChooser;
        this.commonErrors = errors;
        this.onSmsCorrect = (Function1<T, Unit>) onSmsCorrect;
    }

    public final void submitSmsCode(T track, String code, boolean disableClearOnError) {
        Intrinsics.checkNotNullParameter(track, "track");
        Intrinsics.checkNotNullParameter(code, "code");
        // Loading is posted only after both arguments pass the null checks.
        loading.postValue(true);
        AvatarSubscription tasks = Task.runAsync(new SmsVerifyTask(this, track, code, disableClearOnError))
        ;
        Intrinsics.checkNotNullExpressionValue(tasks, "Task.executeAsync {\n    …)\n            }\n        }");
        addCanceller(tasks);
    }

    /**
     * Clears loading before posting the mapped error, so observers see loading end no later than
     * the error, then logs the raw exception.
     */
    public final void handleError(Throwable e) {
        loading.postValue(false);
        errors.postValue(this.commonErrors.exceptionToErrorCode(e));
        Logger2.logError("Verify sms error:", e);
    }
}
