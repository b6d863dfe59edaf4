package com.yandex.passport.a.u.i.login;

import com.yandex.passport.account.Logger2;
import com.yandex.passport.internal.ui.domik.AuthTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Signing in by SMS never finds the phone already confirmed: that is reported, nothing is shown.
 */
public enum MagicLinkErrorCallback implements Function1<AuthTrack, Unit> {
    INSTANCE;

    @Override
    public Unit invoke(AuthTrack track) {
        Logger2.report(new Exception("phone already confirmed in auth by sms"));
        return Unit.INSTANCE;
    }
}
