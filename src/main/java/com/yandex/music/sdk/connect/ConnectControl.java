/*
 * Defines the Binder contract for connect control across processes: reading the device list and
 * connection status, switching the feature on or off, and adding or removing event listeners.
 * ConnectControlProxy writes each call into a Parcel and transacts with the remote binder. On the
 * receiving side, onTransact reads the call and invokes the BackendConnectControl that the stub
 * must be. The two getters block for a reply carrying a nullable parcelable, while setEnabled and
 * both listener calls are one-way and return at once. Code 4 is handled by the stub but has no
 * method in this interface.
 */
package com.yandex.music.sdk.connect;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.connect.aidl.ConnectControlConnectionStatus;
import com.yandex.music.sdk.connect.aidl.ConnectDeviceList;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControl;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControlRequestActive;

public interface ConnectControl extends IInterface {

    ConnectControlConnectionStatus getConnectionStatus() throws RemoteException;

    ConnectDeviceList getDeviceList() throws RemoteException;

    void registerListener(ConnectEventListener2 listener) throws RemoteException;

    void setEnabled(boolean enabled) throws RemoteException;

    void unregisterListener(ConnectEventListener2 listener) throws RemoteException;

    abstract class ConnectControlStub extends Binder implements ConnectControl {

        public static final int defaultCode = 0;

        public ConnectControlStub() {
            // Registering under the descriptor lets queryLocalInterface find this object for
            // callers in the same process.
            attachInterface(this, "com.yandex.music.sdk.connect.IConnectControl");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor query is answered before any token check, with the same string the
            // proxy writes as its token.
            if (code == 1598968902) {
                reply.writeString("com.yandex.music.sdk.connect.IConnectControl");
                return true;
            }
            // fallback stays false, so setEnabled receives true only when the int it reads is
            // non-zero.
            boolean fallback = false;
            if (code == 1) {
                data.enforceInterface("com.yandex.music.sdk.connect.IConnectControl");
                // Each branch casts this to BackendConnectControl, so dispatch only works when the
                // concrete subclass has that type.
                ConnectDeviceList deviceList = ((BackendConnectControl) this).getDeviceList();
                reply.writeNoException();
                // Writes 1 and then the list, or 0 alone for null; the proxy reads this marker
                // before deciding whether to call the CREATOR.
                if (deviceList != null) {
                    reply.writeInt(1);
                    deviceList.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            } else if (code == 2) {
                data.enforceInterface("com.yandex.music.sdk.connect.IConnectControl");
                ConnectControlConnectionStatus connectionStatus = ((BackendConnectControl) this).getConnectionStatus();
                reply.writeNoException();
                if (connectionStatus != null) {
                    reply.writeInt(1);
                    connectionStatus.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            } else if (code == 3) {
                data.enforceInterface("com.yandex.music.sdk.connect.IConnectControl");
                boolean enabled = data.readInt() != 0 ? true : fallback;
                ((BackendConnectControl) this).setEnabled(enabled);
                // No reply body is written because the proxy sends code 3 one way, so the caller
                // never sees a failure inside setEnabled.
                return true;
            } else if (code == 4) {
                data.enforceInterface("com.yandex.music.sdk.connect.IConnectControl");
                String deviceId = data.readString();
                BackendConnectControl control = (BackendConnectControl) this;
                // Code 4 carries a device id. While enabled is set, a
                // BackendConnectControlRequestActive is posted to the control's handler and runs
                // later on that handler's thread. While enabled is clear, the request is dropped
                // without notice.
                if (control.enabled.get()) {
                    control.handler.post(new BackendConnectControlRequestActive(control, deviceId));
                }
                return true;
            } else if (code == 5) {
                // The listener arrives as a strong binder and is wrapped by
                // ConnectEventListenerStub.asInterface before registration.
                data.enforceInterface("com.yandex.music.sdk.connect.IConnectControl");
                ((BackendConnectControl) this).registerListener(ConnectEventListener2.ConnectEventListenerStub.asInterface(data.readStrongBinder()));
                return true;
            } else if (code != 6) {
                return super.onTransact(code, data, reply, flags);
            } else {
                data.enforceInterface("com.yandex.music.sdk.connect.IConnectControl");
                ((BackendConnectControl) this).unregisterListener(ConnectEventListener2.ConnectEventListenerStub.asInterface(data.readStrongBinder()));
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class ConnectControlProxy implements ConnectControl {
            /**
             * Binder of the receiving side; all five calls transact through it.
             */
            public IBinder remote;

            public ConnectControlProxy(IBinder proxy) {
                remote = proxy;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public ConnectDeviceList getDeviceList() throws RemoteException {
                ConnectDeviceList connectDeviceList;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.yandex.music.sdk.connect.IConnectControl");
                    if (!remote.transact(1, parcel, reply, 0)) {
                        int i = ConnectControlStub.defaultCode;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        // The object is built through the CREATOR only when the marker is
                        // non-zero; a 0 marker yields null.
                        connectDeviceList = ConnectDeviceList.CREATOR.createFromParcel(reply);
                    } else {
                        connectDeviceList = null;
                    }
                    return connectDeviceList;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public ConnectControlConnectionStatus getConnectionStatus() throws RemoteException {
                ConnectControlConnectionStatus connectControlConnectionStatus;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.yandex.music.sdk.connect.IConnectControl");
                    if (!remote.transact(2, parcel, reply, 0)) {
                        int i = ConnectControlStub.defaultCode;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        connectControlConnectionStatus = ConnectControlConnectionStatus.CREATOR.createFromParcel(reply);
                    } else {
                        connectControlConnectionStatus = null;
                    }
                    return connectControlConnectionStatus;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void registerListener(ConnectEventListener2 connectEventListener) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.yandex.music.sdk.connect.IConnectControl");
                    // The listener is cast to ConnectEventListenerStub, so it must be that local
                    // stub type, or a ClassCastException is thrown before any transaction.
                    parcel.writeStrongBinder((ConnectEventListener2.ConnectEventListenerStub) connectEventListener);
                    // Flag 1 makes the call one-way, so no reply parcel is used and this returns
                    // without waiting for the registration to happen.
                    if (!remote.transact(5, parcel, null, 1)) {
                        int i = ConnectControlStub.defaultCode;
                    }
                    // The parcel is recycled here on success and in the catch on any throwable,
                    // which is then rethrown; both paths release it exactly once.
                    parcel.recycle();
                } catch (Throwable th) {
                    parcel.recycle();
                    throw th;
                }
            }

            @Override
            public void unregisterListener(ConnectEventListener2 connectEventListener) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.yandex.music.sdk.connect.IConnectControl");
                    // A null listener is sent as a null binder rather than failing the cast.
                    parcel.writeStrongBinder(connectEventListener != null ? (ConnectEventListener2.ConnectEventListenerStub) connectEventListener : null);
                    if (!remote.transact(6, parcel, null, 1)) {
                        int i = ConnectControlStub.defaultCode;
                    }
                    parcel.recycle();
                } catch (Throwable th) {
                    parcel.recycle();
                    throw th;
                }
            }


            @Override
            public void setEnabled(boolean enabled) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.yandex.music.sdk.connect.IConnectControl");
                    // The boolean travels as 1 or 0, which the stub maps back with a non-zero
                    // test.
                    parcel.writeInt(enabled ? 1 : 0);
                    if (!remote.transact(3, parcel, null, 1)) {
                        int i = ConnectControlStub.defaultCode;
                    }
                    parcel.recycle();
                } catch (Throwable th) {
                    parcel.recycle();
                    throw th;
                }
            }
        }
    }
}
