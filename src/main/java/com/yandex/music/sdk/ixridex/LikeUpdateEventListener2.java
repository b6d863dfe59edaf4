/*
 * Defines the listener that is told when an album id's like state changes, as a Binder interface
 * usable across processes. A client subclasses LikeUpdateEventListenerStub and registers it
 * through IxriDex.addLikeUpdateListener. The serving side resolves the binder with asInterface and
 * later calls onLikeStateChanged, which is one-way (code 1), or getListenerTag, which waits for a
 * String reply (code 2). The stub unpacks both calls and forwards them to the subclass.
 */
package com.yandex.music.sdk.ixridex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.mediadata.catalog.MisaLixAlbumId;

public interface LikeUpdateEventListener2 extends IInterface {
    String getListenerTag() throws RemoteException;

    void onLikeStateChanged(MisaLixAlbumId misaLixAlbumId, LikeUpdateEventListener.LikeState likeState) throws RemoteException;

    /**
     * Client-side base class that receives callbacks from the serving side and hands them to the
     * subclass.
     */
    public static abstract class LikeUpdateEventListenerStub extends Binder implements LikeUpdateEventListener2 {
        public static final int FLAG_NONE = 0;

        /**
         * Attaching under the descriptor lets asInterface in the same process return this object
         * itself instead of a proxy.
         */
        public LikeUpdateEventListenerStub() {
            attachInterface(this, "com.yandex.music.sdk.ixridex.ILikeUpdateEventListener");
        }

        /**
         * Returns null for a null binder, the local object when it lives in this process, and
         * otherwise a proxy over the binder.
         */
        public static LikeUpdateEventListener2 asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            IInterface iInterface = iBinder.queryLocalInterface("com.yandex.music.sdk.ixridex.ILikeUpdateEventListener");
            if (iInterface != null && iInterface instanceof LikeUpdateEventListener2) {
                return (LikeUpdateEventListener2)iInterface;
            } else {
                return new LikeUpdateEventListenerStub.LikeUpdateEventListenerProxy(iBinder);
            }
        }

        @Override
        public IBinder asBinder() {
            return (IBinder)this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the interface descriptor transaction
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        data.enforceInterface("com.yandex.music.sdk.ixridex.ILikeUpdateEventListener");

                        // Each argument is preceded by its own presence marker; a 0 marker gives
                        // null for that argument.
                        MisaLixAlbumId misaLixAlbumId;
                        if (data.readInt() != 0) {
                            misaLixAlbumId = MisaLixAlbumId.CREATOR.createFromParcel(data);
                        } else {
                            misaLixAlbumId = null;
                        }

                        LikeUpdateEventListener.LikeState likeState = null;
                        // The second marker belongs to the like state and is read only after the
                        // whole id, matching the proxy's write order.
                        if (data.readInt() != 0) {
                            likeState = LikeUpdateEventListener.LikeState.CREATOR.createFromParcel(data);
                        }

                        this.onLikeStateChanged(misaLixAlbumId, likeState);
                        return true;
                    case 2:
                        data.enforceInterface("com.yandex.music.sdk.ixridex.ILikeUpdateEventListener");
                        // The tag is written after the no-exception header because the proxy reads
                        // the exception first and the string second.
                        String listenerTag = this.getListenerTag();
                        reply.writeNoException();
                        reply.writeString(listenerTag);
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.yandex.music.sdk.ixridex.ILikeUpdateEventListener");
                return true;
            }
        }

        /**
         * Serving-side view of a registered listener; each call becomes one transaction on remote.
         */
        public static class LikeUpdateEventListenerProxy implements LikeUpdateEventListener2 {
            public IBinder remote;

            public LikeUpdateEventListenerProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getListenerTag() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.ixridex.ILikeUpdateEventListener");

                    // Code 2 with flags 0 blocks until the stub replies, since the tag is needed
                    // as the return value.
                    if (!this.remote.transact(LikeUpdateEventListenerStub.FLAG_NONE + 2, data, reply, LikeUpdateEventListenerStub.FLAG_NONE)) {
                        int unused = LikeUpdateEventListenerStub.FLAG_NONE;
                    }
                    reply.readException();
                    // Reads the String that the stub wrote right after its no-exception header.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onLikeStateChanged(MisaLixAlbumId misaLixAlbumId, LikeUpdateEventListener.LikeState likeState) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.ixridex.ILikeUpdateEventListener");

                    // Both values are written with marker 1, id first and state second, the order
                    // in which the stub reads them.
                    data.writeInt(1);
                    misaLixAlbumId.writeToParcel(data, LikeUpdateEventListenerStub.FLAG_NONE);

                    data.writeInt(1);
                    likeState.writeToParcel(data, LikeUpdateEventListenerStub.FLAG_NONE);

                    // Code 1 is sent one-way with no reply Parcel, so the serving side does not
                    // wait for the listener to handle the change.
                    if (!this.remote.transact(LikeUpdateEventListenerStub.FLAG_NONE + 1, data, null, IBinder.FLAG_ONEWAY)) {
                        int unused = LikeUpdateEventListenerStub.FLAG_NONE;
                    }
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
