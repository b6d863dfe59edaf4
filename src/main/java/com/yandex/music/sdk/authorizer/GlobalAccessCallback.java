/*
 * Defines the Binder contract for a listener that receives access-level changes and reports its
 * own name across processes. A caller gets a GlobalAccessCallback from asInterface, which returns
 * either the local stub or a GlobalAccessCallbackProxy. The proxy writes each call into a Parcel
 * under the interface descriptor and a transaction code. On the receiving side, onTransact unpacks
 * the call and hands it to the HostGlobalAccessEventListener that the stub must be. Code 1 carries
 * access changes one way with no reply, while code 2 is a blocking round trip that returns the
 * name.
 */
package com.yandex.music.sdk.authorizer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.engine.frontend.user.HostGlobalAccessEventListener;

public interface GlobalAccessCallback extends IInterface {

    void onAccessChanged(AccessLevel level, GlobalAccessEventListener.Reason reason) throws RemoteException;

    String getListenerName() throws RemoteException;

    abstract class GlobalAccessCallbackStub extends Binder implements GlobalAccessCallback {

        public static final int defaultCode = 0;

        public static class GlobalAccessCallbackProxy implements GlobalAccessCallback {

            /**
             * Binder of the receiving side; every call is sent through it and asBinder hands it
             * back.
             */
            public IBinder remote;

            public GlobalAccessCallbackProxy(IBinder proxy) {
                remote = proxy;
            }

            @Override
            public void onAccessChanged(AccessLevel accessLevel, GlobalAccessEventListener.Reason reason)
                    throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.yandex.music.sdk.authorizer.IGlobalAccessEventListener");
                    // Each 1 is a presence marker placed before a value; the stub reads a marker
                    // before each field and passes null in its place when the marker is 0.
                    parcel.writeInt(1);
                    accessLevel.writeToParcel(parcel, 0);
                    parcel.writeInt(1);
                    reason.writeToParcel(parcel, 0);
                    // Flag 1 is FLAG_ONEWAY, so transact returns without waiting, no reply parcel
                    // is used and exceptions thrown by the listener are not sent back.
                    if (!remote.transact(1, parcel, null, 1)) {
                        int i = defaultCode;
                    }
                } finally {
                    // The finally block returns the parcel to the pool even when transact throws.
                    parcel.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getListenerName() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.yandex.music.sdk.authorizer.IGlobalAccessEventListener");
                    if (!remote.transact(2, parcel, reply, 0)) {
                        int i = defaultCode;
                    }
                    // Rethrows any exception the stub recorded; the stub writes the no-exception
                    // marker before the string, so the reads must come in this order.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }

        public GlobalAccessCallbackStub() {
            // Registering under the descriptor lets queryLocalInterface in asInterface find this
            // object when caller and stub share a process.
            attachInterface(this, "com.yandex.music.sdk.authorizer.IGlobalAccessEventListener");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int extra) throws RemoteException {
            if (code != 1598968902) { //INTERFACE_TRANSACTION
                // Both handled codes cast this to HostGlobalAccessEventListener, so dispatch only
                // works when the concrete subclass has that type.
                if (code == 1) {
                    // Rejects the parcel if its interface token differs from this descriptor.
                    data.enforceInterface("com.yandex.music.sdk.authorizer.IGlobalAccessEventListener");
                    ((HostGlobalAccessEventListener) this).onAccessChanged(
                            data.readInt() != 0 ? AccessLevel.valueOf(data.readString()) : null,
                            data.readInt() != 0 ? GlobalAccessEventListener.Reason.valueOf(data.readString()) : null
                    );
                    return true;
                }
                if (code == 2) {
                    data.enforceInterface("com.yandex.music.sdk.authorizer.IGlobalAccessEventListener");
                    String listenerName = ((HostGlobalAccessEventListener) this).listenerName;
                    reply.writeNoException();
                    reply.writeString(listenerName);
                    return true;
                }
                // Codes other than 1 and 2 fall through to Binder's default handling.
                return super.onTransact(code, data, reply, extra);
            }
            // Answers the descriptor query with the same string the proxy writes as its token.
            reply.writeString("com.yandex.music.sdk.authorizer.IGlobalAccessEventListener");
            return true;
        }

        public static GlobalAccessCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(
                    "com.yandex.music.sdk.authorizer.IGlobalAccessEventListener");
            // A local object of the right type is returned as is, with no marshalling; any other
            // binder is wrapped in a new proxy on every call.
            return (iInterface == null || !(iInterface instanceof GlobalAccessCallback))
                    ? new GlobalAccessCallbackProxy(binder) : (GlobalAccessCallback) iInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
