/*
 * Carries connect-session events across a Binder boundary. A sender holds a
 * ConnectEventListenerProxy, which packs each call into a Parcel behind the DESCRIPTOR token and
 * sends it with a transaction code. The receiving ConnectEventListenerStub matches that code in
 * onTransact, reads the same fields in the same order, and hands them to itself cast to
 * HostConnectEventListener. Status, device-list and error events travel one-way with no reply,
 * while getSessionId blocks until a reply string arrives. Proxy and stub stay in step only through
 * the shared TRANSACTION_ constants and the field order inside each Parcel.
 */
package com.yandex.music.sdk.connect;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.connect.aidl.ConnectControlConnectionStatus;
import com.yandex.music.sdk.connect.aidl.ConnectControlErrorType;
import com.yandex.music.sdk.connect.aidl.ConnectDeviceList;
import com.yandex.music.sdk.engine.frontend.connect.HostConnectEventListener;

import java.util.Objects;

import util2.UniqueIdGenerator;

/**
 * When a method is reached through the proxy, it can throw RemoteException if the transaction to
 * the other process fails.
 */
public interface ConnectEventListener2 extends IInterface {
    void onConnectionStatusChanged(ConnectControlConnectionStatus status) throws RemoteException;

    void onDeviceListChanged(ConnectDeviceList deviceList) throws RemoteException;

    void onError(ConnectControlErrorType errorType) throws RemoteException;

    String getSessionId() throws RemoteException;

    /**
     * Base class for the receiving side. The constructor registers this object under DESCRIPTOR so
     * that queryLocalInterface can find it in its own process. A concrete subclass must also be a
     * HostConnectEventListener, because onTransact casts this to that type; any other subclass
     * fails with ClassCastException on the first event.
     */
    abstract class ConnectEventListenerStub extends Binder implements ConnectEventListener2 {

        private static final java.lang.String DESCRIPTOR = "com.yandex.music.sdk.connect.IConnectEventListener";

        /**
         * Codes are matched by value, not by the order of the declarations. onDeviceListChanged
         * takes FIRST_CALL_TRANSACTION and onConnectionStatusChanged takes the next value.
         * Changing a value on only one side would send calls to the wrong method.
         */
        private static final int TRANSACTION_onConnectionStatusChanged = (IBinder.FIRST_CALL_TRANSACTION + 1);
        private static final int TRANSACTION_onDeviceListChanged = IBinder.FIRST_CALL_TRANSACTION;
        private static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 2);
        private static final int TRANSACTION_getSessionId = (IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int DEFAULT_FLAGS = 0;


        public ConnectEventListenerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A binder from this process that is registered under
         * DESCRIPTOR comes back as the object itself, so calls skip parceling. Any other binder is
         * wrapped in a new proxy.
         */
        public static ConnectEventListener2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ConnectEventListener2) {
                return (ConnectEventListener2) iInterface;
            }
            return new ConnectEventListenerProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            HostConnectEventListener hostConnectEventListener;
            switch (code) {

                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_onDeviceListChanged:
                    // enforceInterface reads the token written by writeInterfaceToken and throws
                    // SecurityException if it does not equal DESCRIPTOR, so it must be the first
                    // read from data.
                    data.enforceInterface(DESCRIPTOR);
                    ConnectDeviceList connectDeviceListValue;
                    // A leading int says whether a device list follows. A value of 0 delivers null
                    // to the listener without reading anything more.
                    if (data.readInt() != 0) {
                        connectDeviceListValue = ConnectDeviceList.CREATOR.createFromParcel(data);
                    } else {
                        connectDeviceListValue = null;
                    }
                    hostConnectEventListener = (HostConnectEventListener) this;
                    hostConnectEventListener.onDeviceListChanged(connectDeviceListValue);
                    return true;
                case TRANSACTION_onConnectionStatusChanged:
                    data.enforceInterface(DESCRIPTOR);
                    ConnectControlConnectionStatus connectControlConnectionStatusValue;
                    if (data.readInt() != 0) {
                        connectControlConnectionStatusValue = ConnectControlConnectionStatus.CREATOR.createFromParcel(data);
                    } else {
                        connectControlConnectionStatusValue = null;
                    }
                    hostConnectEventListener = (HostConnectEventListener) this;
                    hostConnectEventListener.onConnectionStatusChanged(connectControlConnectionStatusValue);
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    ConnectControlErrorType connectControlErrorTypeValue = null;
                    // After the presence int, the error arrives as one more int that indexes
                    // values(); for example, 0 picks the first constant. An index outside the enum
                    // throws ArrayIndexOutOfBoundsException before onError runs.
                    if (data.readInt() != 0) {
                        Objects.requireNonNull(ConnectControlErrorType.CREATOR);
                        connectControlErrorTypeValue = ConnectControlErrorType.values()[data.readInt()];
                    }
                    hostConnectEventListener = (HostConnectEventListener) this;
                    hostConnectEventListener.onError(connectControlErrorTypeValue);
                    return true;
                case TRANSACTION_getSessionId:
                    data.enforceInterface(DESCRIPTOR);
                    // The reply is a freshly generated id, not the result of getSessionId()
                    String sessionId = UniqueIdGenerator.nextUniqueId();
                    // The proxy's readException consumes this header before readString, so it must
                    // come ahead of the id.
                    reply.writeNoException();
                    reply.writeString(sessionId);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }


        /**
         * Sending side. Each call fills a pooled Parcel and recycles it in finally, so the Parcel
         * goes back to the pool even when writing or transact throws.
         */
        public static class ConnectEventListenerProxy implements ConnectEventListener2 {
            public IBinder remote;

            public ConnectEventListenerProxy(IBinder binder) {
                remote = binder;
            }

            public IBinder asBinder() {
                return remote;
            }

            public void onDeviceListChanged(ConnectDeviceList connectDeviceList) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The presence flag is always 1 and the argument is dereferenced right after
                    // it. A null argument therefore throws NullPointerException here instead of
                    // reaching the stub as null.
                    data.writeInt(1);
                    connectDeviceList.writeToParcel(data, 0);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting and
                    // passes no reply Parcel. Anything that fails on the receiving side is not
                    // reported back here.
                    if (!remote.transact(TRANSACTION_onDeviceListChanged, data, null, 1)) {
                        int i = DEFAULT_FLAGS;
                    }
                } finally {
                    data.recycle();
                }
            }

            public void onConnectionStatusChanged(ConnectControlConnectionStatus connectControlConnectionStatus) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(1);
                    connectControlConnectionStatus.writeToParcel(data, 0);
                    if (!remote.transact(TRANSACTION_onConnectionStatusChanged, data, null, 1)) {
                        int i = DEFAULT_FLAGS;
                    }
                } finally {
                    data.recycle();
                }
            }

            public void onError(ConnectControlErrorType connectControlErrorType) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(1);
                    // Whatever writeToParcel emits has to match the stub, which reads exactly one
                    // int as the enum index.
                    connectControlErrorType.writeToParcel(data, 0);
                    if (!remote.transact(TRANSACTION_onError, data, null, 1)) {
                        int i = DEFAULT_FLAGS;
                    }
                } finally {
                    data.recycle();
                }
            }

            public String getSessionId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a blocking call that waits for the stub to fill reply.
                    if (!remote.transact(TRANSACTION_getSessionId, data, reply, 0)) {
                        int i = DEFAULT_FLAGS;
                    }
                    // Rethrows an exception that the remote side recorded in the reply; the id
                    // string is read only after that.
                    reply.readException();
                    String readString = reply.readString();
                    return readString;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

}
