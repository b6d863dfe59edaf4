/*
 * Gives a peer process access to a playback queue held by another process. The owner implements
 * Stub, and a peer that received its Binder, for example through onQueueSnapshotChanged, reaches
 * it through a Proxy2 obtained from asInterface. Every call, including release, is a blocking
 * two-way transaction. The proxy writes the interface token and any int arguments; the stub
 * dispatches on the code, then writes a no-exception marker followed by the result. The proxy
 * rethrows any reported exception before reading the result in the same order. Tracks and indices
 * are requested with two int arguments and returned as a list and an array.
 */
package app.playback.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.engine.frontend.data.HostTrack;
import com.yandex.music.sdk.mediadata.content.PlaybackDescription;

import java.util.List;

/**
 * Called through Proxy2, any of these methods can throw RemoteException, for example after the
 * owning process has died.
 */
public interface QueueSnapshot extends IInterface {
    PlaybackDescription getDescription() throws RemoteException;

    /**
     * Proxy2 sends both ints in order and Stub passes them to the implementation unchanged, so the
     * meaning of the two bounds is decided by the implementation alone.
     */
    List<HostTrack> getTracks(int start, int end) throws RemoteException;

    int[] getIndices(int start, int end) throws RemoteException;

    int size() throws RemoteException;

    boolean isEmpty() throws RemoteException;

    /**
     * Sent as a two-way call, so the caller blocks until the owner's release has returned and sees
     * any exception it reports.
     */
    void release() throws RemoteException;

    /**
     * Base class for the owning side: a subclass implements the six methods, and onTransact writes
     * every result back into the reply.
     */
    abstract class Stub extends Binder implements QueueSnapshot {
        public static final int NO_RESULT;

        static {
            NO_RESULT = 0;
        }

        /**
         * This numbering belongs to this descriptor only. It must match the peer's numbering for
         * the same descriptor, not the numbering of the other listener interfaces.
         */
        public final static int TRANSACTION_size = IBinder.FIRST_CALL_TRANSACTION;
        public final static int TRANSACTION_getTracks = IBinder.FIRST_CALL_TRANSACTION + 1;
        public final static int TRANSACTION_getIndices = IBinder.FIRST_CALL_TRANSACTION + 2;
        public final static int TRANSACTION_getDescription = IBinder.FIRST_CALL_TRANSACTION + 3;
        public final static int TRANSACTION_isEmpty = IBinder.FIRST_CALL_TRANSACTION + 4;
        public final static int TRANSACTION_release = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            // Registers this object under the descriptor, so that asInterface can return it
            // directly when the Binder is local.
            this.attachInterface(this, "com.yandex.music.sdk.playercontrol.playback.IQueueSnapshot");
        }

        /**
         * Returns null for a null Binder, the local QueueSnapshot when one is registered under the
         * descriptor, and otherwise a Proxy2 around the Binder.
         */
        public static QueueSnapshot asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface("com.yandex.music.sdk.playercontrol.playback.IQueueSnapshot");
                return (iInterface != null && iInterface instanceof QueueSnapshot) ? (QueueSnapshot) iInterface : new Proxy2(iBinder);
            }
        }

        /**
         * Each case checks the token, calls the implementation, then writes the no-exception
         * marker before any result. A thrown exception leaves the case before the marker is
         * written.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            switch (code) {
                case TRANSACTION_size -> {
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.playback.IQueueSnapshot");
                    int size = this.size();
                    reply.writeNoException();
                    reply.writeInt(size);

                    return true;
                }
                case TRANSACTION_getTracks -> {
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.playback.IQueueSnapshot");
                    int start = data.readInt();
                    // The ints are read in the order Proxy2 wrote them: start first, then the
                    // second bound.
                    int count = data.readInt();
                    List<HostTrack> descriptions = this.getTracks(start, count);
                    reply.writeNoException();
                    // writeTypedList writes the element count and then each HostTrack. A null list
                    // is written as -1, which createTypedArrayList in Proxy2 turns back into null.
                    reply.writeTypedList(descriptions);

                    return true;
                }
                case TRANSACTION_getIndices -> {
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.playback.IQueueSnapshot");
                    int start = data.readInt();
                    int count = data.readInt();
                    int[] indices = this.getIndices(start, count);
                    reply.writeNoException();
                    // A null array is written as length -1, and createIntArray in Proxy2 reads it
                    // back as null.
                    reply.writeIntArray(indices);

                    return true;
                }
                case TRANSACTION_getDescription -> {
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.playback.IQueueSnapshot");
                    PlaybackDescription description = this.getDescription();
                    reply.writeNoException();
                    // The null flag goes after the marker. The flag 1 passed to writeToParcel is
                    // PARCELABLE_WRITE_RETURN_VALUE, which marks the object as being written as a
                    // return value.
                    if (description != null) {
                        reply.writeInt(1);
                        description.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case TRANSACTION_isEmpty -> {
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.playback.IQueueSnapshot");
                    boolean isEmpty = this.isEmpty();
                    reply.writeNoException();
                    // A boolean travels as an int, and Proxy2 treats any nonzero value as true.
                    reply.writeInt(isEmpty ? 1 : 0);

                    return true;
                }
                case TRANSACTION_release -> {
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.playback.IQueueSnapshot");
                    this.release();
                    // Although there is no result, the marker is still written, so readException
                    // in Proxy2 can confirm success or rethrow.
                    reply.writeNoException();

                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION -> {
                    // Answers the framework's descriptor query without checking a token.
                    reply.writeString("com.yandex.music.sdk.playercontrol.playback.IQueueSnapshot");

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
         * Sending side: it wraps the owner's Binder, and each method makes one blocking transact
         * with fresh data and reply Parcels.
         */
        public static class Proxy2 implements QueueSnapshot {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public PlaybackDescription getDescription() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.playback.IQueueSnapshot");
                    // Flag 0 blocks this thread until the owner has filled reply.
                    if (!this.remote.transact(TRANSACTION_getDescription, data, reply, 0)) {
                        int res = Stub.NO_RESULT;
                    }

                    reply.readException();
                    // The null flag is read first, and only a nonzero flag is followed by
                    // PlaybackDescription fields.
                    PlaybackDescription description = reply.readInt() != 0 ? PlaybackDescription.CREATOR.createFromParcel(reply) : null;

                    return description;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public List<HostTrack> getTracks(int start, int end) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.playback.IQueueSnapshot");
                    data.writeInt(start);
                    data.writeInt(end);
                    if (!this.remote.transact(TRANSACTION_getTracks, data, reply, 0)) {
                        int res = Stub.NO_RESULT;
                    }

                    reply.readException();
                    // Builds a new ArrayList of HostTrack from the reply, or returns null when the
                    // stub sent a null list.
                    return reply.createTypedArrayList(HostTrack.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int[] getIndices(int start, int end) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.playback.IQueueSnapshot");
                    data.writeInt(start);
                    data.writeInt(end);
                    if (!this.remote.transact(TRANSACTION_getIndices, data, reply, 0)) {
                        int res = Stub.NO_RESULT;
                    }

                    reply.readException();
                    // Returns null when the stub wrote a null array.
                    return reply.createIntArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int size() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.playback.IQueueSnapshot");
                    if (!this.remote.transact(TRANSACTION_size, data, reply, 0)) {
                        int res = Stub.NO_RESULT;
                    }

                    reply.readException();
                    // The int is read only after readException has consumed the marker, so a
                    // remote failure throws here instead of yielding a wrong size.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            public boolean isEmpty() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.playback.IQueueSnapshot");
                    if (!this.remote.transact(TRANSACTION_isEmpty, data, reply, 0)) {
                        int res = Stub.NO_RESULT;
                    }

                    reply.readException();
                    // Any nonzero int counts as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void release() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.playback.IQueueSnapshot");
                    if (!this.remote.transact(TRANSACTION_release, data, reply, 0)) {
                        int res = Stub.NO_RESULT;
                    }

                    // Nothing follows the marker, but reading it still surfaces any exception
                    // thrown by the owner's release.
                    reply.readException();
                } finally {
                    // Both Parcels return to the pool whether the call returns or throws.
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
