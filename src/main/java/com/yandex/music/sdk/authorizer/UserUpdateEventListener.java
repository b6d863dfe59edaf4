/*
 * Binder IPC contract for a listener that the authorization service notifies when a User is added
 * or changed, and asks for a user id string. All three calls are blocking two-way transactions:
 * Proxy2 writes the interface token and, for the two events, an optional User behind an int
 * presence flag. Stub.onTransact checks the token, decodes, dispatches and writes a no-exception
 * header, followed by the id string for getUserId. Authorizer.Stub uses Stub.asInterface to turn
 * the binders passed to add and remove into listener objects.
 */
package com.yandex.music.sdk.authorizer;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.authorizer.data.User;

public interface UserUpdateEventListener extends IInterface {
    String getUserId() throws RemoteException;

    void onUserAdded(User user) throws RemoteException;

    void onUserChanged(User user) throws RemoteException;

    public static abstract class Stub extends Binder implements UserUpdateEventListener {
        public static final int UNHANDLED_TRANSACTION = 0;
        private static final int BACKEND_INTERFACE_TRANSACTION = 1598968902;
        /**
         * Codes: 1 for a changed user, 2 for an added one, 3 for the id; each Proxy2 method and
         * its onTransact case must use the same value.
         */
        private static final int BACKEND_GET_USER_ID = 3;
        private static final int BACKEND_ON_USER_ADDED = 2;
        private static final int BACKEND_ON_USER_CHANGED = 1;

        public Stub() {
            // Registers under the descriptor that asInterface and all transactions use, so the
            // binder resolves to this object in-process.
            attachInterface((UserUpdateEventListener) this, "com.yandex.music.sdk.authorizer.IAuthorizerUserUpdateEventListener");
        }

        /**
         * A null binder gives null; a binder registered in this process under this descriptor
         * gives the object itself, so nothing is parceled; any other binder is wrapped in a new
         * Proxy2.
         */
        public static UserUpdateEventListener asInterface(android.os.IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.yandex.music.sdk.authorizer.IAuthorizerUserUpdateEventListener");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof UserUpdateEventListener)) {
                return new Proxy2(iBinder);
            }
            return (UserUpdateEventListener) queryLocalInterface;
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int n, Parcel parcel, android.os.Parcel parcel1, int n2) throws RemoteException {
            switch (n) {
                case 1 /*1*/:
                    parcel.enforceInterface("com.yandex.music.sdk.authorizer.IAuthorizerUserUpdateEventListener");
                    // Presence flag 0 yields a null User; any other value decodes one through
                    // User.CREATOR.
                    onUserChanged(parcel.readInt() != 0 ? (User) User.CREATOR.createFromParcel(parcel) : null);
                    parcel1.writeNoException();
                    return true;
                case Stub.BACKEND_ON_USER_ADDED /*2*/:
                    parcel.enforceInterface("com.yandex.music.sdk.authorizer.IAuthorizerUserUpdateEventListener");
                    // Same optional-User decoding as case 1, dispatched to onUserAdded instead.
                    onUserAdded(parcel.readInt() != 0 ? (User) User.CREATOR.createFromParcel(parcel) : null);
                    parcel1.writeNoException();
                    return true;
                case Stub.BACKEND_GET_USER_ID /*3*/:
                    parcel.enforceInterface("com.yandex.music.sdk.authorizer.IAuthorizerUserUpdateEventListener");
                    // The id is written after the no-exception header, matching Proxy2.getUserId,
                    // which calls readException before readString; a null id travels as a null
                    // string.
                    String userId = getUserId();
                    parcel1.writeNoException();
                    parcel1.writeString(userId);
                    return true;
                case Stub.BACKEND_INTERFACE_TRANSACTION /*1598968902*/:
                    // Descriptor query: answers with the interface string only.
                    parcel1.writeString("com.yandex.music.sdk.authorizer.IAuthorizerUserUpdateEventListener");
                    return true;
                default:
                    return super.onTransact(n, parcel, parcel1, n2);
            }
        }

        /**
         * Client-side wrapper that asInterface returns for binders from another process.
         */
        public static class Proxy2 implements UserUpdateEventListener {
            public android.os.IBinder remote;

            public Proxy2(android.os.IBinder iBinder) {
                this.remote = iBinder;
            }

            public android.os.IBinder asBinder() {
                return this.remote;
            }

            /**
             * Blocks until the remote listener returns its id, and returns null if that id was
             * null.
             */
            public String getUserId() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.yandex.music.sdk.authorizer.IAuthorizerUserUpdateEventListener");
                    if (!this.remote.transact(Stub.BACKEND_GET_USER_ID, obtain, obtain2, 0)) {
                        int unhandled = Stub.UNHANDLED_TRANSACTION;
                    }
                    obtain2.readException();
                    String str = obtain2.readString();
                    return str;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void onUserAdded(User user) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.yandex.music.sdk.authorizer.IAuthorizerUserUpdateEventListener");
                    if (user != null) {
                        // The 1 written here is the presence flag, whose value equals the
                        // changed-user code; the transaction code sent below is 2.
                        obtain.writeInt(Stub.BACKEND_ON_USER_CHANGED);
                        user.writeToParcel(obtain, 0);
                    } else {
                        // A null user is sent as flag 0 with no fields.
                        obtain.writeInt(0);
                    }
                    // Code 2 with flags 0: waits for the remote onUserAdded to return.
                    if (!this.remote.transact(Stub.BACKEND_ON_USER_ADDED, obtain, obtain2, 0)) {
                        int unhandled = Stub.UNHANDLED_TRANSACTION;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same encoding as onUserAdded; only the transaction code differs, 1 instead of 2.
             */
            public void onUserChanged(User user) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.yandex.music.sdk.authorizer.IAuthorizerUserUpdateEventListener");
                    if (user != null) {
                        obtain.writeInt(Stub.BACKEND_ON_USER_CHANGED);
                        user.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (!this.remote.transact(Stub.BACKEND_ON_USER_CHANGED, obtain, obtain2, 0)) {
                        int unhandled = Stub.UNHANDLED_TRANSACTION;
                    }
                    // Rethrows any exception the remote listener recorded before parcels are
                    // recycled.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
