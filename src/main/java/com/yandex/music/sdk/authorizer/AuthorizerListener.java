/*
 * Binder IPC contract through which the authorization service reports the outcome of an authorize
 * call: success, or an error type. Both calls are one-way: Proxy2 sends them with flags 1, which
 * is IBinder.FLAG_ONEWAY, and a null reply, so the sender does not wait and remote exceptions do
 * not come back, while the Stub writes nothing to the reply. Stub.asInterface gives the local
 * object for an in-process binder and a Proxy2 otherwise.
 */
package com.yandex.music.sdk.authorizer;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AuthorizerListener extends IInterface {
    void onError(AuthorizerEventListener.ErrorType errorType) throws RemoteException;

    void onSuccess() throws RemoteException;

    public static abstract class Stub extends Binder implements AuthorizerListener {
        public static final int UNHANDLED_TRANSACTION = 0;
        private static final int BACKEND_INTERFACE_TRANSACTION = 1598968902;
        private static final int BACKEND_ON_ERROR = 2;
        private static final int BACKEND_ON_SUCCESS = 1;

        public Stub() {
            // Registers under the IAuthorizerEventListener descriptor, the one asInterface and
            // every transaction use.
            attachInterface((AuthorizerListener) this, "com.yandex.music.sdk.authorizer.IAuthorizerEventListener");
        }

        /**
         * Returns null for a null binder, the object itself when the binder was registered in this
         * process under this descriptor, and a new Proxy2 otherwise.
         */
        public static AuthorizerListener asInterface(android.os.IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.yandex.music.sdk.authorizer.IAuthorizerEventListener");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof AuthorizerListener)) {
                return new Proxy2(iBinder);
            }
            return (AuthorizerListener) queryLocalInterface;
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int n, Parcel parcel, android.os.Parcel parcel2, int n2) throws RemoteException {
            switch (n) {
                case 1 /*1*/:
                    parcel.enforceInterface("com.yandex.music.sdk.authorizer.IAuthorizerEventListener");
                    // No writeNoException follows, because a one-way call has no reply to write
                    // into.
                    onSuccess();
                    return true;
                case Stub.BACKEND_ON_ERROR /*2*/:
                    parcel.enforceInterface("com.yandex.music.sdk.authorizer.IAuthorizerEventListener");
                    // A presence flag of 0 yields a null ErrorType; any other value decodes one
                    // through its CREATOR.
                    onError(parcel.readInt() != 0 ? (AuthorizerEventListener.ErrorType) AuthorizerEventListener.ErrorType.CREATOR.createFromParcel(parcel) : null);
                    return true;
                case Stub.BACKEND_INTERFACE_TRANSACTION /*1598968902*/:
                    // Descriptor query: answers with the interface string.
                    parcel2.writeString("com.yandex.music.sdk.authorizer.IAuthorizerEventListener");
                    return true;
                default:
                    return super.onTransact(n, parcel, parcel2, n2);
            }
        }

        public static class Proxy2 implements AuthorizerListener {
            public android.os.IBinder remote;

            public Proxy2(android.os.IBinder iBinder) {
                this.remote = iBinder;
            }

            public android.os.IBinder asBinder() {
                return this.remote;
            }

            public void onSuccess() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.yandex.music.sdk.authorizer.IAuthorizerEventListener");
                    // Reply is null and flags is 1, the one-way flag, so transact returns without
                    // waiting for the remote onSuccess to run.
                    if (!this.remote.transact(Stub.BACKEND_ON_SUCCESS, obtain, null, Stub.BACKEND_ON_SUCCESS)) {
                        int unhandled = Stub.UNHANDLED_TRANSACTION;
                    }
                } finally {
                    // Only the request parcel exists here, so only it is recycled.
                    obtain.recycle();
                }
            }

            public void onError(AuthorizerEventListener.ErrorType errorType) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.yandex.music.sdk.authorizer.IAuthorizerEventListener");
                    // Presence flag 1 is always written and writeToParcel is called directly, so
                    // errorType must not be null.
                    obtain.writeInt(Stub.BACKEND_ON_SUCCESS);
                    errorType.writeToParcel(obtain, 0);
                    // Also one-way: the stub's case 2 writes nothing back.
                    if (!this.remote.transact(Stub.BACKEND_ON_ERROR, obtain, null, Stub.BACKEND_ON_SUCCESS)) {
                        int unhandled = Stub.UNHANDLED_TRANSACTION;
                    }
                } finally {
                    obtain.recycle();
                }
            }
        }
    }
}
