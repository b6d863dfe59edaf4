/*
 * Supplies an intent that was built in advance. apply ignores the context it is given and returns
 * the same held intent on every call.
 */
package com.yandex.passport.a.u.authresult;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.async.ThrowingFunction;

public final class IntentProvider<R, T> implements ThrowingFunction<Intent, Context> {
    public final Intent intent;

    public IntentProvider(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final Intent apply(Context context) {
        return this.intent;
    }
}
