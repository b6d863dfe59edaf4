/*
 * TaskApiCall that, when run with a connected client, keeps the TaskCompletionSource and starts
 * retrieval on the service. The callback it passes completes that task later.
 */
package smsretriever.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;

public abstract class SmsRetrieverTaskOperation extends com.google.android.gms.common.api.internal.TaskApiCall {

    public com.google.android.gms.tasks.TaskCompletionSource<Void> task;

    @Override
    public void doExecute(Api.AnyClient client, com.google.android.gms.tasks.TaskCompletionSource task) throws RemoteException {
        SmsRetrieverClient smsRetrieverClient = (SmsRetrieverClient) client;
        // The task is stored before the service call so the callback can find it.
        this.task = task;
        ((SmsRetrieverService) smsRetrieverClient.getService()).startSmsRetrieval(new SmsResultCallbackImpl((StartSmsRetrieverOperation) this));
    }

    /**
     * The argument is ignored.
     */
    public SmsRetrieverTaskOperation(StartSmsRetrieverOperation operation) {
    }
}
