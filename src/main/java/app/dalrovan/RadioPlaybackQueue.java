/*
 * Exposes a radio playback queue (current index, track list and track parameters) across processes
 * through Binder. The Stub side receives transactions in onTransact and dispatches each code to
 * this object viewed as a BackendRadioQueue, writing the result into the reply. Proxy2 is the
 * caller side: it writes the interface token, sends the same code and reads the reply back. Both
 * sides must agree on the codes (1 index, 2 parameters, 3 tracks) and on the reply layout, or
 * replies are misread.
 */
package app.dalrovan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.engine.backend.playercontrol.radio.BackendRadioQueue;
import com.yandex.music.sdk.engine.frontend.data.HostTrack;
import com.yandex.music.sdk.engine.frontend.data.HostTrackParameters;

import java.util.List;

public interface RadioPlaybackQueue extends IInterface{
    int getCurrentIndex() throws RemoteException;

    List<HostTrack> getTracks() throws RemoteException;

    public HostTrackParameters getParameters() throws RemoteException;

    public abstract class Stub extends Binder implements RadioPlaybackQueue {
        /**
         * Zero flags make each proxy call a normal two-way transaction that blocks until the reply
         * arrives.
         */
        public static final int NO_FLAGS = 0;
        public Stub() {
            super();
            // Registering the descriptor lets queryLocalInterface in the same process return this
            // object directly instead of a proxy.
            this.attachInterface(this, "com.yandex.music.sdk.playercontrol.radio.IRadioPlaybackQueue");
        }

        /**
         * Returns null for a null binder, the local object when caller and service share a process
         * (no marshalling), and otherwise a Proxy2 that sends each call over the binder.
         */
        public static RadioPlaybackQueue asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.yandex.music.sdk.playercontrol.radio.IRadioPlaybackQueue");
            if (localInterface != null && localInterface instanceof RadioPlaybackQueue) {
                return (RadioPlaybackQueue) localInterface;
            }
            return new Proxy2(binder);
        }

        @Override
        public boolean onTransact(int calledTransactionCode, Parcel in, Parcel out, int flags) throws RemoteException {
            switch (calledTransactionCode) {
                case 1:
                    // Checks the token the proxy wrote with writeInterfaceToken; a different
                    // descriptor makes the call throw instead of reading the parcel.
                    in.enforceInterface("com.yandex.music.sdk.playercontrol.radio.IRadioPlaybackQueue");
                    int currentIndex = ((BackendRadioQueue) this).getCurrentIndex();
                    // The no-exception marker must come before the payload, because the proxy
                    // calls readException before reading any value.
                    out.writeNoException();
                    out.writeInt(currentIndex);
                    return true;
                case 2:
                    in.enforceInterface("com.yandex.music.sdk.playercontrol.radio.IRadioPlaybackQueue");
                    HostTrackParameters parameters = ((BackendRadioQueue) this).getParameters();
                    out.writeNoException();
                    // A presence int precedes the parameters: 1 then the parcelled object, or 0
                    // for null; the proxy reads this int to choose between building the object and
                    // returning null.
                    if (parameters != null) {
                        out.writeInt(1);
                        parameters.writeToParcel(out, 1);
                    } else {
                        out.writeInt(0);
                    }
                    return true;
                case 3:
                    in.enforceInterface("com.yandex.music.sdk.playercontrol.radio.IRadioPlaybackQueue");
                    List<HostTrack> tracks = ((BackendRadioQueue) this).getTracks();
                    out.writeNoException();
                    // A null list is written as a length of -1, which createTypedArrayList on the
                    // proxy side turns back into null.
                    out.writeTypedList(tracks);
                    return true;
                // This value is IBinder.INTERFACE_TRANSACTION, the standard query that asks a
                // binder for its descriptor.
                case 1598968902:
                    out.writeString("com.yandex.music.sdk.playercontrol.radio.IRadioPlaybackQueue");
                    return true;
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(calledTransactionCode, in, out, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements RadioPlaybackQueue {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public List<HostTrack> getTracks() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.radio.IRadioPlaybackQueue");
                    // Code 3 must match the tracks case in onTransact; the call blocks until the
                    // remote side replies.
                    this.remote.transact(3, data, reply, NO_FLAGS);
                    reply.readException();
                    List<HostTrack> tracks = reply.createTypedArrayList(HostTrack.CREATOR);
                    return tracks;
                } finally {
                    // Both parcels are recycled in finally so they return to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCurrentIndex() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.radio.IRadioPlaybackQueue");
                    this.remote.transact(1, data, reply, NO_FLAGS);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public HostTrackParameters getParameters() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.radio.IRadioPlaybackQueue");
                    this.remote.transact(2, data, reply, NO_FLAGS);
                    reply.readException();
                    HostTrackParameters parameters = null;
                    // Reads the presence int written by onTransact: 0 means the remote returned
                    // null.
                    if (reply.readInt() != 0) {
                        parameters = new HostTrackParameters(reply);
                    }

                    return parameters;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
