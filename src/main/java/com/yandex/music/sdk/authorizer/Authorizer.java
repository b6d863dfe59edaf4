/*
 * Binder IPC contract for an authorization service: authorize with a string and a result listener,
 * read the current User, log out, and register user-update listeners and one update callback.
 * Proxy2 turns each call into a blocking transaction whose request starts with the interface
 * token, and Stub.onTransact reverses that, dispatching to the abstract methods and writing a
 * no-exception header before any result. Listener and callback arguments cross as binders, so the
 * service calls back into the client through their own stubs. Codes 1 to 6 must match on both
 * sides, and each proxy method must write fields in the order its stub case reads them.
 */
package com.yandex.music.sdk.authorizer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.authorizer.data.User;

public interface Authorizer extends IInterface {
    void addUserUpdateListener(UserUpdateEventListener userUpdateEventListener) throws RemoteException;

    void authorize(String str, AuthorizerListener authorizerListener) throws RemoteException;

    User getUser() throws RemoteException;

    void logout() throws RemoteException;

    void removeUserUpdateListener(UserUpdateEventListener userUpdateEventListener) throws RemoteException;

    void setUpdateCallback(UpdateUserCallback updateUserCallback) throws RemoteException;

    /**
     * Service side; this Stub declares no asInterface of its own, only the dispatch in onTransact
     * and the nested Proxy2.
     */
    public static abstract class Stub extends Binder implements Authorizer {
        public static final int UNHANDLED_TRANSACTION = 0;
        /**
         * Transaction codes: each value must equal both the code the matching Proxy2 method sends
         * and the case label in onTransact.
         */
        private static final int BACKEND_AUTHORIZE = 1;
        private static final int BACKEND_INTERFACE_TRANSACTION = 1598968902;
        private static final java.lang.String BACKEND_INTERFACE_AUTHORIZER = "com.yandex.music.sdk.authorizer.IAuthorizer";
        private static final int BACKEND_LOGOUT = 4;
        private static final int BACKEND_REMOVE_USER_UPDATE_LISTENER = 6;
        private static final int BACKEND_SET_UPDATE_CALLBACK = 3;
        private static final int BACKEND_TRANSACTION_ADD_USER_UPDATE_LISTENER = 5;
        private static final int BACKEND_TRANSACTION_GET_USER = 2;

        public Stub() {
            // Registers this object under the service descriptor so queryLocalInterface on its
            // binder returns it in-process.
            attachInterface((Authorizer) this, BACKEND_INTERFACE_AUTHORIZER);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Each handled case returns true; unknown codes go to Binder.onTransact.
         */
        public boolean onTransact(int n, Parcel parcel, android.os.Parcel parcel1, int n2) throws RemoteException {
            switch (n) {
                case 1 /*1*/:
                    parcel.enforceInterface(BACKEND_INTERFACE_AUTHORIZER);
                    // Reads the string before the listener binder, the order Proxy2.authorize
                    // writes them; swapping either side would misread the parcel.
                    authorize(parcel.readString(), AuthorizerListener.Stub.asInterface(parcel.readStrongBinder()));
                    parcel1.writeNoException();
                    return true;
                case BACKEND_TRANSACTION_GET_USER /*2*/:
                    parcel.enforceInterface(BACKEND_INTERFACE_AUTHORIZER);
                    User user = getUser();
                    // The exception header precedes the result so the proxy can call readException
                    // before decoding the User.
                    parcel1.writeNoException();
                    // A nullable User is sent as a presence int: 1 followed by its fields, or 0
                    // alone; Proxy2.getUser reads the same int first.
                    if (user != null) {
                        parcel1.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the User as
                        // a return value.
                        user.writeToParcel(parcel1, 1);
                    } else {
                        parcel1.writeInt(0);
                    }
                    return true;
                case BACKEND_SET_UPDATE_CALLBACK /*3*/:
                    parcel.enforceInterface(BACKEND_INTERFACE_AUTHORIZER);
                    IBinder binder = parcel.readStrongBinder();
                    UpdateUserCallback updateUserCallback;
                    // A null binder is passed on to setUpdateCallback as a null callback.
                    if (binder == null) {
                        updateUserCallback = null;
                    } else {
                        // Queries the descriptor that UpdateUserCallback.Stub attaches, so a
                        // callback living in this process is returned as itself instead of being
                        // wrapped in a proxy.
                        IInterface localInterface = binder.queryLocalInterface("com.yandex.music.sdk.authorizer.IAuthorizerUpdateUserCallback");
                        updateUserCallback = localInterface != null && localInterface instanceof UpdateUserCallback
                                ? (UpdateUserCallback) localInterface : new UpdateUserCallback.Stub.Proxy2(binder);
                    }
                    setUpdateCallback(updateUserCallback);
                    parcel1.writeNoException();
                    return true;
                case 4 /*4*/:
                    parcel.enforceInterface(BACKEND_INTERFACE_AUTHORIZER);
                    logout();
                    parcel1.writeNoException();
                    return true;
                case 5 /*5*/:
                    parcel.enforceInterface(BACKEND_INTERFACE_AUTHORIZER);
                    // UserUpdateEventListener.Stub.asInterface yields null for a null binder, the
                    // local object for an in-process listener, and a proxy otherwise; remove at
                    // case 6 decodes the same way.
                    addUserUpdateListener(UserUpdateEventListener.Stub.asInterface(parcel.readStrongBinder()));
                    parcel1.writeNoException();
                    return true;
                case 6 /*6*/:
                    parcel.enforceInterface(BACKEND_INTERFACE_AUTHORIZER);
                    removeUserUpdateListener(UserUpdateEventListener.Stub.asInterface(parcel.readStrongBinder()));
                    parcel1.writeNoException();
                    return true;
                // Descriptor query: answers with the interface string only.
                case BACKEND_INTERFACE_TRANSACTION /*1598968902*/:
                    parcel1.writeString(BACKEND_INTERFACE_AUTHORIZER);
                    return true;
                default:
                    return super.onTransact(n, parcel, parcel1, n2);
            }
        }

        /**
         * Client-side implementation: every method blocks until the service replies, and
         * readException rethrows any exception the service reported.
         */
        public static class Proxy2 implements Authorizer {
            public android.os.IBinder remote;

            public Proxy2(android.os.IBinder iBinder) {
                this.remote = iBinder;
            }

            public android.os.IBinder asBinder() {
                return this.remote;
            }

            public void removeUserUpdateListener(UserUpdateEventListener userUpdateEventListener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.BACKEND_INTERFACE_AUTHORIZER);
                    // A null listener is sent as a null binder, which the stub side turns back
                    // into null.
                    obtain.writeStrongBinder(userUpdateEventListener != null ? userUpdateEventListener.asBinder() : null);
                    if (!this.remote.transact(Stub.BACKEND_REMOVE_USER_UPDATE_LISTENER, obtain, obtain2, 0)) {
                        int unhandled = Stub.UNHANDLED_TRANSACTION;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void addUserUpdateListener(UserUpdateEventListener userUpdateEventListener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.BACKEND_INTERFACE_AUTHORIZER);
                    obtain.writeStrongBinder(userUpdateEventListener != null ? userUpdateEventListener.asBinder() : null);
                    if (!this.remote.transact(Stub.BACKEND_TRANSACTION_ADD_USER_UPDATE_LISTENER, obtain, obtain2, 0)) {
                        int unhandled = Stub.UNHANDLED_TRANSACTION;
                    }
                    // Nothing follows the exception header for this call, so no result is read.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Reads the exception header, then the presence int: 0 gives null and any other value
             * decodes a User through User.CREATOR.
             */
            public User getUser() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.BACKEND_INTERFACE_AUTHORIZER);
                    if (!this.remote.transact(Stub.BACKEND_TRANSACTION_GET_USER, obtain, obtain2, 0)) {
                        int unhandled = Stub.UNHANDLED_TRANSACTION;
                    }
                    obtain2.readException();
                    User createFromParcel = obtain2.readInt() != 0 ? (User) User.CREATOR.createFromParcel(obtain2) : null;
                    return createFromParcel;
                } finally {
                    // Recycling runs only after the User has been decoded, because the reply
                    // parcel must not be read once it is back in the pool.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void logout() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    // The request carries only the interface token, since logout takes no
                    // arguments.
                    obtain.writeInterfaceToken(Stub.BACKEND_INTERFACE_AUTHORIZER);
                    if (!this.remote.transact(Stub.BACKEND_LOGOUT, obtain, obtain2, 0)) {
                        int unhandled = Stub.UNHANDLED_TRANSACTION;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void authorize(String str, AuthorizerListener authorizerListener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.BACKEND_INTERFACE_AUTHORIZER);
                    // The string goes before the listener binder, the order case 1 reads them; a
                    // null listener is sent as a null binder.
                    obtain.writeString(str);
                    obtain.writeStrongBinder(authorizerListener != null ? authorizerListener.asBinder() : null);
                    // The listener binder lets the service report the outcome through
                    // AuthorizerListener's onSuccess or onError.
                    if (!this.remote.transact(Stub.BACKEND_AUTHORIZE, obtain, obtain2, 0)) {
                        int unhandled = Stub.UNHANDLED_TRANSACTION;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void setUpdateCallback(UpdateUserCallback updateUserCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.BACKEND_INTERFACE_AUTHORIZER);
                    // The stub side resolves this binder with the IAuthorizerUpdateUserCallback
                    // descriptor; null is delivered to setUpdateCallback as null.
                    obtain.writeStrongBinder(updateUserCallback != null ? updateUserCallback.asBinder() : null);
                    if (!this.remote.transact(Stub.BACKEND_SET_UPDATE_CALLBACK, obtain, obtain2, 0)) {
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
