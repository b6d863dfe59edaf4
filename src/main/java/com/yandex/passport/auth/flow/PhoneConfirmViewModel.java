/*
 * Authorizes a chosen account uid within a registration track. authorizeSelectedUid posts loading
 * true, starts an AuthorizeNeoTask in the background and registers it for cancellation. The task
 * reads loginHelper and commonErrors from this object. It then reports onSuccessAuth with the
 * track and the login result, onPhoneConfirmationRequired with the track carrying the uid, or an
 * EventError on the inherited errors live data.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.RegTrack;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneConfirmViewModel extends BaseViewModel2 {
    public final LoginHelper loginHelper;
    public final CommonErrors commonErrors;
    /**
     * Called from the task with the original track and the DomikResult of the login.
     */
    public final Function2<RegTrack, DomikResult, Unit> onSuccessAuth;
    /**
     * Gets the track with the selected uid attached when the server reports the phone as not
     * confirmed.
     */
    public final Function1<RegTrack, Unit> onPhoneConfirmationRequired;

    public PhoneConfirmViewModel(LoginHelper loginHelper, CommonErrors errors, Function2<? super RegTrack, ? super DomikResult, Unit> onSuccessAuth, Function1<? super RegTrack, Unit> onPhoneConfirmationRequired) {
        Intrinsics.checkNotNullParameter(loginHelper, "loginHelper");
        Intrinsics.checkNotNullParameter(errors, "errors");
        Intrinsics.checkNotNullParameter(onSuccessAuth, "onSuccessAuth");
        Intrinsics.checkNotNullParameter(onPhoneConfirmationRequired, "onPhoneConfirmationRequired");
        this.loginHelper = loginHelper;
        this.commonErrors = errors;
        this.onSuccessAuth = (Function2<RegTrack, DomikResult, Unit>) onSuccessAuth;
        this.onPhoneConfirmationRequired = (Function1<RegTrack, Unit>) onPhoneConfirmationRequired;
    }

    /**
     * Both arguments are checked before loading is posted, so a null argument throws on the
     * caller's thread and changes no state.
     */
    public final void authorizeSelectedUid(RegTrack regTrack, String selectedUid) {
        Intrinsics.checkNotNullParameter(regTrack, "regTrack");
        Intrinsics.checkNotNullParameter(selectedUid, "selectedUid");
        loading.postValue(true);
        AvatarSubscription tasks = Task.runAsync(new AuthorizeNeoTask(this, regTrack, selectedUid));
        Intrinsics.checkNotNullExpressionValue(tasks, "Task.executeAsync {\n    …)\n            }\n        }");
        addCanceller(tasks);
    }
}
