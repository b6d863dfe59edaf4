package com.yandex.passport.a.u.i.login;

import com.yandex.passport.auth.flow.ReturnPathViewModel;
import com.yandex.passport.internal.ui.domik.LiteTrack;

import kotlin.Unit;

/**
 * The account may sign in by a magic link: the link is sent.
 */
public final class SmsSentCallback implements kotlin.jvm.functions.Function1<LiteTrack, Unit> {
    public final ReturnPathViewModel sender;

    public SmsSentCallback(ReturnPathViewModel sender) {
        this.sender = sender;
    }

    @Override
    public Unit invoke(LiteTrack track) {
        sender.launch(track);
        return Unit.INSTANCE;
    }
}
