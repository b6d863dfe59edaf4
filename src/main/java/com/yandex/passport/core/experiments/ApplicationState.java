package com.yandex.passport.core.experiments;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The state of the host application that the experiments schema is read with
 * (ApiModule.provideApplicationState): the application's context.
 */
public class ApplicationState {
    @NonNull
    public final Context context;

    public ApplicationState(@NonNull Context context) {
        this.context = context;
    }
}
