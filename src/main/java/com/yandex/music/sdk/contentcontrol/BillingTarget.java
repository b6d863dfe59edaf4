/*
 * Defines the Binder contract for queue controls: reading and setting the shuffle and repeat
 * flags, and adding or removing three kinds of listeners (AnalyticsEvents queue listeners,
 * AppModule restrictions listeners and ExperimentsContainer sync listeners). Stub decodes
 * transaction codes 1 through 11 and calls the matching method on itself, cast to
 * BackendQueuesControl. Proxy2 encodes calls for a remote binder using codes 2 through 11, so code
 * 1 is reached only through the Stub. Only the two getters wait for a reply; every other proxy
 * call is one-way. Any change to a code number must be made on both sides together.
 */
package com.yandex.music.sdk.contentcontrol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.engine.backend.content.BackendQueuesControl;
import com.yandex.music.sdk.engine.backend.content.BackendQueuesControl$sync$1;

public interface BillingTarget extends IInterface {
    /**
     * Sent as one-way transaction 10; the listener travels as its binder so the receiving side can
     * call back into it.
     */
    void addQueueListener(AnalyticsEvents events) throws RemoteException;
    /**
     * Blocking transaction 2; the answer comes back as an int where nonzero means true.
     */
    boolean isShuffleEnabled() throws RemoteException;
    /**
     * Blocking transaction 6, using the same int encoding as isShuffleEnabled.
     */
    boolean isRepeatEnabled() throws RemoteException;
    /**
     * One-way transaction 7.
     */
    void setRepeatEnabled(boolean enabled) throws RemoteException;
    /**
     * One-way transaction 3.
     */
    void setShuffleEnabled(boolean enabled) throws RemoteException;
    /**
     * One-way transaction 11.
     */
    void removeQueueListener(AnalyticsEvents eventsListener) throws RemoteException;
    /**
     * One-way transaction 8.
     */
    void addRestrictionsListener(AppModule controlsResetListener) throws RemoteException;
    /**
     * One-way transaction 9.
     */
    void removeRestrictionsListener(AppModule controlsResetListener) throws RemoteException;
    /**
     * One-way transaction 5.
     */
    void removeSyncListener(ExperimentsContainer syncListener) throws RemoteException;
    /**
     * One-way transaction 4.
     */
    void addSyncListener(ExperimentsContainer syncListener) throws RemoteException;

    /**
     * Every case casts this to BackendQueuesControl, so the concrete subclass must be that class
     * or a ClassCastException is thrown when a call arrives.
     */
    public static abstract class Stub extends Binder implements BillingTarget {
        public static final int INTERFACE_VERSION = 0;

        public Stub() {
            // Registers the descriptor that enforceInterface checks on each incoming call and that
            // queryLocalInterface looks up.
            attachInterface(this, "com.yandex.music.sdk.contentcontrol.IQueuesControl");
        }

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    case 1:
                        {
                            data.enforceInterface("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                            // Code 1 reads no arguments and writes no reply. It only posts a
                            // BackendQueuesControl$sync$1 to the control's dispatcher, so that
                            // work is queued on the dispatcher instead of running inside
                            // onTransact.
                            BackendQueuesControl control = (BackendQueuesControl) this;
                            control.dispatcher.post(new BackendQueuesControl$sync$1(control));
                            return true;
                        }
                    case 2:
                        {
                            data.enforceInterface("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                            boolean _result = ((BackendQueuesControl) this).isShuffleEnabled();
                            // The status must be written before the value, because the proxy calls
                            // readException before readInt.
                            reply.writeNoException();
                            int _result_int;
                            // The boolean is sent as an int: true becomes 1 and false becomes 0,
                            // and the proxy reads any nonzero value as true.
                            if (_result) {
                                _result_int = 1;
                            } else {
                                _result_int = 0;
                            }
                            reply.writeInt(_result_int);
                            return true;
                        }
                    case 3:
                        {
                            data.enforceInterface("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                            boolean _param_enabled;
                            // The proxy writes 1 or 0, and any nonzero int is read as true.
                            _param_enabled = data.readInt() != 0;
                            ((BackendQueuesControl) this).setShuffleEnabled(_param_enabled);
                            // No reply is written, matching the proxy's FLAG_ONEWAY send.
                            return true;
                        }
                    // The listener arrives as a strong binder and asInterface turns it into an
                    // ExperimentsContainer before it is handed to addSyncListener.
                    case 4:
                        {
                            data.enforceInterface("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                            ((BackendQueuesControl) this).addSyncListener(ExperimentsContainer.Stub.asInterface(data.readStrongBinder()));
                            return true;
                        }
                    // Mirrors case 4, but hands the listener to removeSyncListener.
                    case 5:
                        {
                            data.enforceInterface("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                            ((BackendQueuesControl) this).removeSyncListener(ExperimentsContainer.Stub.asInterface(data.readStrongBinder()));
                            return true;
                        }
                    // Same reply layout as case 2, but for the repeat flag.
                    case 6:
                        {
                            data.enforceInterface("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                            boolean _result = ((BackendQueuesControl) this).isRepeatEnabled();
                            reply.writeNoException();
                            int _result_int;
                            if (_result) {
                                _result_int = 1;
                            } else {
                                _result_int = 0;
                            }
                            reply.writeInt(_result_int);
                            return true;
                        }
                    // Same int-to-boolean decoding as case 3, but for the repeat flag.
                    case 7:
                        {
                            data.enforceInterface("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                            boolean _param_enabled;
                            _param_enabled = data.readInt() != 0;
                            ((BackendQueuesControl) this).setRepeatEnabled(_param_enabled);
                            return true;
                        }
                    // For a binder from another process, AppModule.Stub.asInterface builds a new
                    // Proxy2 on every call, so this listener object is never the same instance
                    // that a later case 9 passes to removeRestrictionsListener. A null binder
                    // arrives as null.
                    case 8:
                        {
                            data.enforceInterface("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                            ((BackendQueuesControl) this).addRestrictionsListener(AppModule.Stub.asInterface(data.readStrongBinder()));
                            return true;
                        }
                    // The listener is wrapped again here, with the same per-call Proxy2 creation
                    // as in case 8.
                    case 9:
                        {
                            data.enforceInterface("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                            ((BackendQueuesControl) this).removeRestrictionsListener(AppModule.Stub.asInterface(data.readStrongBinder()));
                            return true;
                        }
                    // The binder is turned into an AnalyticsEvents with that type's asInterface
                    // before it is registered.
                    case 10:
                        {
                            data.enforceInterface("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                            ((BackendQueuesControl) this).addQueueListener(AnalyticsEvents.Stub.asInterface(data.readStrongBinder()));
                            return true;
                        }
                    // Mirrors case 10, but hands the listener to removeQueueListener.
                    case 11:
                        {
                            data.enforceInterface("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                            ((BackendQueuesControl) this).removeQueueListener(AnalyticsEvents.Stub.asInterface(data.readStrongBinder()));
                            return true;
                        }
                    default:
                        // Unknown codes go to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Answers the system's interface query with the descriptor string.
            reply.writeString("com.yandex.music.sdk.contentcontrol.IQueuesControl");
            return true;
        }

        @Override public IBinder asBinder() {
            return this;
        }

        /**
         * Every method writes the descriptor token first, because the Stub's enforceInterface
         * rejects calls without it. Each call obtains its own parcels and recycles them in
         * finally, even when transact throws.
         */
        public static class Proxy2 implements BillingTarget {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override public void addQueueListener(AnalyticsEvents event) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                    // A null listener is written as a null binder; otherwise its binder goes
                    // across so the receiving side can call back.
                    data.writeStrongBinder(event != null ? event.asBinder() : null);
                    // FLAG_ONEWAY with a null reply makes transact return without waiting for the
                    // receiving side to run the call.
                    if (!remote.transact(10, data, null, FLAG_ONEWAY)) {
                        int version = INTERFACE_VERSION;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override public boolean isShuffleEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                    // Flags of 0 make the call block until the Stub has written its reply.
                    boolean _status = remote.transact(2, _data, _reply, 0);
                    if (!_status) {
                        int version = INTERFACE_VERSION;
                    }
                    // Rethrows any exception the receiving side reported, before the value is
                    // read.
                    _reply.readException();
                    // Decodes the 1 or 0 written by the Stub; any nonzero value becomes true.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override public boolean isRepeatEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                    // Same exchange as isShuffleEnabled, but with code 6.
                    boolean _status = remote.transact(6, _data, _reply, 0);
                    if (!_status) {
                        int version = INTERFACE_VERSION;
                    }
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Returns the remote binder, so writing this proxy into another parcel passes along
             * the original binder.
             */
            @Override public IBinder asBinder() {
                return this.remote;
            }

            @Override public void setRepeatEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                    // The boolean is sent as 1 or 0, and the Stub reads any nonzero int as true.
                    _data.writeInt(enabled ? 1 : 0);
                    // Code 7 is the Stub's setRepeatEnabled case.
                    boolean _status = remote.transact(7, _data, null, FLAG_ONEWAY);
                    if (!_status) {
                        int version = INTERFACE_VERSION;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override public void setShuffleEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                    _data.writeInt(enabled ? 1 : 0);
                    // Code 3 is the Stub's setShuffleEnabled case.
                    boolean _status = remote.transact(3, _data, null, FLAG_ONEWAY);
                    if (!_status) {
                        int version = INTERFACE_VERSION;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override public void removeQueueListener(AnalyticsEvents event) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                    data.writeStrongBinder(event != null ? event.asBinder() : null);
                    // Code 11 is the Stub's removeQueueListener case.
                    if (!remote.transact(11, data, null, FLAG_ONEWAY)) {
                        int version = INTERFACE_VERSION;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override public void addRestrictionsListener(AppModule listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Code 8 makes the Stub wrap the binder with AppModule.Stub.asInterface and
                    // call addRestrictionsListener.
                    boolean _status = remote.transact(8, _data, null, FLAG_ONEWAY);
                    if (!_status) {
                        int version = INTERFACE_VERSION;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override public void removeRestrictionsListener(AppModule listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Code 9 is the Stub's removeRestrictionsListener case.
                    boolean _status = remote.transact(9, _data, null, FLAG_ONEWAY);
                    if (!_status) {
                        int version = INTERFACE_VERSION;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override public void removeSyncListener(ExperimentsContainer listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Code 5 is the Stub's removeSyncListener case.
                    boolean _status = remote.transact(5, _data, null, FLAG_ONEWAY);
                    if (!_status) {
                        int version = INTERFACE_VERSION;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override public void addSyncListener(ExperimentsContainer listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Code 4 is the Stub's addSyncListener case.
                    boolean _status = remote.transact(4, _data, null, FLAG_ONEWAY);
                    if (!_status) {
                        int version = INTERFACE_VERSION;
                    }
                } finally {
                    _data.recycle();
                }
            }
        }
    }

}
