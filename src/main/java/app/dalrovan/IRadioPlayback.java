/*
 * Defines the Binder interface for controlling radio playback across processes: reading the
 * available actions, starting and stopping playback, obtaining the current-station and session
 * sub-interfaces, and registering event listeners. Proxy2 turns each method into a transaction
 * with a fixed code (1 actions, 2 play, 3 stop, 4 current station, 5 session, 6 add listener, 7
 * remove listener), and Stub's onTransact maps the same codes back to the implementation. The
 * codes and parcel layouts on both sides must therefore match. Sub-interfaces and listeners travel
 * as binders and are rewrapped with the matching Stub.asInterface on arrival.
 */
package app.dalrovan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.radio.RadioPlaybackActions;

public interface IRadioPlayback extends IInterface {

    public static abstract class Stub extends Binder implements IRadioPlayback {
        public static final String DESCRIPTOR = "com.yandex.music.sdk.playercontrol.radio.IRadioPlayback";

        public static final int transactionCode = 0;

        public static class Proxy2 implements IRadioPlayback {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public ICurrentStation getCurrentStationService() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.remote.transact(4, data, reply, 0)) {
                        int code = Stub.transactionCode;
                    }
                    reply.readException();
                    // The reply carries a binder, not data. A null binder yields null, a binder
                    // from this process yields its local object, and any other binder is wrapped
                    // in an ICurrentStation proxy.
                    return ICurrentStation.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public RadioPlaybackActions getPlaybackActions() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int code = Stub.transactionCode;
                    }
                    reply.readException();
                    // The int marker written by the stub decides whether a RadioPlaybackActions
                    // follows; a marker of 0 gives null.
                    return reply.readInt() != 0 ? RadioPlaybackActions.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public RadioPlaybackQueue getSession() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.remote.transact(5, data, reply, 0)) {
                        int code = Stub.transactionCode;
                    }
                    reply.readException();
                    return RadioPlaybackQueue.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addEventListener(IRadioPlaybackEventListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null listener is sent as a null binder, which the stub turns back into
                    // null through asInterface.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!this.remote.transact(6, data, reply, 0)) {
                        int code = Stub.transactionCode;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeEventListener(IRadioPlaybackEventListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Same layout as addEventListener but with code 7; the stub rebuilds the
                    // listener from the binder before handing it to removeEventListener.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!this.remote.transact(7, data, reply, 0)) {
                        int code = Stub.transactionCode;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void play() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Flag 1 with a null reply parcel makes this a one-way call. The caller does
                    // not wait for the handler and no exception is read back, which is why only
                    // the data parcel is obtained and recycled.
                    if (!this.remote.transact(2, data, null, 1)) {
                        int code = Stub.transactionCode;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Sent one-way like play, so a failure inside stop on the remote side is not
                    // reported to the caller.
                    if (!this.remote.transact(3, data, null, 1)) {
                        int code = Stub.transactionCode;
                    }
                } finally {
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRadioPlayback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // Only a local object that is an IRadioPlayback is returned as is; anything else under
            // this descriptor gets a Proxy2 instead.
            if (localInterface == null || !(localInterface instanceof IRadioPlayback)) {
                return new Proxy2(binder);
            }
            return (IRadioPlayback) localInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    RadioPlaybackActions playbackActions = getPlaybackActions();
                    reply.writeNoException();
                    if (playbackActions != null) {
                        reply.writeInt(1);
                        // The marker 1 comes before the parcelable so the proxy knows to read it;
                        // a null result writes only 0.
                        playbackActions.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    // No writeNoException here: play and stop arrive one-way, and nothing is read
                    // from the reply.
                    play();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    stop();
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    ICurrentStation currentStationService = getCurrentStationService();
                    reply.writeNoException();
                    // Sends the sub-interface as a live binder so the caller can make its own
                    // calls on it later; null stays null.
                    reply.writeStrongBinder(currentStationService != null ? currentStationService.asBinder() : null);
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    RadioPlaybackQueue session = getSession();
                    reply.writeNoException();
                    reply.writeStrongBinder(session != null ? session.asBinder() : null);
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    // The incoming binder is rewrapped, so a listener from another process arrives
                    // as a Proxy2 whose callbacks go back across Binder.
                    addEventListener(IRadioPlaybackEventListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface(DESCRIPTOR);
                    removeEventListener(IRadioPlaybackEventListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // Answers this code with the descriptor string without reaching the
                // implementation.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void addEventListener(IRadioPlaybackEventListener listener) throws RemoteException;

    ICurrentStation getCurrentStationService() throws RemoteException;

    RadioPlaybackActions getPlaybackActions() throws RemoteException;

    RadioPlaybackQueue getSession() throws RemoteException;

    /**
     * When called through a proxy this runs one-way, so the proxy returns before the remote side
     * runs.
     */
    void play() throws RemoteException;

    void removeEventListener(IRadioPlaybackEventListener listener) throws RemoteException;

    void stop() throws RemoteException;
}
