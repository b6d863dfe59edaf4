package com.yandex.passport.auth.webcase;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.Environment;
import com.yandex.passport.api.backend.ClientChooser;

import java.nio.charset.StandardCharsets;

/**
 * Signing in with the token a social network's own app gave: the token is posted to the
 * server's social page rather than put in its address.
 */
public class NativeSocialAuthWebCase extends SocialAuthWebCase {

    public NativeSocialAuthWebCase(@NonNull Environment environment,
                                   @NonNull ClientChooser clientChooser,
                                   @NonNull Bundle data,
                                   @NonNull Context context) {
        super(environment, clientChooser, data, context);
    }

    @NonNull
    @Override
    public String buildUrl() {
        return clientChooser.getBackend(environment).getUrl("social/auth/native");
    }

    @Nullable
    @Override
    public byte[] getPostData() {
        return ("provider=" + socialProvider.getProviderCode() + "&token=" + Uri.encode(socialToken)
                + "&retpath=" + successUri).getBytes(StandardCharsets.UTF_8);
    }
}
