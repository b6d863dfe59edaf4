package com.yandex.passport.auth.webcase;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.Environment;
import com.yandex.passport.api.backend.ClientChooser;

import java.nio.charset.StandardCharsets;

/**
 * Binding a social network with its own app's sign-in: the account's master token is posted to
 * the binding page rather than put in its address.
 */
public class BindSocialNativeWebCase extends BindSocialWebCase {

    public BindSocialNativeWebCase(@NonNull Environment environment,
                                   @NonNull ClientChooser clientChooser,
                                   @NonNull Bundle data,
                                   @NonNull Context context) {
        super(environment, clientChooser, data, context);
    }

    @NonNull
    @Override
    public String buildUrl() {
        return clientChooser.getBackend(environment).getUrl("social/bind/native");
    }

    @Nullable
    @Override
    public byte[] getPostData() {
        return ("provider=" + socialProvider.getProviderCode() + "&token=" + masterToken.getValue()
                + "&retpath=" + successUri).getBytes(StandardCharsets.UTF_8);
    }
}
