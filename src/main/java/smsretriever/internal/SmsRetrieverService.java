/*
 * Service interface with one call, which starts SMS retrieval and reports through a callback.
 */
package smsretriever.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface SmsRetrieverService extends IInterface {
    void startSmsRetrieval(SmsResultCallback smsResultCallback) throws RemoteException;
}
