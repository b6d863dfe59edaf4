/*
 * Exposes the login helper, the error mapper and the success callback that RegisterNeoPRunnable
 * uses. registerNeoP marks loading, starts the runnable on Task.runAsync, and registers its
 * subscription for cancellation. Failures reach the UI only through the inherited errors stream.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.RegTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RegisterNeoPViewModel extends BaseViewModel2 {
    public final CommonErrors errors3;
    public final LoginHelper loginHelper;
    public final Function2<RegTrack, DomikResult, Unit> onSuccessReg;

    /**
     * The caller supplies only the success callback; error reporting goes through the inherited
     * errors stream via the mapper.
     */
    public RegisterNeoPViewModel(LoginHelper loginHelper, CommonErrors commonErrors, Function2<? super RegTrack, ? super DomikResult, Unit> onSuccessReg) {
        this.loginHelper = loginHelper;
        this.errors3 = commonErrors;
        this.onSuccessReg = (Function2<RegTrack, DomikResult, Unit>) onSuccessReg;
    }

    public final void registerNeoP(RegTrack regTrack) {
        // Loading is posted first so the runnable's final clear always comes after it.
        this.loading.postValue(Boolean.TRUE);
        AvatarSubscription runAsync = Task.runAsync(new RegisterNeoPRunnable(this, regTrack));
        addCanceller(runAsync);
    }
}
