/*
 * Defines the Binder contract for driving a player across processes. It covers queries for
 * actions, state, playable item, progress and volume, listener registration, and playback
 * commands. Stub receives numbered transactions, checks the interface token, calls the matching
 * method on itself and writes any result into the reply. Proxy2 wraps a remote IBinder and turns
 * each call into the same numbered transaction. Both sides must agree on each method's code and on
 * the order of values in each parcel, so changing one side alone breaks the link. start, stop,
 * seekTo, setVolume, resume and release are sent one-way and get no reply.
 */
package aidl.player;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.engine.backend.playercontrol.player.BackendPlayer;
import com.yandex.music.sdk.engine.frontend.data.playable.HostPlayableContainer;
import com.yandex.music.sdk.playerfacade.PlayerActions;
import com.yandex.music.sdk.playerfacade.PlayerFacadeState;

/**
 * Every method throws RemoteException because, through Proxy2, each call is a Binder transaction
 * that can fail.
 */
public interface IPlayer extends IInterface {
   PlayerActions getActions() throws RemoteException;

   PlayerFacadeState getState() throws RemoteException;

   boolean isPlaying() throws RemoteException;

   void addListener(IPlayerEventListener listener) throws RemoteException;

   void removeListener(IPlayerEventListener listener) throws RemoteException;

   void start() throws RemoteException;

   void stop(boolean mute) throws RemoteException;

   double getProgress() throws RemoteException;

   void seekTo(double progress) throws RemoteException;

   float getVolume() throws RemoteException;

   void setVolume(float volume) throws RemoteException;

   HostPlayableContainer getPlayable() throws RemoteException;

   void resume() throws RemoteException;

   void release() throws RemoteException;

   /**
    * Server side: a subclass implements the player methods, and this Binder dispatches incoming
    * codes to them. The codes do not follow the interface's declaration order; for example, 2 is
    * getPlayable and 7 is isPlaying.
    */
   public abstract static class Stub extends Binder implements IPlayer {
      public static final int transactionBase = 0;

      public IBinder asBinder() {
         return this;
      }

      public Stub() {
         // Registers this object under the descriptor, so a queryLocalInterface with the same
         // string in this process finds the object itself instead of building a proxy.
         this.attachInterface(this, "com.yandex.music.sdk.playercontrol.player.IPlayer");
      }

      /**
       * Returns true for every code it handles; any other code is passed to Binder's default
       * handling at the end.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // One reserved code skips the switch and is answered with the descriptor string alone,
         // without an interface-token check.
         if (code != 1598968902) {
            switch(code) {
            case 1:
               // enforceInterface reads the token that the proxy wrote first and throws
               // SecurityException if it names another interface, so every case starts with it.
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayer");
               PlayerActions _result = this.getActions();
               // Layout for a nullable parcelable: the exception status, then marker 1 followed by
               // the object's fields, or marker 0 alone for null. Proxy2.getActions reads these in
               // the same order.
               reply.writeNoException();
               if (_result != null) {
                  reply.writeInt(1);
                  _result.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }

               return true;
            case 2:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayer");
               // Code 2 is getPlayable, and its reply uses the same marker layout as code 1.
               HostPlayableContainer playable = this.getPlayable();
               reply.writeNoException();
               if (playable != null) {
                  reply.writeInt(1);
                  playable.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }

               return true;
            case 3:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayer");
               PlayerFacadeState state = this.getState();
               reply.writeNoException();
               if (state != null) {
                  reply.writeInt(1);
                  state.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }

               return true;
            case 4:
               // This code is served only by a BackendPlayer: the cast below requires that type,
               // and the answer is read on its main thread rather than through an interface method.
               // No Proxy2 method sends code 4.
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayer");
               // Asks the backend player whether it currently has data to play
               BackendPlayer player = (BackendPlayer)this;
               boolean hasData = player.getMainHandler().callOnMainThread(() -> player.getFacade().getPlayer().isPrepared());
               reply.writeNoException();
               // Booleans travel as an int, 1 for true and 0 for false.
               reply.writeInt(hasData ? 1 : 0);
               return true;
            case 5:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayer");
               // readStrongBinder yields the caller's listener binder. asInterface returns the
               // local object if that listener lives in this process, otherwise a Proxy2 that
               // calls back across Binder, and null if no binder was sent.
               IPlayerEventListener addedListener = IPlayerEventListener.Stub.asInterface(data.readStrongBinder());
               this.addListener(addedListener);
               reply.writeNoException();
               return true;
            case 6:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayer");
               // A new Proxy2 is built for a remote listener on every call, so the wrapper here is
               // not the same object that was passed to addListener earlier.
               IPlayerEventListener removedListener = IPlayerEventListener.Stub.asInterface(data.readStrongBinder());
               this.removeListener(removedListener);
               reply.writeNoException();
               return true;
            case 7:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayer");
               boolean playing = this.isPlaying();
               reply.writeNoException();
               reply.writeInt(playing ? 1 : 0);
               return true;
            case 8:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayer");
               // No reply is written because Proxy2 sends start one-way with a null reply parcel,
               // so the caller neither waits nor receives an exception thrown here.
               this.start();
               return true;
            case 9:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayer");
               // Reads the int written by Proxy2.stop; any nonzero value means true.
               boolean mute = data.readInt() != 0;
               this.stop(mute);
               return true;
            case 10:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayer");
               double progress = this.getProgress();
               reply.writeNoException();
               // The double follows the exception status, and Proxy2.getProgress reads them in
               // that order.
               reply.writeDouble(progress);
               return true;
            case 11:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayer");
               // The argument comes right after the interface token, where Proxy2.seekTo wrote it.
               double targetProgress = data.readDouble();
               this.seekTo(targetProgress);
               return true;
            case 12:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayer");
               float volume = this.getVolume();
               reply.writeNoException();
               reply.writeFloat(volume);
               return true;
            case 13:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayer");
               float newVolume = data.readFloat();
               this.setVolume(newVolume);
               return true;
            case 14:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayer");
               // Code 14 is release and 15 is resume, the reverse of the interface's declaration
               // order; Proxy2 uses the same mapping.
               this.release();
               return true;
            case 15:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayer");
               this.resume();
               return true;
            }
         } else {
            reply.writeString("com.yandex.music.sdk.playercontrol.player.IPlayer");
            return true;
         }

         return super.onTransact(code, data, reply, flags);
      }

      /**
       * Client side of IPlayer. Each method obtains parcels, writes the token and arguments,
       * transacts with the stub's code, and recycles the parcels in finally, even when transact or
       * readException throws.
       */
      public static class Proxy2 implements IPlayer {
         /**
          * Binder of the remote Stub. asBinder returns it so the proxy can be passed on as that
          * binder.
          */
         public IBinder remote;

         public Proxy2(IBinder remote) {
            this.remote = remote;
         }

         public IBinder asBinder() {
            return this.remote;
         }

         public PlayerActions getActions() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            PlayerActions _result;
            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayer");
               // Flag 0 makes the call wait, so the reply is filled before readException runs.
               this.remote.transact(1, _data, _reply, 0);
               // readException rethrows an exception the stub reported in place of a value; on
               // success it consumes the status written by writeNoException.
               _reply.readException();
               // Marker 0 means the stub returned null; any other value means the object's fields
               // follow.
               if (_reply.readInt() != 0) {
                  _result = (PlayerActions)PlayerActions.CREATOR.createFromParcel(_reply);
               } else {
                  _result = null;
               }
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public PlayerFacadeState getState() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            PlayerFacadeState _result;
            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayer");
               // Code 3 is getState in the stub's switch, not 2.
               this.remote.transact(3, _data, _reply, 0);
               _reply.readException();
               if (_reply.readInt() != 0) {
                  _result = (PlayerFacadeState)PlayerFacadeState.CREATOR.createFromParcel(_reply);
               } else {
                  _result = null;
               }
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public boolean isPlaying() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayer");
               this.remote.transact(7, _data, _reply, 0);
               _reply.readException();
               _result = _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public void addListener(IPlayerEventListener listener) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayer");
               // A null listener is sent as a null binder, which the stub turns back into null
               // through asInterface.
               _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
               this.remote.transact(5, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void removeListener(IPlayerEventListener listener) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayer");
               _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
               this.remote.transact(6, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void start() throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayer");
               // Flag 1 makes the call one-way: transact returns without waiting, so no reply
               // parcel is obtained and nothing from start comes back.
               this.remote.transact(8, _data, (Parcel)null, 1);
            } finally {
               _data.recycle();
            }

         }

         public void stop(boolean mute) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayer");
               // Encoded as 1 or 0 to match the stub's nonzero test.
               _data.writeInt(mute ? 1 : 0);
               this.remote.transact(9, _data, (Parcel)null, 1);
            } finally {
               _data.recycle();
            }

         }

         public double getProgress() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            double _result;
            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayer");
               this.remote.transact(10, _data, _reply, 0);
               _reply.readException();
               _result = _reply.readDouble();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public void seekTo(double targetProgress) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayer");
               _data.writeDouble(targetProgress);
               this.remote.transact(11, _data, (Parcel)null, 1);
            } finally {
               _data.recycle();
            }

         }

         public float getVolume() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            float _result;
            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayer");
               // A float comes back after the exception status, matching the stub's writeFloat.
               this.remote.transact(12, _data, _reply, 0);
               _reply.readException();
               _result = _reply.readFloat();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public void setVolume(float volume) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayer");
               _data.writeFloat(volume);
               this.remote.transact(13, _data, (Parcel)null, 1);
            } finally {
               _data.recycle();
            }

         }

         public HostPlayableContainer getPlayable() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            HostPlayableContainer _result;
            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayer");
               this.remote.transact(2, _data, _reply, 0);
               _reply.readException();
               // Uses the same marker layout as getActions, written here as one expression.
               _result = _reply.readInt() != 0 ? (HostPlayableContainer)HostPlayableContainer.CREATOR.createFromParcel(_reply) : null;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public void resume() throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayer");
               this.remote.transact(15, _data, (Parcel)null, 1);
            } finally {
               _data.recycle();
            }

         }

         public void release() throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayer");
               // Code 14 matches the stub's release case.
               this.remote.transact(14, _data, (Parcel)null, 1);
            } finally {
               _data.recycle();
            }

         }
      }
   }
}
