/*
 * Defines a Binder IPC contract for remote playback control in the usual AIDL shape. PlaybackStub
 * runs in the serving process. Its onTransact checks the interface token, decodes the arguments
 * for a numeric transaction code, calls the matching abstract method and writes any result.
 * PlaybackProxy runs in the calling process and does the reverse: it packs the arguments into a
 * Parcel and calls transact with the same code. asInterface chooses between the two, so callers in
 * the same process skip marshalling. Both sides must agree on every code and on the exact order
 * and encoding of the parcel fields.
 */
package app.playback.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.playback.conductor.PlaybackActions;
import com.yandex.music.sdk.playback.conductor.RepeatMode;

public interface PlaybackRemote extends IInterface {

    boolean isPlaying() throws RemoteException;

    /**
     * Through the proxy, the listener must be a PlaybackEventListener.Stub, because the proxy
     * casts it before writing its binder.
     */
    void addStateListener(PlaybackEventListener listener) throws RemoteException;

    /**
     * One-way over Binder, like setTrackAccessListener, setRepeatMode, next and setPlaying. The
     * proxy sends with FLAG_ONEWAY and returns without waiting, and no exception from the service
     * reaches the caller.
     */
    void setShuffle(boolean enable) throws RemoteException;

    void setTrackAccessListener(int type, TrackAccessEventListener2 listener) throws RemoteException;

    void setRepeatMode(RepeatMode mode) throws RemoteException;

    RepeatMode getRepeatMode() throws RemoteException;

    void removeStateListener(PlaybackEventListener listener) throws RemoteException;

    PlaybackActions getPlaybackActions() throws RemoteException;

    QueueSnapshot getQueue() throws RemoteException;

    void next() throws RemoteException;

    void setPlaying(boolean playing) throws RemoteException;

    abstract class PlaybackStub extends Binder implements PlaybackRemote {

        public static final int defaultFlags = 0;

        /**
         * Interface token written by every proxy call and checked by enforceInterface in the stub.
         * It is also the key asInterface uses to find a local implementation.
         */
        private static final String DESCRIPTOR = "com.yandex.music.sdk.playercontrol.playback.IPlayback";

        public PlaybackStub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on this binder
            // returns it directly.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. Returns the object itself when the binder lives in this
         * process and implements PlaybackRemote. Otherwise returns a PlaybackProxy that marshals
         * each call.
         */
        public static PlaybackRemote asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                if (((iin != null) && (iin instanceof PlaybackRemote))) {
                    return (PlaybackRemote) iin;
                }
                return new PlaybackProxy(obj);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes map as follows: 1 getPlaybackActions, 2 setPlaying, 3 next, 4
            // setTrackAccessListener, 5 isPlaying, 6 setShuffle, 7 getRepeatMode, 8 setRepeatMode,
            // 9 getQueue, 10 addStateListener, 11 removeStateListener. Codes 2, 3, 4, 6 and 8 are
            // one-way and write nothing to reply.
            switch (code) {
                // The standard Binder query for the interface name, answered with DESCRIPTOR
                // without checking a token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case 1: {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from DESCRIPTOR, so a mismatched client never reaches the implementation.
                    data.enforceInterface(DESCRIPTOR);
                    PlaybackActions actions = this.getPlaybackActions();
                    // writeNoException must come before the payload, because the proxy calls
                    // readException before it reads the value.
                    reply.writeNoException();
                    // Nullable parcelable layout: an int flag, 1 followed by the object or 0 for
                    // null. The writeToParcel flag 1 is PARCELABLE_WRITE_RETURN_VALUE.
                    if ((actions != null)) {
                        reply.writeInt(1);
                        actions.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as ints, and any nonzero value counts as true.
                    boolean playing = (0 != data.readInt());
                    this.setPlaying(playing);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    this.next();
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    int type = data.readInt();
                    IBinder binder = data.readStrongBinder();
                    // A null binder yields a null listener. Otherwise the binder is checked
                    // against the track-access listener descriptor: an object in this process is
                    // used as is, and a remote one is wrapped in Proxy2.
                    TrackAccessEventListener2 listener = null;
                    if (binder != null) {
                        IInterface iin = binder.queryLocalInterface("com.yandex.music.sdk.playercontrol.playback.ITrackAccessEventListener");
                        listener = ((iin != null) && (iin instanceof TrackAccessEventListener2))
                                ? ((TrackAccessEventListener2) iin)
                                : (new TrackAccessEventListener2.Stub.Proxy2(binder));
                    }
                    this.setTrackAccessListener(type, listener);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isPlaying();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean enable = (0 != data.readInt());
                    this.setShuffle(enable);
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    RepeatMode mode = this.getRepeatMode();
                    reply.writeNoException();
                    if ((mode != null)) {
                        reply.writeInt(1);
                        mode.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the same flag-then-object layout that the proxy's setRepeatMode
                    // writes.
                    RepeatMode mode = ((0 != data.readInt()))
                            ? RepeatMode.CREATOR.createFromParcel(data)
                            : (null);
                    this.setRepeatMode(mode);
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    QueueSnapshot queue = this.getQueue();
                    reply.writeNoException();
                    // The queue is passed as a binder object, not serialized data, so the caller
                    // reaches it through further QueueSnapshot calls; null sends a null binder.
                    reply.writeStrongBinder(((queue == null))
                            ? (null)
                            : (queue.asBinder()));
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    // The binder is turned back into a listener by
                    // PlaybackEventListener.Stub.asInterface. Add and remove both reply after the
                    // call returns, so the proxy blocks until the registration change is done.
                    PlaybackEventListener listener = PlaybackEventListener.Stub.asInterface(data.readStrongBinder());
                    this.addStateListener(listener);
                    reply.writeNoException();
                    return true;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    PlaybackEventListener listener = PlaybackEventListener.Stub.asInterface(data.readStrongBinder());
                    this.removeStateListener(listener);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder.onTransact, which handles the platform's built-in codes
            // and returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class PlaybackProxy implements PlaybackRemote {

            /**
             * Binder of the serving object; every call transacts on it.
             */
            public IBinder remote;

            public PlaybackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public boolean isPlaying() throws RemoteException {
                // Parcels come from a shared pool and are recycled in finally, so they go back to
                // the pool even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = remote.transact(5, data, reply, 0);
                    if (!status) {
                        int fallback = PlaybackStub.defaultFlags;
                    }
                    // readException rethrows any exception the service wrote into its reply,
                    // before the result is read.
                    reply.readException();
                    result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public void addStateListener(PlaybackEventListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The cast requires a PlaybackEventListener.Stub: any other implementation
                    // throws ClassCastException here, while null passes through as a null binder.
                    data.writeStrongBinder((PlaybackEventListener.Stub) listener);
                    boolean status = remote.transact(10, data, reply, 0);
                    if (!status) {
                        int fallback = PlaybackStub.defaultFlags;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setShuffle(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);
                    // FLAG_ONEWAY with no reply parcel, so the call returns once queued and
                    // exceptions from setShuffle on the service are not reported back.
                    boolean status = remote.transact(6, data, null, FLAG_ONEWAY);
                    if (!status) {
                        int fallback = PlaybackStub.defaultFlags;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void setTrackAccessListener(int type, TrackAccessEventListener2 listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    // Same cast rule as addStateListener: the listener must be a
                    // TrackAccessEventListener2.Stub or null.
                    data.writeStrongBinder((TrackAccessEventListener2.Stub) listener);
                    boolean status = remote.transact(4, data, null, FLAG_ONEWAY);
                    if (!status) {
                        int fallback = PlaybackStub.defaultFlags;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void setRepeatMode(RepeatMode mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((mode != null)) {
                        data.writeInt(1);
                        // Flag 0 is used here because this is an argument, not a return value; the
                        // stub's case 8 reads the same flag-then-object layout.
                        mode.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = remote.transact(8, data, null, FLAG_ONEWAY);
                    if (!status) {
                        int fallback = PlaybackStub.defaultFlags;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public RepeatMode getRepeatMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                RepeatMode result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = remote.transact(7, data, reply, 0);
                    if (!status) {
                        int fallback = PlaybackStub.defaultFlags;
                    }
                    reply.readException();
                    // Mirrors the stub's case 7: a leading 0 means null, and otherwise a
                    // RepeatMode is built from the rest of the reply.
                    result = ((0 != reply.readInt()))
                            ? RepeatMode.CREATOR.createFromParcel(reply)
                            : (null);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public void removeStateListener(PlaybackEventListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A non-null listener must be a Stub, as in addStateListener; null is sent as
                    // a null binder.
                    data.writeStrongBinder(((listener != null)) ? ((PlaybackEventListener.Stub) listener) : (null));
                    boolean status = remote.transact(11, data, reply, 0);
                    if (!status) {
                        int fallback = PlaybackStub.defaultFlags;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public PlaybackActions getPlaybackActions() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                PlaybackActions result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = remote.transact(1, data, reply, 0);
                    if (!status) {
                        int fallback = PlaybackStub.defaultFlags;
                    }
                    reply.readException();
                    // Same nullable layout as getRepeatMode, decoded with PlaybackActions.CREATOR.
                    result = ((0 != reply.readInt()))
                            ? PlaybackActions.CREATOR.createFromParcel(reply)
                            : (null);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public QueueSnapshot getQueue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                QueueSnapshot result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = remote.transact(9, data, reply, 0);
                    if (!status) {
                        int fallback = PlaybackStub.defaultFlags;
                    }
                    reply.readException();
                    // The reply holds a binder, not data, which QueueSnapshot.Stub.asInterface
                    // turns into a QueueSnapshot.
                    result = QueueSnapshot.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public void next() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 3 is one-way, so next returns before the service has acted on it.
                    boolean status = remote.transact(3, data, null, FLAG_ONEWAY);
                    if (!status) {
                        int fallback = PlaybackStub.defaultFlags;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void setPlaying(boolean playing) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(playing ? 1 : 0);
                    // Code 2, one-way; the int 1 or 0 matches the stub's nonzero check.
                    boolean status = remote.transact(2, data, null, FLAG_ONEWAY);
                    if (!status) {
                        int fallback = PlaybackStub.defaultFlags;
                    }
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
