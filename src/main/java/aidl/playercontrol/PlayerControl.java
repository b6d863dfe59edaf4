/*
 * Defines a Binder IPC contract for playback control: reading and setting the playing flag,
 * fetching the player, playback info and queue as binder objects, and adding or removing event
 * listeners. PlayerControlStub runs on the service side; it checks the interface token, dispatches
 * transaction codes 1 to 7 to the matching BackendPlayerControl method, and writes a no-exception
 * marker followed by any result. PlayerControlProxy runs on the calling side and mirrors each
 * method: it writes the token and arguments, calls transact with the same code, then reads the
 * marker and result. The codes and the order of parcel reads and writes must stay identical on
 * both sides.
 */
package aidl.playercontrol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.engine.backend.playercontrol.BackendPlayerControl;

import app.playback.ipc.PlaybackRemote;

import aidl.player.IPlayer;

import app.dalrovan.IRadioPlayback;

/**
 * Every method can throw RemoteException when it is reached through the proxy, for example when
 * the service process has died.
 */
public interface PlayerControl extends IInterface {
    void addEventListener(PlayerControlEventListener playerControlEventListener) throws RemoteException;

    IPlayer getPlayer() throws RemoteException;

    PlaybackRemote getPlaybackInfo() throws RemoteException;

    IRadioPlayback getQueue() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void removeEventListener(PlayerControlEventListener playerControlEventListener) throws RemoteException;

    void setPlaying(boolean playing) throws RemoteException;

    /**
     * Each handler below casts this to BackendPlayerControl, so a concrete stub must be a
     * BackendPlayerControl or the cast throws ClassCastException.
     */
    public abstract class PlayerControlStub extends Binder implements PlayerControl {
        public static final int descriptorVersion = 0;

        public PlayerControlStub() {
            // Registering the descriptor makes queryLocalInterface return this object to
            // same-process callers, so they call methods directly instead of going through
            // parcels.
            attachInterface(this, "com.yandex.music.sdk.playercontrol.IPlayerControl");
        }

        /**
         * The reads from data in each case must match, in order and type, what the proxy method
         * with the same code writes.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // IBinder.INTERFACE_TRANSACTION
            if (code == 1598968902) {
                // Answering with the descriptor lets a client confirm which interface this binder
                // implements.
                reply.writeString("com.yandex.music.sdk.playercontrol.IPlayerControl");
                return true;
            }
            // Serves as the null binder written when a getter returns null; the proxy then reads
            // null back.
            IBinder binder = null;
            switch (code) {
                case 1:
                    // Fails with SecurityException unless the caller wrote the same descriptor
                    // through writeInterfaceToken, which stops a parcel meant for another
                    // interface from being misread.
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.IPlayerControl");
                    boolean isPlaying = ((BackendPlayerControl) this).isPlaying();
                    // The marker must come before the result because the proxy calls readException
                    // before it reads any value.
                    reply.writeNoException();
                    // The boolean goes over the wire as an int, 1 for true and 0 for false.
                    reply.writeInt(isPlaying ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.IPlayerControl");
                    ((BackendPlayerControl) this).setPlaying(data.readInt() != 0);
                    // Nothing follows the marker, since setPlaying returns no value.
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.IPlayerControl");
                    IPlayer player = ((BackendPlayerControl) this).getPlayer();
                    reply.writeNoException();
                    // A missing player is sent as a null binder, and the proxy's getPlayer turns
                    // that back into null.
                    reply.writeStrongBinder(player != null ? player.asBinder() : binder);
                    return true;
                case 4:
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.IPlayerControl");
                    PlaybackRemote playbackInfo = ((BackendPlayerControl) this).getPlaybackInfo();
                    reply.writeNoException();
                    reply.writeStrongBinder(playbackInfo != null ? playbackInfo.asBinder() : binder);
                    return true;
                case 5:
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.IPlayerControl");
                    IRadioPlayback queue = ((BackendPlayerControl) this).getQueue();
                    reply.writeNoException();
                    reply.writeStrongBinder(queue != null ? queue.asBinder() : binder);
                    return true;
                case 6:
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.IPlayerControl");
                    // asInterface returns null for a null binder, the listener itself when it
                    // lives in this process, and otherwise a new ListenerProxy around the binder.
                    PlayerControlEventListener addedListener = PlayerControlEventListener.ListenerStub.asInterface(data.readStrongBinder());
                    ((BackendPlayerControl) this).addEventListener(addedListener);
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface("com.yandex.music.sdk.playercontrol.IPlayerControl");
                    // For a remote listener this call builds a fresh ListenerProxy, so removal
                    // receives a different wrapper object from the one passed at registration,
                    // although both wrap the same binder.
                    PlayerControlEventListener removedListener = PlayerControlEventListener.ListenerStub.asInterface(data.readStrongBinder());
                    ((BackendPlayerControl) this).removeEventListener(removedListener);
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, so it can be passed directly to writeStrongBinder.
            return this;
        }

        /**
         * Wraps whatever IBinder it is given; the descriptor is first checked when the stub's
         * enforceInterface runs on the receiving side.
         */
        public static class PlayerControlProxy implements PlayerControl {
            /**
             * Target of every transact call and the object returned by asBinder.
             */
            public IBinder remote;

            public PlayerControlProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public void addEventListener(PlayerControlEventListener playerControlEventListener) throws RemoteException {
                // Both parcels come from a shared pool and must be recycled once, which the
                // finally block does even if transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.IPlayerControl");
                    // The listener must be a ListenerStub, because the cast sends the stub itself
                    // as the binder; the service then wraps it again through asInterface.
                    data.writeStrongBinder((PlayerControlEventListener.ListenerStub) playerControlEventListener);
                    // Flag 0 makes the call synchronous, so the reply is filled before transact
                    // returns; code 6 matches the stub's add case.
                    if (!this.remote.transact(6, data, reply, 0)) {
                        int version = PlayerControl.PlayerControlStub.descriptorVersion;
                    }
                    // Rethrows any exception the stub reported; otherwise it consumes the
                    // no-exception marker.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returning the remote binder means writing this proxy into a parcel sends the
                // underlying service binder rather than the wrapper.
                return this.remote;
            }

            @Override
            public IPlayer getPlayer() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IPlayer player;
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.IPlayerControl");
                    if (!this.remote.transact(3, data, reply, 0)) {
                        int version = PlayerControl.PlayerControlStub.descriptorVersion;
                    }
                    reply.readException();
                    // Null when the stub wrote a null player.
                    IBinder binder = reply.readStrongBinder();
                    int playerVersion = IPlayer.Stub.transactionBase;
                    if (binder == null) {
                        player = null;
                    } else {
                        // A binder living in this process yields the local IPlayer; otherwise
                        // calls go through IPlayer.Stub.Proxy2.
                        IInterface localInterface = binder.queryLocalInterface("com.yandex.music.sdk.playercontrol.player.IPlayer");
                        player = localInterface != null && localInterface instanceof IPlayer ? (IPlayer) localInterface : new IPlayer.Stub.Proxy2(binder);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                // The player is returned after finally has run, so both parcels are recycled by
                // then.
                return player;
            }

            @Override
            public PlaybackRemote getPlaybackInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.IPlayerControl");
                    if (!this.remote.transact(4, data, reply, 0)) {
                        int version = PlayerControl.PlayerControlStub.descriptorVersion;
                    }
                    reply.readException();
                    // The binder is read inside the try block because reply is recycled in finally
                    // and cannot be read afterwards.
                    return PlaybackRemote.PlaybackStub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IRadioPlayback getQueue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.IPlayerControl");
                    if (!this.remote.transact(5, data, reply, 0)) {
                        int version = PlayerControl.PlayerControlStub.descriptorVersion;
                    }
                    reply.readException();
                    // Read before finally recycles reply, as in getPlaybackInfo.
                    return IRadioPlayback.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isPlaying() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.IPlayerControl");
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int version = PlayerControl.PlayerControlStub.descriptorVersion;
                    }
                    reply.readException();
                    // Any non-zero value means true; the stub writes 1 for playing and 0
                    // otherwise.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeEventListener(PlayerControlEventListener playerControlEventListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.IPlayerControl");
                    // A null listener is sent as a null binder, and the stub's asInterface then
                    // passes null to removeEventListener.
                    data.writeStrongBinder(playerControlEventListener != null ? (PlayerControlEventListener.ListenerStub) playerControlEventListener : null);
                    if (!this.remote.transact(7, data, reply, 0)) {
                        int version = PlayerControl.PlayerControlStub.descriptorVersion;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setPlaying(boolean playing) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.IPlayerControl");
                    // Encoded as 1 or 0 to match the stub's readInt() != 0 check.
                    data.writeInt(playing ? 1 : 0);
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int version = PlayerControl.PlayerControlStub.descriptorVersion;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
