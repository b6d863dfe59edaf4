/*
 * Holds the login helper, the error mapper and the success callback that RegisterPhoneRunnable
 * reads directly. registerPhone sets loading, runs the runnable via Task.runAsync, and adds the
 * returned subscription as a canceller. Posting errors and clearing loading on failure happen in
 * the runnable.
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

public final class RegisterPhoneViewModel extends BaseViewModel2 {
    public final CommonErrors errors4;
    public final LoginHelper loginHelper;
    public final Function2<RegTrack, DomikResult, Unit> onSuccessPhonishAuth;

    /**
     * The wildcard callback is cast to the exact field type; that holds because it only consumes
     * RegTrack and DomikResult.
     */
    public RegisterPhoneViewModel(LoginHelper loginHelper, CommonErrors commonErrors, Function2<? super RegTrack, ? super DomikResult, Unit> onSuccessPhonishAuth) {
        this.loginHelper = loginHelper;
        this.errors4 = commonErrors;
        this.onSuccessPhonishAuth = (Function2<RegTrack, DomikResult, Unit>) onSuccessPhonishAuth;
    }

    public final void registerPhone(RegTrack regTrack) {
        // Loading must be true before the async work can post its own update.
        this.loading.postValue(Boolean.TRUE);
        AvatarSubscription runAsync = Task.runAsync(new RegisterPhoneRunnable(this, regTrack));
        addCanceller(runAsync);
    }
}
