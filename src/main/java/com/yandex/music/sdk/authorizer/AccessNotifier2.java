/*
 * Binder IPC contract for two access notifications, each carrying a GlobalAccessCallback binder.
 * Proxy2 marshals a call into a request parcel that starts with the interface token, sends it as a
 * blocking transaction under code 1 or 2, and rethrows any remote exception found in the reply. On
 * the other side, Stub.onTransact checks the token, unpacks the callback with
 * GlobalAccessCallback.GlobalAccessCallbackStub.asInterface, dispatches to the abstract method and
 * writes a no-exception header. Both sides must agree on the descriptor string and on the two
 * codes.
 */
package com.yandex.music.sdk.authorizer;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AccessNotifier2 extends IInterface {
    void onAccessRequested(GlobalAccessCallback globalAccessCallback) throws RemoteException;

    void onAccessRestored(GlobalAccessCallback globalAccessCallback) throws RemoteException;

    /**
     * Receiving side: subclasses implement the two notification methods, which onTransact calls
     * after decoding each request.
     */
    public static abstract class Stub extends Binder implements AccessNotifier2 {
        public static final int UNHANDLED_TRANSACTION = 0;
        private static final int BACKEND_INTERFACE_TRANSACTION = 1598968902;
        private static final java.lang.String BACKEND_INTERFACE_ACCESS_NOTIFIER = "com.yandex.music.sdk.authorizer.IAccessNotifier";
        private static final int BACKEND_ON_ACCESS_REQUESTED = 1;
        private static final int BACKEND_ON_ACCESS_RESTORED = 2;

        /**
         * Registering this object under the descriptor lets queryLocalInterface on its own binder
         * return it directly, so callers in the same process skip parceling.
         */
        public Stub() {
            attachInterface((AccessNotifier2) this, BACKEND_INTERFACE_ACCESS_NOTIFIER);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Returns true for the codes it handles and passes any other code to Binder.onTransact.
         */
        public boolean onTransact(int n, Parcel parcel, android.os.Parcel parcel1, int n2) throws RemoteException {
            switch (n) {
                case 1 /*1*/:
                    // enforceInterface throws SecurityException if the request token is not this
                    // descriptor.
                    parcel.enforceInterface(BACKEND_INTERFACE_ACCESS_NOTIFIER);
                    onAccessRequested(GlobalAccessCallback.GlobalAccessCallbackStub.asInterface(parcel.readStrongBinder()));
                    // The reply header written here is what Proxy2's readException reads first.
                    parcel1.writeNoException();
                    return true;
                case Stub.BACKEND_ON_ACCESS_RESTORED /*2*/:
                    parcel.enforceInterface(BACKEND_INTERFACE_ACCESS_NOTIFIER);
                    onAccessRestored(GlobalAccessCallback.GlobalAccessCallbackStub.asInterface(parcel.readStrongBinder()));
                    parcel1.writeNoException();
                    return true;
                // Descriptor query: the reply holds only the interface string, with no exception
                // header.
                case Stub.BACKEND_INTERFACE_TRANSACTION /*1598968902*/:
                    parcel1.writeString(BACKEND_INTERFACE_ACCESS_NOTIFIER);
                    return true;
                default:
                    return super.onTransact(n, parcel, parcel1, n2);
            }
        }

        public static class Proxy2 implements AccessNotifier2 {
            public android.os.IBinder remote;

            public Proxy2(android.os.IBinder iBinder) {
                this.remote = iBinder;
            }

            public android.os.IBinder asBinder() {
                return this.remote;
            }

            public void onAccessRequested(GlobalAccessCallback globalAccessCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.BACKEND_INTERFACE_ACCESS_NOTIFIER);
                    // A non-null callback is written as the object itself, so it must be a
                    // GlobalAccessCallback.GlobalAccessCallbackStub or the cast throws
                    // ClassCastException; null goes as a null binder.
                    obtain.writeStrongBinder(globalAccessCallback != null ? (GlobalAccessCallback.GlobalAccessCallbackStub) globalAccessCallback : null);
                    // Flags 0 makes this a two-way call that blocks until the reply parcel is
                    // filled.
                    if (!this.remote.transact(Stub.BACKEND_ON_ACCESS_REQUESTED, obtain, obtain2, 0)) {
                        int unhandled = Stub.UNHANDLED_TRANSACTION;
                    }
                    // Rethrows an exception the remote side recorded in the reply; returns
                    // normally after a no-exception header.
                    obtain2.readException();
                } finally {
                    // Both pooled parcels are recycled in finally, so they go back to the pool
                    // even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same encoding as onAccessRequested; only the transaction code differs, 2 instead of
             * 1.
             */
            public void onAccessRestored(GlobalAccessCallback globalAccessCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.BACKEND_INTERFACE_ACCESS_NOTIFIER);
                    obtain.writeStrongBinder(globalAccessCallback != null ? (GlobalAccessCallback.GlobalAccessCallbackStub) globalAccessCallback : null);
                    if (!this.remote.transact(Stub.BACKEND_ON_ACCESS_RESTORED, obtain, obtain2, 0)) {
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
