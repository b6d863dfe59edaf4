/*
 * Dialog click handler that starts cookie authorization: it takes the login process from the
 * activity's view model and the cookie stored on the activity, then calls authorizeByCookie with
 * no track.
 */
package com.yandex.passport.ui.relogin;

import android.content.DialogInterface;

import com.yandex.passport.account.Cookie;
import com.yandex.passport.auth.flow.AuthByCookieViewModel;
import com.yandex.passport.internal.ui.domik.BaseTrack;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final RelogActivity activity;

    public ConfirmClickListener(RelogActivity relogActivity) {
        this.activity = relogActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AuthByCookieViewModel<BaseTrack> loginProcess = RelogActivity.access$getViewModel$p(this.activity).getLoginProcess();
        Cookie cookie = RelogActivity.access$getCookie$p(this.activity);
        // The activity's cookie must be set before the dialog is confirmed, or checkNotNull throws
        // here.
        Intrinsics.checkNotNull(cookie);
        loginProcess.authorizeByCookie((BaseTrack) null, cookie);
    }
}
