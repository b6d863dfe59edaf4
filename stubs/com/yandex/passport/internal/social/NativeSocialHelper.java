package com.yandex.passport.internal.social;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.SocialConfiguration;

/**
 * Stand-in for the social networks' own sign-in SDKs, which are not part of this build: no
 * network's app signs in on this device, so there is no native intent and the social factories
 * go on to the network's page.
 */
public final class NativeSocialHelper {
    private NativeSocialHelper() {
    }

    @Nullable
    public static Intent createNativeIntent(@NonNull Context context, @NonNull SocialConfiguration configuration, @Nullable String login) {
        return null;
    }
}
