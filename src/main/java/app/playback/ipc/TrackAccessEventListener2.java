/*
 * Reports the outcome of a track access attempt over Binder. Proxy2 sends onSuccess or onError as
 * one-way transactions, and a Stub subclass in the receiving process gets them through onTransact.
 * An error travels as a null flag followed by the enum constant's name, which the stub turns back
 * into an ErrorType with valueOf. Neither call returns data, so the sender never learns whether or
 * how the receiver handled it.
 */
package app.playback.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.playback.conductor.TrackAccessEventListener;
import com.yandex.music.sdk.playback.conductor.TrackAccessEventListener.ErrorType;

import java.util.Objects;

public interface TrackAccessEventListener2 extends IInterface {
    void onError(TrackAccessEventListener.ErrorType error) throws RemoteException;

    void onSuccess() throws RemoteException;

    /**
     * Receiving side: a subclass implements onSuccess and onError, and the constructor registers
     * it under the descriptor.
     */
    abstract class Stub extends Binder implements TrackAccessEventListener2 {
        public static final int NO_RESULT;

        static {
            NO_RESULT = 0;
        }

        /**
         * Codes must match the peer's numbering for this descriptor, or a success could arrive as
         * an error and the reverse.
         */
        public static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            this.attachInterface(this, "com.yandex.music.sdk.playercontrol.playback.ITrackAccessEventListener");
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onSuccess -> {
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.playback.ITrackAccessEventListener");
                    this.onSuccess();
                    return true;
                }
                case TRANSACTION_onError -> {
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.playback.ITrackAccessEventListener");
                    // A 0 flag yields null without reading a string. After a 1, requireNonNull
                    // throws NullPointerException for a null string, and valueOf throws
                    // IllegalArgumentException for a name that ErrorType lacks.
                    ErrorType type = data.readInt() != 0 ? ErrorType.valueOf(Objects.requireNonNull(data.readString())) : null;
                    this.onError(type);
                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION -> {
                    // Answers the descriptor query without checking a token.
                    reply.writeString("com.yandex.music.sdk.playercontrol.playback.ITrackAccessEventListener");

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
         * Sending side: it wraps the receiver's Binder and writes one Parcel per call.
         */
        public static class Proxy2 implements TrackAccessEventListener2 {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onSuccess() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.playback.ITrackAccessEventListener");
                    // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns at once and nothing from
                    // the receiver, including exceptions, comes back.
                    if (!this.remote.transact(TRANSACTION_onSuccess, data, null, 1)) {
                        int res = Stub.NO_RESULT;
                    }
                } finally {
                    data.recycle();
                }

            }

            public void onError(ErrorType value) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.playback.ITrackAccessEventListener");
                    // The stub reads a name string after a 1 (a 0 stands for null), so
                    // writeToParcel must write exactly the name valueOf accepts.
                    data.writeInt(value != null ? 1 : 0);
                    if (value != null) value.writeToParcel(data, 0);
                    if (!this.remote.transact(TRANSACTION_onError, data, null, 1)) {
                        int res = Stub.NO_RESULT;
                    }
                } finally {
                    // Recycled in finally, so the pooled Parcel is returned even when transact
                    // throws.
                    data.recycle();
                }

            }
        }
    }
}
