/*
 * Logs in with an existing AuthTrack. loginWithTrack posts loading true, starts an
 * AuthorizeByTrackTask in the background and registers it for cancellation. The task receives this
 * object, so it can reach the login helper, the error mapper and the two callbacks stored here.
 * onSuccess takes the track with its DomikResult, and onFailure takes an EventError.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TrackLoginViewModel extends BaseViewModel2 {
    public final LoginHelper loginHelper;
    public final CommonErrors commonErrors;
    /**
     * Takes the same track that was passed to loginWithTrack together with the login result.
     */
    public final Function2<AuthTrack, DomikResult, Unit> onSuccess;
    public final Function1<EventError, Unit> onFailure;


    public TrackLoginViewModel(LoginHelper loginHelper, CommonErrors errors, Function2<? super AuthTrack, ? super DomikResult, Unit> onSuccess, Function1<? super EventError, Unit> onFailure) {
        Intrinsics.checkNotNullParameter(loginHelper, "loginHelper");
        Intrinsics.checkNotNullParameter(errors, "errors");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        this.loginHelper = loginHelper;
        this.commonErrors = errors;
        this.onSuccess = (Function2<AuthTrack, DomikResult, Unit>) onSuccess;
        this.onFailure = (Function1<EventError, Unit>) onFailure;
    }

    public final void loginWithTrack(AuthTrack track) {
        // The track is checked before loading is posted, so a null track throws on the caller's
        // thread and leaves loading unchanged.
        Intrinsics.checkNotNullParameter(track, "track");
        loading.postValue(true);
        AvatarSubscription tasks = Task.runAsync(new AuthorizeByTrackTask(this, track))
        ;
        Intrinsics.checkNotNullExpressionValue(tasks, "Task.executeAsync {\n    …)\n            }\n        }");
        // Registering the task lets cancelAll stop the login together with any other task of this
        // view model.
        addCanceller(tasks);
    }
}
