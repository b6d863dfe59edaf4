/*
 * Defines a Binder IPC contract for liking, unliking, disliking and undisliking an album id, and
 * for registering listeners for like-state updates. A caller holds an IxriDexProxy around a remote
 * IBinder. Each proxy method flattens its arguments into a Parcel and sends a numbered
 * transaction, which IxriDexStub.onTransact on the serving side unpacks and passes to the
 * subclass's methods. Codes 1 to 4 (like, unlike, dislike, undislike) are one-way and carry an
 * IxriDexEventListener2 for the outcome, while codes 5 and 6 (add and remove a
 * LikeUpdateEventListener2) wait for a reply. Both sides must agree on the descriptor string, the
 * codes and the order of fields in each Parcel.
 */
package com.yandex.music.sdk.ixridex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.ixridex.IxriDexEventListener2.IxriDexEventListenerStub;
import com.yandex.music.sdk.ixridex.LikeUpdateEventListener2.LikeUpdateEventListenerStub;
import com.yandex.music.sdk.mediadata.catalog.MisaLixAlbumId;

/**
 * Every method declares RemoteException because a proxy implementation forwards the call across
 * processes.
 */
public interface IxriDex extends IInterface {
  void addLikeUpdateListener(LikeUpdateEventListener2 listener) throws RemoteException;

  void dislike(MisaLixAlbumId misaLixAlbumId, IxriDexEventListener2 listener) throws RemoteException;

  void like(MisaLixAlbumId misaLixAlbumId, IxriDexEventListener2 listener) throws RemoteException;

  void removeLikeUpdateListener(LikeUpdateEventListener2 listener) throws RemoteException;

  void undislike(MisaLixAlbumId misaLixAlbumId, IxriDexEventListener2 listener) throws RemoteException;

  void unlike(MisaLixAlbumId misaLixAlbumId, IxriDexEventListener2 listener) throws RemoteException;

  /**
   * Serving-side base class: subclasses implement the six operations, and the Binder runtime
   * delivers incoming calls to onTransact.
   */
  public static abstract class IxriDexStub extends Binder implements IxriDex {
    public static final int FLAG_NONE = 0;

    /**
     * Registering this object under the descriptor lets queryLocalInterface in the same process
     * return it directly, so a same-process caller skips parceling.
     */
    public IxriDexStub() {
      this.attachInterface(this, "com.yandex.music.sdk.ixridex.IIxriDex");
    }

    @Override
    public IBinder asBinder() {
      return (IBinder) this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // 1598968902 is the interface descriptor transaction
      if (code != 1598968902) {
        // Shared by cases 1 to 4, and it stays null when the presence marker is 0.
        MisaLixAlbumId misaLixAlbumId = null;
        // Typed as Object so that one variable can hold either listener type across the cases;
        // each case casts it back before the call.
        Object listener = null;
        switch (code) {
          case 1:
            data.enforceInterface("com.yandex.music.sdk.ixridex.IIxriDex");

            // A 0 marker means no id was sent, so the implementation receives null.
            if (data.readInt() != 0) {
              misaLixAlbumId = MisaLixAlbumId.CREATOR.createFromParcel(data);
            }

            // This is the same resolution as IxriDexEventListenerStub.asInterface, written
            // inline. A same-process listener is used directly, and a remote one is wrapped in a
            // proxy.
            IBinder iBinder = data.readStrongBinder();
            // A null binder leaves listener null, so like is called with no callback target.
            if (iBinder != null) {
              IInterface iInterface = iBinder.queryLocalInterface("com.yandex.music.sdk.ixridex.IIxriDexEventListener");
              if (iInterface != null && iInterface instanceof IxriDexEventListener2) {
                listener = (IxriDexEventListener2)iInterface;
              } else {
                listener = new IxriDexEventListenerStub.IxriDexEventListenerProxy(iBinder);
              }
            }

            // No reply is written: the proxy sends this code with FLAG_ONEWAY and no reply Parcel,
            // so the result reaches the caller only through the listener.
            this.like(misaLixAlbumId, (IxriDexEventListener2)listener);
            return true;
          case 2:
            data.enforceInterface("com.yandex.music.sdk.ixridex.IIxriDex");

            if (data.readInt() != 0) {
              misaLixAlbumId = MisaLixAlbumId.CREATOR.createFromParcel(data);
            }

            listener = IxriDexEventListenerStub.asInterface(data.readStrongBinder());
            this.unlike(misaLixAlbumId, (IxriDexEventListener2) listener);
            return true;
          case 3:
            data.enforceInterface("com.yandex.music.sdk.ixridex.IIxriDex");

            if (data.readInt() != 0) {
              misaLixAlbumId = MisaLixAlbumId.CREATOR.createFromParcel(data);
            }

            listener = IxriDexEventListenerStub.asInterface(data.readStrongBinder());
            this.dislike(misaLixAlbumId, (IxriDexEventListener2) listener);
            return true;
          case 4:
            data.enforceInterface("com.yandex.music.sdk.ixridex.IIxriDex");

            if (data.readInt() != 0) {
              misaLixAlbumId = MisaLixAlbumId.CREATOR.createFromParcel(data);
            }

            listener = IxriDexEventListenerStub.asInterface(data.readStrongBinder());
            this.undislike(misaLixAlbumId, (IxriDexEventListener2) listener);
            return true;
          case 5:
            data.enforceInterface("com.yandex.music.sdk.ixridex.IIxriDex");
            listener = LikeUpdateEventListenerStub.asInterface(data.readStrongBinder());
            this.addLikeUpdateListener((LikeUpdateEventListener2) listener);
            // The proxy calls reply.readException after this transaction, so the reply has to
            // begin with the no-exception header.
            reply.writeNoException();
            return true;
          case 6:
            data.enforceInterface("com.yandex.music.sdk.ixridex.IIxriDex");
            listener = LikeUpdateEventListenerStub.asInterface(data.readStrongBinder());
            this.removeLikeUpdateListener((LikeUpdateEventListener2) listener);
            reply.writeNoException();
            return true;
          default:
            // Unknown codes go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }
      } else {
        // Answers the descriptor query with this interface's descriptor string.
        reply.writeString("com.yandex.music.sdk.ixridex.IIxriDex");
        return true;
      }
    }

    /**
     * Client side: wraps the remote binder and turns each interface call into one transaction with
     * the matching code.
     */
    public static class IxriDexProxy implements IxriDex {
      /**
       * Target of every transaction; asBinder hands it back, so the proxy itself can be written
       * into another Parcel.
       */
      public IBinder remote;

      public IxriDexProxy(IBinder iBinder) {
        this.remote = iBinder;
      }

      @Override
      public void addLikeUpdateListener(LikeUpdateEventListener2 listener) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          // The stub checks this token with enforceInterface, which throws if it does not match.
          data.writeInterfaceToken("com.yandex.music.sdk.ixridex.IIxriDex");
          IBinder iBinder = null;
          // A null listener is sent as a null binder, which the stub turns back into a null
          // listener.
          if (listener != null) {
            iBinder = listener.asBinder();
          }

          data.writeStrongBinder(iBinder);

          // FLAG_NONE + 5 gives code 5, and flags 0 make the call block until the stub has written
          // its reply.
          if (!this.remote.transact(IxriDex.IxriDexStub.FLAG_NONE + 5, data, reply, IxriDex.IxriDexStub.FLAG_NONE)) {
            int unused = IxriDex.IxriDexStub.FLAG_NONE;
          }
          // Rethrows any exception the serving side recorded in the reply; after writeNoException
          // it returns normally.
          reply.readException();
        } finally {
          // Both Parcels come from Parcel.obtain's pool and are given back in finally, even when
          // the transaction throws.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public void dislike(MisaLixAlbumId misaLixAlbumId, IxriDexEventListener2 listener) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.yandex.music.sdk.ixridex.IIxriDex");
          // The stub reads this marker before the id. 1 means a MisaLixAlbumId follows.
          data.writeInt(1);

          misaLixAlbumId.writeToParcel(data, IxriDexStub.FLAG_NONE);

          IBinder iBinder = null;
          if (listener != null) {
            iBinder = listener.asBinder();
          }

          data.writeStrongBinder(iBinder);

          // Code 3 with FLAG_ONEWAY and no reply Parcel: the call returns without waiting for
          // dislike to run, so the outcome arrives later through the listener.
          if (!this.remote.transact(IxriDexStub.FLAG_NONE + 3, data, null, IBinder.FLAG_ONEWAY)) {
            int unused = IxriDex.IxriDexStub.FLAG_NONE;
          }
        } finally {
          data.recycle();
        }
      }

      @Override
      public void like(MisaLixAlbumId misaLixAlbumId, IxriDexEventListener2 listener) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.yandex.music.sdk.ixridex.IIxriDex");
          data.writeInt(1);

          misaLixAlbumId.writeToParcel(data, IxriDexStub.FLAG_NONE);

          IBinder iBinder = null;
          if (listener != null) {
            iBinder = listener.asBinder();
          }

          data.writeStrongBinder(iBinder);

          // Code 1 reaches the like case in the stub, again one-way.
          if (!this.remote.transact(IxriDexStub.FLAG_NONE + 1, data, null, IBinder.FLAG_ONEWAY)) {
            int unused = IxriDex.IxriDexStub.FLAG_NONE;
          }
        } finally {
          data.recycle();
        }
      }

      @Override
      public void removeLikeUpdateListener(LikeUpdateEventListener2 eventListener) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.yandex.music.sdk.ixridex.IIxriDex");
          IBinder iBinder = null;
          if (eventListener != null) {
            iBinder = eventListener.asBinder();
          }

          data.writeStrongBinder(iBinder);

          // Code 6 with flags 0 is synchronous, like code 5, so readException below sees the
          // stub's reply header.
          if (!this.remote.transact(IxriDexStub.FLAG_NONE + 6, data, reply, IxriDexStub.FLAG_NONE)) {
            int unused = IxriDexStub.FLAG_NONE;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void undislike(MisaLixAlbumId misaLixAlbumId, IxriDexEventListener2 listener) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.yandex.music.sdk.ixridex.IIxriDex");
          // Here a null id is sent as marker 0, and the stub then passes null to undislike.
          if (misaLixAlbumId != null) {
            data.writeInt(1);

            misaLixAlbumId.writeToParcel(data, IxriDexStub.FLAG_NONE);
          } else {
            data.writeInt(0);
          }

          IBinder iBinder = null;
          if (listener != null) {
            iBinder = listener.asBinder();
          }

          data.writeStrongBinder(iBinder);

          // Code 4 reaches the undislike case, one-way with no reply.
          if (!this.remote.transact(IxriDexStub.FLAG_NONE + 4, data, null, IBinder.FLAG_ONEWAY)) {
            int unused = IxriDexStub.FLAG_NONE;
          }
        } finally {
          data.recycle();
        }
      }

      @Override
      public void unlike(MisaLixAlbumId misaLixAlbumId, IxriDexEventListener2 listener) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.yandex.music.sdk.ixridex.IIxriDex");
          if (misaLixAlbumId != null) {
            data.writeInt(1);

            misaLixAlbumId.writeToParcel(data, IxriDexStub.FLAG_NONE);
          } else {
            data.writeInt(0);
          }

          IBinder iBinder = null;
          if (listener != null) {
            iBinder = listener.asBinder();
          }

          data.writeStrongBinder(iBinder);

          // Code 2 reaches the unlike case, one-way with no reply.
          if (!this.remote.transact(IxriDexStub.FLAG_NONE + 2, data, null, IBinder.FLAG_ONEWAY)) {
            int unused = IxriDexStub.FLAG_NONE;
          }
        } finally {
          data.recycle();
        }
      }
    }
  }
}
