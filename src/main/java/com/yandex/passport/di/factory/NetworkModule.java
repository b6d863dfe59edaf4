package com.yandex.passport.di.factory;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.account.impl.PassportApiImpl;
import com.yandex.passport.actions.AccountActionHandler;
import com.yandex.passport.actions.LocalAccountActionHandler;
import com.yandex.passport.analytics.EventReporter;

import okhttp3.OkHttpClient;

/**
 * The sign-in server's address and the client that reaches it. The address is the setting the
 * passport API reads, so every request goes to the server the host names.
 */
public class NetworkModule {
    @NonNull
    public OkHttpClient provideOkHttpClient(@NonNull PassportProperties2 passportProperties) {
        return new OkHttpClient();
    }

    /** Null when no sign-in server is set; the factory then refuses it. */
    public String provideBaseUrl(@NonNull PassportProperties2 passportProperties) {
        return System.getProperty(PassportApiImpl.BACKEND_URL_PROPERTY);
    }

    @NonNull
    public AccountActionHandler provideNotification(@NonNull EventReporter eventReporter, @NonNull Context context) {
        return new LocalAccountActionHandler(context);
    }
}
