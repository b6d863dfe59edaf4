package com.yandex.passport.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.analytics.EventReporter;

/**
 * The graph's storage of the account sharing between applications (SsoStorageFactory): the
 * application's context and the reporter its errors go to.
 */
public class SsoStorage {
    @NonNull
    public final Context context;

    @NonNull
    public final EventReporter eventReporter;

    public SsoStorage(@NonNull Context context, @NonNull EventReporter eventReporter) {
        this.context = context;
        this.eventReporter = eventReporter;
    }
}
