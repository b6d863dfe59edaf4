/*
 * Binder IPC contract for reporting the result of a user update: the updated User or an error
 * type. Proxy2 sends each call as a blocking two-way transaction, with the optional User or the
 * ErrorType placed behind an int presence flag, and rethrows remote exceptions from the reply.
 * Stub.onTransact checks the token, decodes the flag and value, dispatches and writes a
 * no-exception header. There is no asInterface here; Authorizer.Stub resolves incoming binders by
 * querying the same descriptor string.
 */
package com.yandex.music.sdk.authorizer;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.authorizer.data.User;

public interface UpdateUserCallback extends IInterface {
    void onError(AuthorizerEventListener.ErrorType errorType) throws RemoteException;

    void onUserUpdated(User user) throws RemoteException;

    public static abstract class Stub extends Binder implements UpdateUserCallback {
        public static final int UNHANDLED_TRANSACTION = 0;
        private static final int BACKEND_INTERFACE_TRANSACTION = 1598968902;
        private static final int BACKEND_ON_ERROR = 2;
        private static final int BACKEND_ON_USER_UPDATED = 1;

        public Stub() {
            // This descriptor is the one Authorizer.Stub's case 3 queries, so an in-process
            // callback is handed back as itself.
            attachInterface((UpdateUserCallback) this, "com.yandex.music.sdk.authorizer.IAuthorizerUpdateUserCallback");
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Handled codes return true; others go to Binder.onTransact.
         */
        public boolean onTransact(int n, Parcel parcel, android.os.Parcel parcel1, int n2) throws RemoteException {
            switch (n) {
                case 1 /*1*/:
                    parcel.enforceInterface("com.yandex.music.sdk.authorizer.IAuthorizerUpdateUserCallback");
                    // Presence flag 0 decodes as a null User; any other value reads a User through
                    // User.CREATOR.
                    onUserUpdated(parcel.readInt() != 0 ? (User) User.CREATOR.createFromParcel(parcel) : null);
                    parcel1.writeNoException();
                    return true;
                case Stub.BACKEND_ON_ERROR /*2*/:
                    parcel.enforceInterface("com.yandex.music.sdk.authorizer.IAuthorizerUpdateUserCallback");
                    // The stub accepts a 0 flag as a null ErrorType, though Proxy2.onError always
                    // writes 1.
                    onError(parcel.readInt() != 0 ? (AuthorizerEventListener.ErrorType) AuthorizerEventListener.ErrorType.CREATOR.createFromParcel(parcel) : null);
                    parcel1.writeNoException();
                    return true;
                case Stub.BACKEND_INTERFACE_TRANSACTION /*1598968902*/:
                    // Descriptor query: answers with the interface string only.
                    parcel1.writeString("com.yandex.music.sdk.authorizer.IAuthorizerUpdateUserCallback");
                    return true;
                default:
                    return super.onTransact(n, parcel, parcel1, n2);
            }
        }

        /**
         * Client-side wrapper; Authorizer.Stub builds one when the callback binder comes from
         * another process.
         */
        public static class Proxy2 implements UpdateUserCallback {
            public android.os.IBinder remote;

            public Proxy2(android.os.IBinder iBinder) {
                this.remote = iBinder;
            }

            public android.os.IBinder asBinder() {
                return this.remote;
            }

            public void onUserUpdated(User user) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.yandex.music.sdk.authorizer.IAuthorizerUpdateUserCallback");
                    // A null user is sent as flag 0 with no fields, and the stub side passes null
                    // to onUserUpdated.
                    if (user != null) {
                        obtain.writeInt(Stub.BACKEND_ON_USER_UPDATED);
                        user.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Code 1 with flags 0: blocks until the remote onUserUpdated returns.
                    if (!this.remote.transact(Stub.BACKEND_ON_USER_UPDATED, obtain, obtain2, 0)) {
                        int unhandled = Stub.UNHANDLED_TRANSACTION;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void onError(AuthorizerEventListener.ErrorType errorType) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.yandex.music.sdk.authorizer.IAuthorizerUpdateUserCallback");
                    // Flag 1 is always written and errorType is then used directly, so it must not
                    // be null.
                    obtain.writeInt(Stub.BACKEND_ON_USER_UPDATED);
                    errorType.writeToParcel(obtain, 0);
                    // Code 2 selects the stub's onError case.
                    if (!this.remote.transact(Stub.BACKEND_ON_ERROR, obtain, obtain2, 0)) {
                        int unhandled = Stub.UNHANDLED_TRANSACTION;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
