/*
 * Fixes the result-callback interface descriptor that BinderStub checks on every incoming
 * transaction.
 */
package smsretriever.internal;

public abstract class SmsResultCallbackStub extends smsretriever.internal.BinderStub implements SmsResultCallback {

    public SmsResultCallbackStub() {
        super("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }
}
