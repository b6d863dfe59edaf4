/*
 * Callback binder that carries the operation whose task is completed when the service replies.
 */
package smsretriever.internal;

public final class SmsResultCallbackImpl extends SmsResultCallbackStub {
    public final StartSmsRetrieverOperation operation;

    public SmsResultCallbackImpl(StartSmsRetrieverOperation operation) {
        this.operation = operation;
    }
}
