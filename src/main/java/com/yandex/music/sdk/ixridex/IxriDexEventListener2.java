/*
 * Defines the one-shot callback that reports whether a like or dislike request succeeded, as a
 * Binder interface usable across processes. A client subclasses IxriDexEventListenerStub and sends
 * it inside an IxriDex call. The serving side gets back either that same object or an
 * IxriDexEventListenerProxy from asInterface, and calls onSuccess or onError on it. Both callbacks
 * travel as one-way transactions, code 1 for onSuccess and code 2 for onError, so the serving side
 * never waits for the client.
 */
package com.yandex.music.sdk.ixridex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IxriDexEventListener2 extends IInterface {
    void onError(IxriDexEventListener.ErrorType errorType) throws RemoteException;

    void onSuccess() throws RemoteException;

    /**
     * Client-side base class; the Binder runtime routes the callbacks to onTransact, which calls
     * the subclass's onSuccess or onError.
     */
    public static abstract class IxriDexEventListenerStub extends Binder implements IxriDexEventListener2 {
        public static final int FLAG_NONE = 0;

        public IxriDexEventListenerStub() {
            this.attachInterface(this, "com.yandex.music.sdk.ixridex.IIxriDexEventListener");
        }

        /**
         * Returns null for a null binder, the local object when it lives in this process, and
         * otherwise a proxy that forwards over the binder.
         */
        public static IxriDexEventListener2 asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            IInterface iInterface = iBinder.queryLocalInterface("com.yandex.music.sdk.ixridex.IIxriDexEventListener");
            if (iInterface != null && iInterface instanceof IxriDexEventListener2) {
                return (IxriDexEventListener2)iInterface;
            } else {
                return new IxriDexEventListenerStub.IxriDexEventListenerProxy(iBinder);
            }
        }

        @Override
        public IBinder asBinder() {
            return (IBinder) this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the interface descriptor transaction
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        data.enforceInterface("com.yandex.music.sdk.ixridex.IIxriDexEventListener");
                        // Only the token is read, because onSuccess carries no arguments and,
                        // being one-way, writes no reply.
                        this.onSuccess();
                        return true;
                    case 2:
                        data.enforceInterface("com.yandex.music.sdk.ixridex.IIxriDexEventListener");

                        IxriDexEventListener.ErrorType errorType = null;
                        // Marker 0 means no error type was written, and onError then receives
                        // null.
                        if (data.readInt() != 0) {
                            errorType = IxriDexEventListener.ErrorType.CREATOR.createFromParcel(data);
                        }

                        this.onError(errorType);
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.yandex.music.sdk.ixridex.IIxriDexEventListener");
                return true;
            }
        }

        public static class IxriDexEventListenerProxy implements IxriDexEventListener2 {
            /**
             * The binder every callback is sent to; asBinder returns it unchanged.
             */
            public IBinder remote;

            public IxriDexEventListenerProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onError(IxriDexEventListener.ErrorType errorType) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.ixridex.IIxriDexEventListener");
                    // Marker 1 tells the stub that an ErrorType follows, which it reads back with
                    // ErrorType.CREATOR.
                    data.writeInt(1);
                    errorType.writeToParcel(data, FLAG_NONE);

                    // Code 2 is sent one-way with no reply Parcel, so onError returns without
                    // waiting for the client's handler.
                    if (!this.remote.transact(IxriDexEventListenerStub.FLAG_NONE + 2, data, null, IBinder.FLAG_ONEWAY)) {
                        int unused = IxriDexEventListenerStub.FLAG_NONE;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onSuccess() throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.ixridex.IIxriDexEventListener");

                    // Code 1 reaches the onSuccess case; it is one-way as well.
                    if (!this.remote.transact(IxriDexEventListenerStub.FLAG_NONE + 1, data, null, IBinder.FLAG_ONEWAY)) {
                        int unused = IxriDexEventListenerStub.FLAG_NONE;
                    }
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
