package com.yandex.passport.internal.push;

import com.yandex.passport.core.push.PushUiHelper;

import dagger.internal.Factory;

/**
 * Builds the reader of the sign-in server's pushes; it takes nothing, so each get() makes a new one.
 */
public final class PushSubscriptionFactory implements Factory<PushUiHelper> {

    public static PushSubscriptionFactory create() {
        return new PushSubscriptionFactory();
    }

    @Override
    public PushUiHelper get() {
        return new PushUiHelper();
    }
}
