/*
 * Declares a credentials request that takes a login, password and avatar URL, is tied to a
 * lifecycle owner, and reports a Boolean outcome through a callback.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CredentialsRequester {
    void requestCredentials(String login, String password, String avatarUrl, LifecycleOwner lifecycleOwner, Function1<? super Boolean, Unit> onResult);
}
