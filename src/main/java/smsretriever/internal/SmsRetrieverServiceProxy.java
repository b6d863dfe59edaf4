/*
 * Client-side proxy that turns startSmsRetrieval into a blocking binder call with code 1, carrying
 * the interface token and the callback's binder.
 */
package smsretriever.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SmsRetrieverServiceProxy implements SmsRetrieverService, IInterface {
    public final IBinder remote;

    public SmsRetrieverServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public final void startSmsRetrieval(SmsResultCallback smsResultCallback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        int initMarker = ParcelCodec.initMarker;
        // The callback must be a BinderStub, because its binder is written directly into the
        // parcel.
        obtain.writeStrongBinder((BinderStub) smsResultCallback);
        Parcel obtain2 = Parcel.obtain();
        try {
            this.remote.transact(1, obtain, obtain2, 0);
            // readException rethrows any exception the service wrote into the reply.
            obtain2.readException();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            obtain.recycle();
            obtain2.recycle();
        }
    }
}
