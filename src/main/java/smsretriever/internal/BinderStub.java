/*
 * Binder base for the result callback that the service calls back into. Codes above 16777215 go to
 * Binder's own handling. The rest must carry this stub's interface token, and code 1 reads a
 * Status and completes the pending task.
 */
package smsretriever.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.internal.TaskUtil;

public class BinderStub extends Binder implements IInterface {
    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        boolean result;
        // 16777215 equals IBinder.LAST_CALL_TRANSACTION, so only codes beyond the user range reach
        // the default handler.
        if (i > 16777215) {
            result = super.onTransact(i, parcel, parcel2, flags);
        } else {
            // enforceInterface throws SecurityException when the caller's token differs from the
            // descriptor given to the constructor.
            parcel.enforceInterface(getInterfaceDescriptor());
            result = false;
        }
        if (result) {
            return true;
        }
        // This cast requires every instance to be a SmsResultCallbackStub.
        SmsResultCallbackStub smsResultCallbackStub = (SmsResultCallbackStub) this;
        if (i == 1) {
            Parcelable.Creator<Status> creator = Status.CREATOR;
            int initMarker = ParcelCodec.initMarker;
            // A leading 0 means no Status was written. Otherwise the Status is read, and the
            // operation's task gets a null result on success or an ApiException on failure.
            TaskUtil.setResultOrApiException((Status) (parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel)), null,
                    ((SmsResultCallbackImpl) smsResultCallbackStub).operation.task);
            return true;
        }
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }
}
