/*
 * Carries the success and error callbacks for the listener that ContentControl2 receives with play
 * and playRadio. The caller passes a ContentControlEventListenerStub as a binder, and the
 * receiving side rewraps it through asInterface, getting a proxy when the binder is remote.
 * onSuccess and onError are both sent one-way. onTransact decodes each code and invokes the same
 * method on this object cast to HostContentControlEventListener.
 */
package com.yandex.music.sdk.contentcontrol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.engine.frontend.content.HostContentControlEventListener;

import java.util.Objects;

public interface ContentControlEventListener2 extends IInterface {
    void onError(ContentControlEventListener.ErrorType errorType) throws RemoteException;

    void onSuccess() throws RemoteException;

    /**
     * A concrete subclass must be a HostContentControlEventListener, because both codes cast this
     * to that type and any other subclass throws ClassCastException.
     */
    abstract class ContentControlEventListenerStub extends Binder implements ContentControlEventListener2 {

        private static final String DESCRIPTOR = "com.yandex.music.sdk.contentcontrol.IContentControlEventListener";

        private static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION;
        private static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int DEFAULT_FLAGS = 0;

        public ContentControlEventListenerStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from this process registered under DESCRIPTOR is
         * returned as is, and any other binder is wrapped in a new proxy.
         */
        public static ContentControlEventListener2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ContentControlEventListener2) {
                return (ContentControlEventListener2) iInterface;
            }
            return new ContentControlEventListenerProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    ((HostContentControlEventListener) this).onSuccess();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    ContentControlEventListener.ErrorType errorTypeValue;
                    // After a non-zero flag, the error type is read as its constant name.
                    // checkNotNull throws NullPointerException on a null string, and valueOf
                    // throws IllegalArgumentException on a name that matches no constant. A 0 flag
                    // delivers null.
                    if (data.readInt() != 0) {
                        Objects.requireNonNull(ContentControlEventListener.ErrorType.CREATOR);
                        String errorTypeName = data.readString();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(errorTypeName);
                        errorTypeValue = ContentControlEventListener.ErrorType.valueOf(errorTypeName);
                    } else {
                        errorTypeValue = null;
                    }
                    ((HostContentControlEventListener) this).onError(errorTypeValue);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class ContentControlEventListenerProxy implements ContentControlEventListener2 {
            public IBinder remote;

            public ContentControlEventListenerProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public void onError(ContentControlEventListener.ErrorType errorType) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is always 1 and errorType is dereferenced, so a null error type
                    // throws NullPointerException here. Its writeToParcel output must be the
                    // single name string that the stub reads.
                    data.writeInt(1);
                    errorType.writeToParcel(data, 0);
                    if (!remote.transact(TRANSACTION_onError, data, null, 1)) {
                        int i = DEFAULT_FLAGS;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onSuccess() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sent one-way with only the interface token, so onSuccess carries no data and
                    // the caller does not wait for it.
                    if (!remote.transact(TRANSACTION_onSuccess, data, null, 1)) {
                        int i = DEFAULT_FLAGS;
                    }
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
