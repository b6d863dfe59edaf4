/*
 * Defines a two-call Binder contract for setting a restricted flag and fetching a restrictions
 * text. Stub receives incoming transactions and forwards them to the concrete object, which must
 * be a HostRestrictionsListener. Proxy2 packs the same calls into parcels for a binder in another
 * process. Both sides must use the same descriptor token and the same codes: 1 for the text and 2
 * for the flag.
 */
package com.yandex.music.sdk.contentcontrol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.engine.frontend.content.HostRestrictionsListener;

public interface AppModule extends IInterface {
    /**
     * Sent as transaction 2 with FLAG_ONEWAY, so the caller gets no result and no remote exception
     * back.
     */
    void setRestricted(boolean restricted) throws RemoteException;
    /**
     * Blocking call, sent as transaction 1; it returns whatever string the receiving side wrote,
     * which may be null.
     */
    String getRestrictionsText() throws RemoteException;

    public static abstract class Stub extends Binder implements AppModule {
        public static final int INTERFACE_VERSION = 0;

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in asInterface
            // find it when the caller is in the same process.
            attachInterface(this, "com.yandex.music.sdk.contentcontrol.IRestrictionsListener");
        }

        public static AppModule asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iface = obj.queryLocalInterface("com.yandex.music.sdk.contentcontrol.IRestrictionsListener");
                // In the same process the local object is returned as is, so calls skip parcel
                // packing; otherwise the binder is wrapped in a fresh Proxy2 on every call.
                if (iface != null && iface instanceof AppModule) {
                    return (AppModule) iface;
                } else {
                    return new Proxy2(obj);
                }
            }
        }

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    case 1:
                        {
                            data.enforceInterface("com.yandex.music.sdk.contentcontrol.IRestrictionsListener");
                            // The cast means any concrete Stub subclass must be a
                            // HostRestrictionsListener; the field is read directly, not through
                            // getRestrictionsText.
                            String _result = ((HostRestrictionsListener) this).restrictionsText;
                            reply.writeNoException();
                            reply.writeString(_result);
                            return true;
                        }
                    case 2:
                        {
                            data.enforceInterface("com.yandex.music.sdk.contentcontrol.IRestrictionsListener");
                            boolean _param_isRestricted;
                            // The proxy writes 1 or 0, and any nonzero int is read as true.
                            _param_isRestricted = data.readInt() != 0;
                            ((HostRestrictionsListener) this).setRestricted(_param_isRestricted);
                            // No reply is written, which matches the proxy sending this call
                            // one-way with a null reply parcel.
                            return true;
                        }
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Answers the system's interface query with the descriptor string.
            reply.writeString("com.yandex.music.sdk.contentcontrol.IRestrictionsListener");
            return true;
        }

        @Override public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements AppModule {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override public IBinder asBinder() {
                return this.remote;
            }

            @Override public void setRestricted(boolean whoGivesAFuck) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.yandex.music.sdk.contentcontrol.IRestrictionsListener");
                    _data.writeInt(whoGivesAFuck ? 1 : 0);
                    boolean _status = remote.transact(2, _data, null, FLAG_ONEWAY);
                    if (!_status) {
                        int version = INTERFACE_VERSION;
                    }
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }

            @Override public String getRestrictionsText() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken("com.yandex.music.sdk.contentcontrol.IRestrictionsListener");
                    boolean _status = remote.transact(1, _data, _reply, 0);
                    if (!_status) {
                        int version = INTERFACE_VERSION;
                    }
                    // readException must come before readString, matching the receiver's
                    // writeNoException then writeString, so a reported remote exception is
                    // rethrown here.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
