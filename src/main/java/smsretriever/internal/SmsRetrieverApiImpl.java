/*
 * Concrete SmsRetrieverApi that only forwards the context to the base, which binds the static API
 * descriptor.
 */
package smsretriever.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import smsretriever.api.SmsRetrieverApi;

public final class SmsRetrieverApiImpl extends SmsRetrieverApi {

    public SmsRetrieverApiImpl(@NonNull Context context) {
        super(context);
    }
}
