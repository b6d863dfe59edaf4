/*
 * Defines the callback contract the player-control service uses to notify a client about player
 * and queue changes and to read the client's id. ListenerStub lives in the client and turns
 * incoming codes into calls on its own methods: 1 is onPlayerChanged, 2 is onQueueChanged and 3 is
 * getClientId. ListenerProxy lives on the notifying side. Its two change notifications are sent
 * one-way, without a reply parcel and without waiting, while getClientId is a synchronous round
 * trip that returns a string.
 */
package aidl.playercontrol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.playback.ipc.PlaybackRemote;

import app.dalrovan.IRadioPlayback;

public interface PlayerControlEventListener extends IInterface {
    String getClientId() throws RemoteException;

    void onPlayerChanged(PlaybackRemote playbackRemote) throws RemoteException;

    void onQueueChanged(IRadioPlayback radioPlayback) throws RemoteException;

    /**
     * Server side: each incoming call goes to this listener's own interface methods.
     */
    public abstract class ListenerStub extends Binder implements PlayerControlEventListener {
        public static final int descriptorVersion = 0;

        public ListenerStub() {
            // Binds the descriptor to this object so that asInterface in the same process returns
            // it without a proxy.
            attachInterface(this, "com.yandex.music.sdk.playercontrol.IPlayerControlEventListener");
        }

        /**
         * A same-process listener comes back unchanged, so its calls are plain Java calls; any
         * other binder gets a new ListenerProxy on each call.
         */
        public static PlayerControlEventListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.yandex.music.sdk.playercontrol.IPlayerControlEventListener");
            // The instanceof test keeps a local object of another type registered under this
            // descriptor from being returned.
            if (queryLocalInterface != null && (queryLocalInterface instanceof PlayerControlEventListener)) {
                return (PlayerControlEventListener) queryLocalInterface;
            }
            return new ListenerProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // IBinder.INTERFACE_TRANSACTION
            if (code == 1598968902) {
                reply.writeString("com.yandex.music.sdk.playercontrol.IPlayerControlEventListener");
                return true;
            } else if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.IPlayerControlEventListener");
                    String clientId = this.getClientId();
                    reply.writeNoException();
                    // The proxy reads this value only after readException, so it must follow the
                    // marker.
                    reply.writeString(clientId);
                    return true;
                }
                data.enforceInterface("com.yandex.music.sdk.playercontrol.IPlayerControlEventListener");
                IRadioPlayback radioPlayback = IRadioPlayback.Stub.asInterface(data.readStrongBinder());
                this.onQueueChanged(radioPlayback);
                // No reply is written, because the proxy sends this code one-way and passes no
                // reply parcel; the same holds for code 1.
                return true;
            } else {
                data.enforceInterface("com.yandex.music.sdk.playercontrol.IPlayerControlEventListener");
                PlaybackRemote playbackRemote = PlaybackRemote.PlaybackStub.asInterface(data.readStrongBinder());
                this.onPlayerChanged(playbackRemote);
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class ListenerProxy implements PlayerControlEventListener {
            /**
             * Binder of the listener's stub; every call is sent to it and asBinder returns it.
             */
            public IBinder remote;

            public ListenerProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getClientId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.IPlayerControlEventListener");
                    // Flag 0 waits for the reply, because the client id is returned in it.
                    if (!this.remote.transact(3, data, reply, 0)) {
                        int version = ListenerStub.descriptorVersion;
                    }
                    reply.readException();
                    // Read before finally recycles reply.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPlayerChanged(PlaybackRemote playbackRemote) throws RemoteException {
                // One parcel is enough, because a one-way call has no reply.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.IPlayerControlEventListener");
                    // The argument must be a PlaybackStub so the stub itself is written as the
                    // binder.
                    data.writeStrongBinder((PlaybackRemote.PlaybackStub) playbackRemote);
                    // Flag 1 is IBinder.FLAG_ONEWAY: transact returns without waiting for the
                    // listener to run, and exceptions thrown there are not reported back here.
                    if (!this.remote.transact(1, data, null, 1)) {
                        int version = ListenerStub.descriptorVersion;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onQueueChanged(IRadioPlayback radioPlayback) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.IPlayerControlEventListener");
                    // Must be an IRadioPlayback.Stub for the cast to succeed; like
                    // onPlayerChanged, this call is sent one-way.
                    data.writeStrongBinder((IRadioPlayback.Stub) radioPlayback);
                    if (!this.remote.transact(2, data, null, 1)) {
                        int version = ListenerStub.descriptorVersion;
                    }
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
