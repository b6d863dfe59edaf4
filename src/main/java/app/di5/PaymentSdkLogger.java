/*
 * Writes each reported SDK error to Android's error log under the PaymentSdk tag, with the
 * exception's stack trace.
 */
package app.di5;

import android.util.Log;

import app.config2.ErrorListener;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentSdkLogger implements ErrorListener {
    @Override
    public void onError(String message, Exception e) {
        Intrinsics.checkNotNullParameter(message, "msg");
        Log.e("PaymentSdk", message, e);
    }
}
