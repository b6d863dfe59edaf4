/*
 * Carries playback, skip and stop requests, each with a PlaybackIdWrapper, plus a name query,
 * across a Binder boundary. A caller passes an IBinder to Stub.asInterface, which returns the Stub
 * itself when it lives in this process and otherwise a Proxy2 that writes each call into a Parcel.
 * On the receiving side, Stub.onTransact reads the Parcel back in the same order and calls the
 * matching abstract method that an implementer supplies. Through Proxy2 the three requests are
 * one-way and return at once, while getName blocks for a reply.
 */
package com.yandex.music.sdk.contentcontrol;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.mediadata.PlaybackIdWrapper;

public interface ContentControlRequestsListener extends IInterface
{
	void requestPlayback(PlaybackIdWrapper playbackIdWrapper) throws RemoteException;
	void requestSkip(PlaybackIdWrapper playbackIdWrapper) throws RemoteException;
	void requestStop(PlaybackIdWrapper playbackIdWrapper) throws RemoteException;
	String getName() throws RemoteException;

	public static abstract class Stub extends Binder implements ContentControlRequestsListener
	{
		/**
		 * Interface token that is written first into every outgoing Parcel and checked by
		 * enforceInterface on receipt; the Proxy2 and Stub sides must carry the same string, or
		 * each transaction is rejected.
		 */
		private static final java.lang.String DESCRIPTOR = "com.yandex.music.sdk.contentcontrol.IContentControlRequestsListener";

		/**
		 * Transaction codes are the wire contract: Proxy2 sends requestStop as 1 and the Stub
		 * dispatches 1 to requestStop, so renumbering only one side routes calls to the wrong
		 * method.
		 */
		static final int TRANSACTION_requestStop = 1;
		static final int TRANSACTION_requestPlayback = 2;
		static final int TRANSACTION_requestSkip = 3;
		static final int TRANSACTION_getName = 4;

		public Stub()
		{
			// Registering the descriptor lets queryLocalInterface in asInterface find this object,
			// so callers in the same process skip Parcel marshalling.
			attachInterface(this, DESCRIPTOR);
		}

		public static ContentControlRequestsListener asInterface(android.os.IBinder iBinder)
		{
			if (iBinder == null) {
				return null;
			}

			// Non-null only for a local object registered under this descriptor; the instanceof
			// check also rejects a local object of another type.
			android.os.IInterface queryLocalInterface = iBinder.queryLocalInterface("com.yandex.music.sdk.contentcontrol.IContentControlRequestsListener");
			if ((queryLocalInterface != null)
					&& ((queryLocalInterface instanceof ContentControlRequestsListener))) {
				return (ContentControlRequestsListener)queryLocalInterface;
			}

			return new Proxy2(iBinder);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			if (code != INTERFACE_TRANSACTION)
			{
				PlaybackIdWrapper wrapper;
				switch (code)
				{
					case TRANSACTION_requestPlayback:
					{
						data.enforceInterface(DESCRIPTOR);
						// A leading int says whether a PlaybackIdWrapper follows: 0 yields null,
						// and any other value reads the wrapper, matching the 1 that Proxy2 writes
						// before the object.
						if ((data.readInt() != 0)) {
							wrapper = (PlaybackIdWrapper)PlaybackIdWrapper.CREATOR.createFromParcel(data);
						} else {
							wrapper = null;
						}
						requestPlayback(wrapper);
						return true;
					}

					case TRANSACTION_requestSkip:
					{
						data.enforceInterface(DESCRIPTOR);
						if ((data.readInt() != 0)) {
							wrapper = (PlaybackIdWrapper)PlaybackIdWrapper.CREATOR.createFromParcel(data);
						} else {
							wrapper = null;
						}
						requestSkip(wrapper);
						return true;
					}

					case TRANSACTION_requestStop:
					{
						data.enforceInterface(DESCRIPTOR);
						if ((data.readInt() != 0)) {
							wrapper = (PlaybackIdWrapper)PlaybackIdWrapper.CREATOR.createFromParcel(data);
						} else {
							wrapper = null;
						}
						requestStop(wrapper);
						return true;
					}

					case TRANSACTION_getName:
					{
						data.enforceInterface(DESCRIPTOR);
						java.lang.String name = getName();
						// The status must come before the string because Proxy2.getName calls
						// readException before readString.
						reply.writeNoException();
						reply.writeString(name);
						return true;
					}
				}

				return super.onTransact(code, data, reply, flags);
			}

			reply.writeString(DESCRIPTOR);
			return true;
		}

		@Override
		public android.os.IBinder asBinder()
		{
			return this;
		}

		public static class Proxy2 implements ContentControlRequestsListener
		{
			public android.os.IBinder remote;

			public Proxy2(android.os.IBinder iBinder) {
				this.remote = iBinder;
			}

			@Override
			public android.os.IBinder asBinder() {
				return this.remote;
			}

			@Override
			public void requestPlayback(PlaybackIdWrapper playbackIdWrapper) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				try {
					parcel.writeInterfaceToken(Stub.DESCRIPTOR);
					parcel.writeInt(1);
					playbackIdWrapper.writeToParcel(parcel, 0);
					// Flag 0x1 is IBinder.FLAG_ONEWAY: the call returns without waiting for the
					// remote method, no reply Parcel is passed, and the boolean result of transact
					// is ignored.
					if (this.remote.transact(TRANSACTION_requestPlayback, parcel, null, 0x1)) {}
				} finally {
					parcel.recycle();
				}
			}

			@Override
			public void requestSkip(PlaybackIdWrapper playbackIdWrapper) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				try {
					parcel.writeInterfaceToken(Stub.DESCRIPTOR);
					parcel.writeInt(1);
					playbackIdWrapper.writeToParcel(parcel, 0);
					if (this.remote.transact(TRANSACTION_requestSkip, parcel, null, 0x1)) {}
				} finally {
					parcel.recycle();
				}
			}

			@Override
			public void requestStop(PlaybackIdWrapper playbackIdWrapper) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				try {
					parcel.writeInterfaceToken(Stub.DESCRIPTOR);
					parcel.writeInt(1);
					playbackIdWrapper.writeToParcel(parcel, 0);
					if (this.remote.transact(TRANSACTION_requestStop, parcel, null, 0x1)) {}
				} finally {
					parcel.recycle();
				}
			}

			@Override
			public java.lang.String getName() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel.writeInterfaceToken(Stub.DESCRIPTOR);
					if (this.remote.transact(TRANSACTION_getName, parcel, parcel2, 0)) {}

					// Rethrows any exception the remote side recorded in the reply, then reads the
					// name in the order the Stub wrote it.
					parcel2.readException();
					return parcel2.readString();
				} finally {
					parcel2.recycle();
					parcel.recycle();
				}
			}
		}
	}
}
