package smsretriever.internal;

import android.os.IInterface;

/**
 * Binder callback through which the SMS retriever service reports the Status of a start request.
 */
public interface SmsResultCallback extends IInterface {
}
