/*
 * Concrete operation that doExecute casts to when it builds the callback.
 */
package smsretriever.internal;

public final class StartSmsRetrieverOperation extends SmsRetrieverTaskOperation {
    public StartSmsRetrieverOperation() {
        super(null);
    }
}
