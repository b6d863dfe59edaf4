/*
 * Exposes backend content controls over Binder: starting playback or radio, reading and setting
 * quality, reading the playback id, handing out lyrics and queue sub-controls, and registering
 * listeners. ContentControlProxy packs each call into a Parcel tagged with DESCRIPTOR and a
 * TRANSACTION_ code. ContentControlStub.onTransact reads the same fields in the same order and
 * calls the matching method on this object, cast to BackendContentControl for every code except
 * getQueuesControl. Getters and setQuality block for a reply, while play, playRadio and listener
 * registration are one-way. Sub-controls and listeners cross as binders and are rewrapped on
 * arrival, so an object from the same process is used directly and a remote one gets a proxy.
 */
package com.yandex.music.sdk.contentcontrol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.engine.backend.content.BackendContentControl;
import com.yandex.music.sdk.engine.backend.content.ClearPreferencesAction;
import com.yandex.music.sdk.lyrics.LyricsControl;
import com.yandex.music.sdk.mediadata.PlaybackIdWrapper;
import com.yandex.music.sdk.requestdata.PlaybackRequest;
import com.yandex.music.sdk.requestdata.RadioRequest;
import com.yandex.music.sdk.yxoplayer.catalog.quality.Quality;

/**
 * When a method is reached through the proxy, it can throw RemoteException if the transaction
 * fails.
 */
public interface ContentControl2 extends IInterface {
    void addContentListener(QualityListener listener) throws RemoteException;

    LyricsControl getLyricsControl() throws RemoteException;

    PlaybackIdWrapper getPlaybackId() throws RemoteException;

    Quality getQuality() throws RemoteException;

    QueuesControl getQueuesControl() throws RemoteException;

    void addListener(ContentControlRequestsListener listener) throws RemoteException;

    void play(PlaybackRequest playbackRequest, ContentControlEventListener2 listener) throws RemoteException;

    void playRadio(RadioRequest request, ContentControlEventListener2 listener) throws RemoteException;

    void removeContentListener(QualityListener listener) throws RemoteException;

    void removeListener(ContentControlRequestsListener listener) throws RemoteException;

    void setQuality(Quality quality) throws RemoteException;

    /**
     * A concrete subclass must be a BackendContentControl, because every code except
     * getQueuesControl casts this to that type; another subclass throws ClassCastException on
     * those calls. The constructor registers the object under DESCRIPTOR for lookups in the same
     * process.
     */
    abstract class ContentControlStub extends Binder implements ContentControl2 {

        private static final String DESCRIPTOR = "com.yandex.music.sdk.contentcontrol.IContentControl";

        /**
         * Proxy and stub read these same constants, so a value must never be changed or reused for
         * a different method.
         */
        private static final int TRANSACTION_getLyricsControl = (IBinder.FIRST_CALL_TRANSACTION + 0);
        private static final int TRANSACTION_getQueuesControl = (IBinder.FIRST_CALL_TRANSACTION + 1);
        private static final int TRANSACTION_play = (IBinder.FIRST_CALL_TRANSACTION + 2);
        private static final int TRANSACTION_playRadio = (IBinder.FIRST_CALL_TRANSACTION + 3);
        private static final int TRANSACTION_getQuality = (IBinder.FIRST_CALL_TRANSACTION + 4);
        private static final int TRANSACTION_setQuality = (IBinder.FIRST_CALL_TRANSACTION + 5);
        private static final int TRANSACTION_addContentListener = (IBinder.FIRST_CALL_TRANSACTION + 6);
        private static final int TRANSACTION_removeContentListener = (IBinder.FIRST_CALL_TRANSACTION + 7);
        private static final int TRANSACTION_getPlaybackId = (IBinder.FIRST_CALL_TRANSACTION + 8);
        private static final int TRANSACTION_removeListener = (IBinder.FIRST_CALL_TRANSACTION + 9);
        private static final int TRANSACTION_addListener = (IBinder.FIRST_CALL_TRANSACTION + 10);
        public static final int DEFAULT_FLAGS = 0;
        /**
         * Defined as one past addListener, which gives FIRST_CALL_TRANSACTION + 11. A new code
         * added after addListener would collide with it. No method of ContentControlProxy sends
         * this code.
         */
        private static final int TRANSACTION_clearPreferences = (TRANSACTION_addListener + 1);

        public ContentControlStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getLyricsControl:
                    // Replies with the sub-control's binder. A null control becomes a null binder,
                    // which the proxy turns back into null.
                    data.enforceInterface(DESCRIPTOR);
                    LyricsControl lyricsControlVar = ((BackendContentControl) this).getLyricsControl();
                    reply.writeNoException();
                    IBinder iBinder = null;
                    if (lyricsControlVar != null) {
                        iBinder = lyricsControlVar.asBinder();
                    }
                    reply.writeStrongBinder(iBinder);
                    return true;
                case TRANSACTION_getQueuesControl:
                    data.enforceInterface(DESCRIPTOR);
                    // This case casts only to ContentControl2, so it relies on nothing beyond the
                    // interface method.
                    QueuesControl queuesControlVar = ((ContentControl2) this).getQueuesControl();
                    reply.writeNoException();
                    IBinder iBinder2 = null;
                    if (queuesControlVar != null) {
                        iBinder2 = queuesControlVar.asBinder();
                    }
                    reply.writeStrongBinder(iBinder2);
                    return true;
                case TRANSACTION_play:
                    data.enforceInterface(DESCRIPTOR);
                    PlaybackRequest playbackRequestVar = null;
                    // On this side the request may be null: a 0 flag yields null. The listener
                    // binder is read after the request, matching the order the proxy writes them.
                    // ContentControlEventListenerStub.asInterface rewraps it and returns null for
                    // a null binder. No reply is written, because the proxy sends play one-way.
                    if (data.readInt() != 0) {
                        playbackRequestVar = PlaybackRequest.CREATOR.createFromParcel(data);
                    }
                    ((BackendContentControl) this).play(playbackRequestVar, ContentControlEventListener2.ContentControlEventListenerStub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_playRadio:
                    data.enforceInterface(DESCRIPTOR);
                    RadioRequest radioRequestVar = null;
                    if (data.readInt() != 0) {
                        radioRequestVar = RadioRequest.CREATOR.createFromParcel(data);
                    }
                    ((BackendContentControl) this).playRadio(radioRequestVar, ContentControlEventListener2.ContentControlEventListenerStub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getQuality:
                    data.enforceInterface(DESCRIPTOR);
                    Quality qualityVar = ((BackendContentControl) this).getQuality();
                    reply.writeNoException();
                    // A leading 1 or 0 marks whether a Quality follows. The 1 passed to
                    // writeToParcel is PARCELABLE_WRITE_RETURN_VALUE, which tells the parcelable
                    // it is being written as a return value.
                    if (qualityVar != null) {
                        reply.writeInt(1);
                        qualityVar.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_setQuality:
                    data.enforceInterface(DESCRIPTOR);
                    Quality qualityVar3 = null;
                    if (data.readInt() != 0) {
                        qualityVar3 = Quality.CREATOR.createFromParcel(data);
                    }
                    ((BackendContentControl) this).setQuality(qualityVar3);
                    // This header is written only after setQuality has returned, so the proxy's
                    // blocking call does not finish before the backend has handled the new value.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addContentListener:
                    data.enforceInterface(DESCRIPTOR);
                    // The listener arrives as a binder and is rewrapped before the backend sees
                    // it. No reply is written, because the proxy sends this call one-way.
                    QualityListener asInterface = QualityListener.Stub.asInterface(data.readStrongBinder());
                    ((BackendContentControl) this).addContentListener(asInterface);
                    return true;
                case TRANSACTION_removeContentListener:
                    data.enforceInterface(DESCRIPTOR);
                    QualityListener asInterface2 = QualityListener.Stub.asInterface(data.readStrongBinder());
                    ((BackendContentControl) this).removeContentListener(asInterface2);
                    return true;
                case TRANSACTION_getPlaybackId:
                    data.enforceInterface(DESCRIPTOR);
                    PlaybackIdWrapper status = ((BackendContentControl) this).getPlaybackId();
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_removeListener:
                    data.enforceInterface(DESCRIPTOR);
                    ContentControlRequestsListener contentControlRequestsListenerValue2 = ContentControlRequestsListener.Stub.asInterface(data.readStrongBinder());
                    ((BackendContentControl) this).removeListener(contentControlRequestsListenerValue2);
                    return true;
                case TRANSACTION_addListener:
                    data.enforceInterface(DESCRIPTOR);
                    ContentControlRequestsListener contentControlRequestsListenerValue4 = ContentControlRequestsListener.Stub.asInterface(data.readStrongBinder());
                    ((BackendContentControl) this).addListener(contentControlRequestsListenerValue4);
                    return true;
                case TRANSACTION_clearPreferences:
                    data.enforceInterface(DESCRIPTOR);
                    BackendContentControl control = (BackendContentControl) ((Object) this);
                    // The clearing does not run inside this transaction. A ClearPreferencesAction
                    // is posted to the backend's main dispatcher and runs later. No reply is
                    // written, so the sender learns nothing about when the clearing happens or
                    // whether it succeeds.
                    control.getMainDispatcher().post(new ClearPreferencesAction(control));
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Sending side. Each method obtains pooled Parcels and recycles them in finally, so they
         * go back to the pool even when marshalling or transact throws.
         */
        public static class ContentControlProxy implements ContentControl2 {
            public IBinder remote;

            public ContentControlProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public void addContentListener(QualityListener qualityListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The listener's binder is written, so a local stub or a proxy can be passed.
                    // Null sends a null binder.
                    data.writeStrongBinder(qualityListener != null ? qualityListener.asBinder() : null);
                    // Flag 1 is IBinder.FLAG_ONEWAY: the call returns at once, no reply Parcel is
                    // passed, and failures in the backend do not reach the caller.
                    if (!remote.transact(TRANSACTION_addContentListener, data, null, 1)) {
                        int i = DEFAULT_FLAGS;
                    }
                } finally {
                    data.recycle();
                }
            }

            public LyricsControl getLyricsControl() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(TRANSACTION_getLyricsControl, data, reply, 0)) {
                        int i = DEFAULT_FLAGS;
                    }
                    // Rethrows an exception the remote side recorded, before the binder is read.
                    reply.readException();
                    IBinder lyricsControl = reply.readStrongBinder();
                    int i2 = LyricsControl.Stub.FALLBACK_CODE;
                    if (lyricsControl == null) {
                        return null;
                    } else {
                        // If the lyrics control lives in this process, queryLocalInterface returns
                        // the object itself and it is used directly. Otherwise the binder is
                        // wrapped in a new LyricsControl.Stub.Proxy. This descriptor string must
                        // equal the one the lyrics control registers under.
                        IInterface queryLocalInterface = lyricsControl.queryLocalInterface("com.yandex.music.sdk.lyrics.ILyricsControl");
                        return (queryLocalInterface != null && queryLocalInterface instanceof LyricsControl) ? (LyricsControl) queryLocalInterface : new LyricsControl.Stub.Proxy(lyricsControl);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public PlaybackIdWrapper getPlaybackId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(TRANSACTION_getPlaybackId, data, reply, 0)) {
                        int i = DEFAULT_FLAGS;
                    }
                    reply.readException();
                    // Reads the presence flag the stub wrote. A 0 means the backend returned no
                    // playback id, and null is returned; otherwise the wrapper is rebuilt from the
                    // bytes that follow.
                    if (reply.readInt() != 0) {
                        return PlaybackIdWrapper.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Quality getQuality() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(TRANSACTION_getQuality, data, reply, 0)) {
                        int i = DEFAULT_FLAGS;
                    }
                    reply.readException();
                    // Uses the same presence flag as getPlaybackId: 0 returns null, 1 means a
                    // Quality follows.
                    if (reply.readInt() != 0) {
                        return Quality.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void addListener(ContentControlRequestsListener contentControlRequestsListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same rule as the quality listeners.
                    data.writeStrongBinder(contentControlRequestsListener != null ? contentControlRequestsListener.asBinder() : null);
                    if (!remote.transact(TRANSACTION_addListener, data, null, 1)) {
                        int i = DEFAULT_FLAGS;
                    }
                } finally {
                    data.recycle();
                }
            }

            public QueuesControl getQueuesControl() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(TRANSACTION_getQueuesControl, data, reply, 0)) {
                        int i = DEFAULT_FLAGS;
                    }
                    reply.readException();
                    IBinder queuesControl = reply.readStrongBinder();
                    int i2 = DEFAULT_FLAGS;
                    if (queuesControl == null) {
                        return null;
                    } else {
                        // Makes the same local-or-proxy choice as for the lyrics control, this
                        // time keyed on the queues descriptor.
                        IInterface queryLocalInterface = queuesControl.queryLocalInterface("com.yandex.music.sdk.contentcontrol.IQueuesControl");
                        return (queryLocalInterface != null && queryLocalInterface instanceof QueuesControl) ? (QueuesControl) queryLocalInterface : new QueuesControl.Stub.Proxy(queuesControl);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void play(PlaybackRequest playbackRequest, ContentControlEventListener2 contentControlEventListener2) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The presence flag is always 1 and the request is dereferenced, so a null
                    // request throws NullPointerException.
                    data.writeInt(1);
                    playbackRequest.writeToParcel(data, 0);
                    // A null listener travels as a null binder and reaches the backend as null. It
                    // is written after the request because the stub reads it in that order.
                    data.writeStrongBinder(contentControlEventListener2 != null ? contentControlEventListener2.asBinder() : null);
                    if (!remote.transact(TRANSACTION_play, data, null, 1)) {
                        int i = DEFAULT_FLAGS;
                    }
                } finally {
                    data.recycle();
                }
            }

            public void playRadio(RadioRequest radioRequest, ContentControlEventListener2 contentControlEventListener2) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // As in play, a null radio request throws NullPointerException on the next
                    // line.
                    data.writeInt(1);
                    radioRequest.writeToParcel(data, 0);
                    data.writeStrongBinder(contentControlEventListener2 != null ? contentControlEventListener2.asBinder() : null);
                    if (!remote.transact(TRANSACTION_playRadio, data, null, 1)) {
                        int i = DEFAULT_FLAGS;
                    }
                } finally {
                    data.recycle();
                }
            }

            public void removeContentListener(QualityListener qualityListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(qualityListener != null ? qualityListener.asBinder() : null);
                    if (!remote.transact(TRANSACTION_removeContentListener, data, null, 1)) {
                        int i = DEFAULT_FLAGS;
                    }
                } finally {
                    data.recycle();
                }
            }

            public void removeListener(ContentControlRequestsListener contentControlRequestsListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(contentControlRequestsListener != null ? contentControlRequestsListener.asBinder() : null);
                    if (!remote.transact(TRANSACTION_removeListener, data, null, 1)) {
                        int i = DEFAULT_FLAGS;
                    }
                } finally {
                    data.recycle();
                }
            }

            public void setQuality(Quality quality) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Unlike play, a null quality is allowed here: a 0 flag makes the stub pass
                    // null to setQuality.
                    if (quality != null) {
                        data.writeInt(1);
                        quality.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flag 0 blocks until the stub has run setQuality and written its reply.
                    // readException then rethrows any exception recorded there.
                    if (!remote.transact(TRANSACTION_setQuality, data, reply, 0)) {
                        int i = DEFAULT_FLAGS;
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
