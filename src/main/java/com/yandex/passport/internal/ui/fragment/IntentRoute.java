/*
 * Pairs a deferred intent builder with the request code to start it with; createIntent runs the
 * builder on the given context.
 */
package com.yandex.passport.internal.ui.fragment;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.yandex.passport.async.ThrowingFunction;

public class IntentRoute {

    @NonNull
    public final ThrowingFunction<Intent, Context> intentFactory;

    public final int requestCode;

    public IntentRoute(@NonNull ThrowingFunction<Intent, Context> intentFactory,
                       final int requestCode) {
        this.intentFactory = intentFactory;
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
        try {
            // Checked exceptions from the builder come back as IllegalStateException, so callers
            // need no throws clause.
            return intentFactory.apply(context);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
