/*
 * Carries playback state change notifications across a Binder boundary. A caller gets a
 * PlaybackEventListener from asInterface, which returns either the local Stub implementation
 * itself or a Proxy2 that packs each call into a Parcel and sends it to the remote Binder. On the
 * receiving side, Stub.onTransact unpacks the Parcel by transaction code and calls the matching
 * abstract method, which a subclass implements. The four on* notifications are sent one-way, so
 * the sender neither waits nor gets anything back, while getListenerId is a blocking round trip
 * that returns a string. Proxy2 and Stub must write and read each call's fields in the same order,
 * under the same interface token and code.
 */
package app.playback.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.playback.conductor.PlaybackActions;
import com.yandex.music.sdk.playback.conductor.RepeatMode;

/**
 * Called through Proxy2, any of these methods can throw RemoteException, for example when the
 * process holding the remote Binder has died.
 */
public interface PlaybackEventListener extends IInterface {
    void onActionsChanged(PlaybackActions actions) throws RemoteException;

    /**
     * The snapshot travels as a Binder object rather than as copied data, so the receiver gets a
     * handle through which it calls back into the sender's QueueSnapshot.
     */
    void onQueueSnapshotChanged(QueueSnapshot queueSnapshot) throws RemoteException;

    void onRepeatModeChanged(RepeatMode mode) throws RemoteException;

    void onShuffleChanged(boolean shuffle) throws RemoteException;

    String getListenerId() throws RemoteException;

    /**
     * Base class for the receiving side: a subclass supplies the five methods, and incoming
     * transactions reach them through onTransact.
     */
    abstract class Stub extends Binder implements PlaybackEventListener {
        /**
         * Assigned in the static block rather than at the declaration, so it is a final field but
         * not a compile-time constant.
         */
        public static final int NO_RESULT;

        static {
            NO_RESULT = 0;
        }

        /**
         * The codes are fixed by position from FIRST_CALL_TRANSACTION. A process on the other end
         * must use the same numbering, or a call lands in the wrong case or in the default branch.
         */
        public final static int TRANSACTION_onRepeatModeChanged = IBinder.FIRST_CALL_TRANSACTION;
        public final static int TRANSACTION_onQueueSnapshotChanged = IBinder.FIRST_CALL_TRANSACTION + 1;
        public final static int TRANSACTION_onShuffleChanged = IBinder.FIRST_CALL_TRANSACTION + 2;
        public final static int TRANSACTION_onActionsChanged = IBinder.FIRST_CALL_TRANSACTION + 3;
        public final static int TRANSACTION_getListenerId = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Registers this object under the descriptor, so that queryLocalInterface in
            // asInterface can find it when the Binder is used within the same process.
            this.attachInterface(this, "com.yandex.music.sdk.playercontrol.playback.IPlaybackEventListener");
        }

        /**
         * Returns null for a null Binder. When the Binder is a PlaybackEventListener living in
         * this process, it returns that object, so calls skip parceling entirely. Otherwise it
         * wraps the Binder in a Proxy2.
         */
        public static PlaybackEventListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface("com.yandex.music.sdk.playercontrol.playback.IPlaybackEventListener");
                return (iInterface != null && iInterface instanceof PlaybackEventListener) ? (PlaybackEventListener) iInterface : new Proxy2(iBinder);
            }
        }

        /**
         * Each case first checks the interface token that the proxy wrote, and enforceInterface
         * throws SecurityException on a mismatch. A handled code returns true, and unknown codes
         * go to Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            PlaybackActions actions = null;
            RepeatMode repeatMode = null;
            switch (code) {
                case TRANSACTION_onRepeatModeChanged -> {
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.playback.IPlaybackEventListener");
                    // The leading int is a null flag. createFromParcel runs only after a nonzero
                    // flag, which keeps the read position in step with what Proxy2 wrote; a 0
                    // leaves repeatMode null.
                    if (data.readInt() != 0) repeatMode = RepeatMode.CREATOR.createFromParcel(data);

                    this.onRepeatModeChanged(repeatMode);
                    return true;
                }
                case TRANSACTION_onQueueSnapshotChanged -> {
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.playback.IPlaybackEventListener");
                    // asInterface returns null for a null Binder, so a null snapshot sent by
                    // Proxy2 arrives here as null.
                    QueueSnapshot queueSnapshot = QueueSnapshot.Stub.asInterface(data.readStrongBinder());
                    this.onQueueSnapshotChanged(queueSnapshot);
                    return true;
                }
                case TRANSACTION_onShuffleChanged -> {
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.playback.IPlaybackEventListener");
                    // Any nonzero int reads as true, and Proxy2 writes only 1 or 0.
                    boolean shuffle = data.readInt() != 0;
                    this.onShuffleChanged(shuffle);
                    return true;
                }
                case TRANSACTION_onActionsChanged -> {
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.playback.IPlaybackEventListener");
                    if (data.readInt() != 0) actions = PlaybackActions.CREATOR.createFromParcel(data);

                    this.onActionsChanged(actions);
                    return true;
                }
                case TRANSACTION_getListenerId -> {
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.playback.IPlaybackEventListener");
                    String id = this.getListenerId();
                    // This is the only two-way call here, so it alone writes a reply.
                    // writeNoException must come before the string because Proxy2 calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(id);

                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION -> {
                    // Answers the framework's descriptor query without checking an interface
                    // token.
                    reply.writeString("com.yandex.music.sdk.playercontrol.playback.IPlaybackEventListener");

                    return true;
                }
                default -> {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Sending side: it holds the remote Binder and turns each method call into one transact
         * call, keeping no other state.
         */
        public static class Proxy2 implements PlaybackEventListener {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onRepeatModeChanged(RepeatMode mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.playback.IPlaybackEventListener");
                    // A 1 tells the stub a parcelable follows, so it must come before
                    // writeToParcel; a 0 stands for null.
                    data.writeInt(mode != null ? 1 : 0);
                    if (mode != null) mode.writeToParcel(data, 0);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting for the
                    // receiver and no reply Parcel is passed. The receiver's results and
                    // exceptions never reach this caller.
                    if (!this.remote.transact(Stub.TRANSACTION_onRepeatModeChanged, data, null, 1)) {
                        int res = Stub.NO_RESULT;
                    }

                } finally {
                    // Parcels come from a shared pool, so each one obtained is recycled in
                    // finally, even when transact throws.
                    data.recycle();
                }

            }

            public void onQueueSnapshotChanged(QueueSnapshot queueSnapshot) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.playback.IPlaybackEventListener");
                    // Only the Binder is sent, not the snapshot's contents, and a null snapshot is
                    // written as a null Binder.
                    data.writeStrongBinder(queueSnapshot != null ? queueSnapshot.asBinder() : null);
                    if (!this.remote.transact(TRANSACTION_onQueueSnapshotChanged, data, null, 1)) {
                        int res = Stub.NO_RESULT;
                    }

                } finally {
                    data.recycle();
                }

            }

            public void onShuffleChanged(boolean shuffle) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.playback.IPlaybackEventListener");
                    data.writeInt(shuffle ? 1 : 0);
                    if (!this.remote.transact(TRANSACTION_onShuffleChanged, data, null, 1)) {
                        int res = Stub.NO_RESULT;
                    }

                } finally {
                    data.recycle();
                }

            }

            public void onActionsChanged(PlaybackActions actions) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.playback.IPlaybackEventListener");
                    data.writeInt(actions != null ? 1 : 0);
                    // This uses the same null-flag scheme as onRepeatModeChanged, and the stub
                    // reads the flag and then the PlaybackActions fields in that order.
                    if (actions != null) actions.writeToParcel(data, 0);
                    if (!this.remote.transact(TRANSACTION_onActionsChanged, data, null, 1)) {
                        int res = Stub.NO_RESULT;
                    }

                } finally {
                    data.recycle();
                }

            }

            public String getListenerId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.playback.IPlaybackEventListener");
                    // Flag 0 makes this a blocking call: the thread waits until the stub has
                    // written the listener id into reply.
                    if (!this.remote.transact(TRANSACTION_getListenerId, data, reply, 0)) {
                        int res = Stub.NO_RESULT;
                    }

                    // Rethrows any exception the stub reported. On success it consumes the
                    // no-exception marker, so readString then lands on the id.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
