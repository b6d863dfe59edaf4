package smsretriever.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;

public abstract class SmsRetrieverTaskOperation extends com.google.android.gms.common.api.internal.g_2 {

    public t4.f_2<Void> task;

    @Override
    public void a(Api.AnyClient client, t4.f_2 task) throws RemoteException {
        SmsRetrieverClient smsRetrieverClient = (SmsRetrieverClient) client;
        // Stored before the remote call, because the callback reads this task and may fire once
        // startSmsRetrieval is sent.
        this.task = task;
        ((SmsRetrieverService) smsRetrieverClient.z()).startSmsRetrieval(new SmsResultCallbackImpl((StartSmsRetrieverOperation) this));
    }

    /**
     * The argument is ignored.
     */
    public SmsRetrieverTaskOperation(StartSmsRetrieverOperation operation) {
    }
}
