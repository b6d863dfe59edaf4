package com.yandex.passport.core.accounts.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.account.Clock;

/**
 * The graph's helper of the experiments (ProvideSocialAuthFactory): the application's context and
 * the clock it works with.
 */
public class SocialAuth {
    @NonNull
    public final Context context;

    @NonNull
    public final Clock clock;

    public SocialAuth(@NonNull Context context, @NonNull Clock clock) {
        this.context = context;
        this.clock = clock;
    }
}
