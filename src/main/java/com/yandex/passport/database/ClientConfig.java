package com.yandex.passport.database;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The SDK's account storage of the graph (ProvidersModule.createAccountStorage): it keeps the
 * application's context, on which the stores of the accounts open their data.
 */
public class ClientConfig {
    @NonNull
    public final Context context;

    public ClientConfig(@NonNull Context context) {
        this.context = context;
    }
}
