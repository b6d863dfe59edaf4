/*
 * Defines the callback interface that pushes radio playback changes to a listener across
 * processes, plus one query for a station id. Proxy2 sends station changes as code 1, action
 * changes as code 2 and session changes as code 3, all one-way, and asks for the station id with
 * the two-way code 4. Stub's onTransact dispatches the same codes to the implementation. Station
 * and session travel as binders rebuilt with their own Stub.asInterface, and actions travel as an
 * int marker followed by the parcelable.
 */
package app.dalrovan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.radio.RadioPlaybackActions;

public interface IRadioPlaybackEventListener extends IInterface {

    public static abstract class Stub extends Binder implements IRadioPlaybackEventListener {
        public static final String DESCRIPTOR = "com.yandex.music.sdk.playercontrol.radio.IRadioPlaybackEventListener";

        public static final int transactionCode = 0;

        public static class Proxy2 implements IRadioPlaybackEventListener {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getStationId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.remote.transact(4, data, reply, 0)) {
                        int code = Stub.transactionCode;
                    }
                    reply.readException();
                    // The stub writes the id with writeString, which allows null, so the result
                    // may be null.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onActionsChanged(RadioPlaybackActions actions) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The marker tells the stub whether to read a RadioPlaybackActions; a null
                    // actions object sends only 0.
                    if (actions != null) {
                        data.writeInt(1);
                        // Written with flag 0 here, while the IRadioPlayback stub passes 1 when it
                        // writes actions into a reply; writeToParcel receives whichever flag is
                        // given.
                        actions.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // One-way: the call returns without waiting for the listener, so a slow or
                    // failing listener does not hold up the sender, and no reply is read.
                    if (!this.remote.transact(2, data, null, 1)) {
                        int code = Stub.transactionCode;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onSessionChanged(RadioPlaybackQueue session) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(session != null ? session.asBinder() : null);
                    if (!this.remote.transact(3, data, null, 1)) {
                        int code = Stub.transactionCode;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onStationChanged(ICurrentStation station) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The current-station sub-interface is passed as a binder, so the listener
                    // calls back through it to fetch the Station itself.
                    data.writeStrongBinder(station != null ? station.asBinder() : null);
                    if (!this.remote.transact(1, data, null, 1)) {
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

        public static IRadioPlaybackEventListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof IRadioPlaybackEventListener)) {
                return new Proxy2(binder);
            }
            return (IRadioPlaybackEventListener) localInterface;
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
                    // A null binder becomes a null station interface, since asInterface returns
                    // null for it.
                    onStationChanged(ICurrentStation.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the marker first, in the order the proxy wrote it, and reads the
                    // parcelable only when the marker is non-zero.
                    onActionsChanged(data.readInt() != 0 ? RadioPlaybackActions.CREATOR.createFromParcel(data) : null);
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    onSessionChanged(RadioPlaybackQueue.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    String stationId = getStationId();
                    // Code 4 is the only two-way call here, so only this case writes a reply: the
                    // no-exception header, then the id string.
                    reply.writeNoException();
                    reply.writeString(stationId);
                    return true;
                // Answers with the descriptor string without reaching the implementation.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void onActionsChanged(RadioPlaybackActions actions) throws RemoteException;

    void onSessionChanged(RadioPlaybackQueue session) throws RemoteException;

    void onStationChanged(ICurrentStation station) throws RemoteException;

    String getStationId() throws RemoteException;
}
