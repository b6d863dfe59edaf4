/*
 * Defines the callback contract a player uses to report changes to a listener that may live in
 * another process, plus a getName query. Stub decodes incoming transactions and calls the matching
 * callback on itself. asInterface chooses between that local object and a Proxy2 wrapping a remote
 * binder. Proxy2 sends every change notification one-way, so the sender never waits on the
 * listener; only getName waits for a reply. Nullable arguments travel as a marker int, followed by
 * the object only when the marker is nonzero.
 */
package aidl.player;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.engine.frontend.data.playable.HostPlayableContainer;
import com.yandex.music.sdk.engine.frontend.playercontrol.player.HostPlayerEventListener;
import com.yandex.music.sdk.player.Player;
import com.yandex.music.sdk.playerfacade.PlayerActions;
import com.yandex.music.sdk.playerfacade.PlayerFacadeState;

/**
 * Change callbacks return nothing; getName is the only method that answers.
 */
public interface IPlayerEventListener extends IInterface {
   void onActionsChanged(PlayerActions state) throws RemoteException;

   void onPlayableChanged(HostPlayableContainer playable) throws RemoteException;

   void onStateChanged(PlayerFacadeState state) throws RemoteException;

   void onProgressChanged(double progress) throws RemoteException;

   void onError(Player.ErrorType error) throws RemoteException;

   void onVolumeChanged(float volume) throws RemoteException;

   void onPlaybackFinished() throws RemoteException;

   String getName() throws RemoteException;

   /**
    * Codes here differ from the interface order: 1 is onPlayableChanged and 2 is onActionsChanged.
    */
   public abstract static class Stub extends Binder implements IPlayerEventListener {
      public static final int transactionBase = 0;

      public IBinder asBinder() {
         return this;
      }

      public Stub() {
         this.attachInterface(this, "com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
      }

      /**
       * Returns null for a null binder. It returns the local Stub when queryLocalInterface finds
       * an object registered under this descriptor that implements the interface; otherwise it
       * returns a new Proxy2. Listeners in the same process therefore skip parceling entirely.
       */
      public static IPlayerEventListener asInterface(IBinder iBinder) {
         if (iBinder == null) {
            return null;
         } else {
            IInterface iin = iBinder.queryLocalInterface("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
            return (IPlayerEventListener)(iin != null && iin instanceof IPlayerEventListener ? (IPlayerEventListener)iin : new Stub.Proxy2(iBinder));
         }
      }

      /**
       * Callback codes write nothing to the reply because Proxy2 sends them one-way; only code 8
       * writes one.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if (code != 1598968902) {
            switch(code) {
            case 1:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
               // The marker int decides whether the parcelable follows: the proxy writes 1 and
               // then the fields, or 0 alone.
               HostPlayableContainer playable = data.readInt() != 0 ? (HostPlayableContainer)HostPlayableContainer.CREATOR.createFromParcel(data) : null;
               this.onPlayableChanged(playable);
               return true;
            case 2:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
               PlayerActions actions = data.readInt() != 0 ? (PlayerActions)PlayerActions.CREATOR.createFromParcel(data) : null;
               this.onActionsChanged(actions);
               return true;
            case 3:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
               PlayerFacadeState state = data.readInt() != 0 ? (PlayerFacadeState)PlayerFacadeState.CREATOR.createFromParcel(data) : null;
               this.onStateChanged(state);
               return true;
            case 4:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
               // Plain values are read directly after the token, in the order the proxy wrote
               // them.
               double progress = data.readDouble();
               this.onProgressChanged(progress);
               return true;
            case 5:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
               float volume = data.readFloat();
               this.onVolumeChanged(volume);
               return true;
            case 6:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
               this.onPlaybackFinished();
               return true;
            case 7:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
               // The error stays null when the marker is 0. Otherwise the next string is resolved
               // with valueOf, which throws IllegalArgumentException for a name not in
               // Player.ErrorType, so the enum's constant names shape what this case accepts.
               Player.ErrorType error = null;
               if (data.readInt() != 0) {
                  error = Player.ErrorType.valueOf(data.readString());
               }

               this.onError(error);
               return true;
            case 8:
               data.enforceInterface("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
               // This code is served only by a HostPlayerEventListener, which the cast requires.
               String name = ((HostPlayerEventListener)this).getName();
               reply.writeNoException();
               // The string follows the exception status, in the order Proxy2.getName reads them.
               reply.writeString(name);
               return true;
            }
         } else {
            reply.writeString("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
            return true;
         }

         return super.onTransact(code, data, reply, flags);
      }

      /**
       * Client side, used when the listener lives in another process. Each call writes the token
       * and arguments, transacts, and recycles its parcel in finally.
       */
      public static class Proxy2 implements IPlayerEventListener {
         public IBinder remote;

         public Proxy2(IBinder remote) {
            this.remote = remote;
         }

         public IBinder asBinder() {
            return this.remote;
         }

         public void onPlayableChanged(HostPlayableContainer playable) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
               if (playable != null) {
                  _data.writeInt(1);
                  // Flag 0 here, where the IPlayer stub writes its returned objects with flag 1.
                  playable.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }
               // One-way call: transact returns without waiting, and no reply parcel is used.
               this.remote.transact(1, _data, (Parcel)null, 1);
            } finally {
               _data.recycle();
            }

         }

         public void onActionsChanged(PlayerActions state) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
               if (state != null) {
                  _data.writeInt(1);
                  state.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }
               this.remote.transact(2, _data, (Parcel)null, 1);
            } finally {
               _data.recycle();
            }

         }

         public void onStateChanged(PlayerFacadeState state) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
               if (state != null) {
                  _data.writeInt(1);
                  state.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }
               this.remote.transact(3, _data, (Parcel)null, 1);
            } finally {
               _data.recycle();
            }

         }

         public void onProgressChanged(double progress) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
               _data.writeDouble(progress);
               this.remote.transact(4, _data, (Parcel)null, 1);
            } finally {
               _data.recycle();
            }

         }

         public void onVolumeChanged(float volume) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
               _data.writeFloat(volume);
               this.remote.transact(5, _data, (Parcel)null, 1);
            } finally {
               _data.recycle();
            }

         }

         public void onPlaybackFinished() throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
               this.remote.transact(6, _data, (Parcel)null, 1);
            } finally {
               _data.recycle();
            }

         }

         public void onError(Player.ErrorType error) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
               // Marker 0 stands for a null error and is all the stub reads in that case.
               if (error != null) {
                  _data.writeInt(1);
                  error.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }
               this.remote.transact(7, _data, (Parcel)null, 1);
            } finally {
               _data.recycle();
            }

         }

         public String getName() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            String _result;
            try {
               _data.writeInterfaceToken("com.yandex.music.sdk.playercontrol.player.IPlayerEventListener");
               // getName is the only call here that waits (flag 0), so the caller blocks until the
               // listener's process answers.
               this.remote.transact(8, _data, _reply, 0);
               _reply.readException();
               _result = _reply.readString();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }
      }
   }
}
