/*
 * Lets one process send a boolean through setRestoring, a data-free notifyRestored signal, and a
 * getName query to a QueueRestoredListener in another process over Binder. Stub.asInterface yields
 * the local Stub or a Proxy2 for a remote binder. Proxy2 encodes each call into a Parcel behind
 * the interface token, and Stub.onTransact checks the token and dispatches by transaction code to
 * the implementer. setRestoring and notifyRestored are one-way, while getName waits for a reply.
 */
package com.yandex.music.sdk.contentcontrol;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface QueueRestoredListener extends IInterface
{
	void setRestoring(boolean restoring) throws RemoteException;
	String getName() throws RemoteException;
	void notifyRestored() throws RemoteException;

	public static abstract class Stub extends Binder implements QueueRestoredListener
	{
		private static final java.lang.String DESCRIPTOR = "com.yandex.music.sdk.contentcontrol.IQueueRestoredListener";

		static final int TRANSACTION_getName = 1;
		static final int TRANSACTION_setRestoring = 2;
		/**
		 * notifyRestored uses code 3 and sends nothing but the interface token.
		 */
		static final int TRANSACTION_notifyRestored = 3;

		public Stub()
		{
			attachInterface(this, DESCRIPTOR);
		}

		public static QueueRestoredListener asInterface(android.os.IBinder iBinder)
		{
			if (iBinder == null) {
				return null;
			}

			android.os.IInterface queryLocalInterface = iBinder.queryLocalInterface("com.yandex.music.sdk.contentcontrol.IQueueRestoredListener");
			if ((queryLocalInterface != null)
					&& ((queryLocalInterface instanceof QueueRestoredListener))) {
				return (QueueRestoredListener)queryLocalInterface;
			}

			return new Proxy2(iBinder);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			if (code != INTERFACE_TRANSACTION)
			{
				boolean z2;

				switch (code)
				{
					case TRANSACTION_notifyRestored:
					{
						// Only the token is checked here; there are no arguments to read and,
						// because the call is one-way, no reply is written.
						data.enforceInterface(DESCRIPTOR);
						notifyRestored();
						return true;
					}

					case TRANSACTION_getName:
					{
						data.enforceInterface(DESCRIPTOR);
						String name = getName();
						reply.writeNoException();
						reply.writeString(name);
						return true;
					}

					case TRANSACTION_setRestoring:
					{
						data.enforceInterface(DESCRIPTOR);

						// Nonzero reads as true; Proxy2 sends 1 or 0.
						z2 = (data.readInt() != 0) ? true : false;
						setRestoring(z2);

						return true;
					}
				}

				return super.onTransact(code, data, reply, flags);
			}

			// Answers the framework's descriptor query by writing the token.
			reply.writeString(DESCRIPTOR);
			return true;
		}

		@Override
		public android.os.IBinder asBinder()
		{
			return this;
		}

		public static class Proxy2 implements QueueRestoredListener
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
			public void setRestoring(boolean z) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				try {
					parcel.writeInterfaceToken(Stub.DESCRIPTOR);
					parcel.writeInt(z ? 1 : 0);
					if (this.remote.transact(TRANSACTION_setRestoring, parcel, null, 0x1)) {}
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
					// Blocking call (flag 0); the reply holds the status written by
					// writeNoException, followed by the name.
					if (this.remote.transact(TRANSACTION_getName, parcel, parcel2, 0)) {}

					parcel2.readException();
					return parcel2.readString();
				} finally {
					parcel2.recycle();
					parcel.recycle();
				}
			}

			@Override
			public void notifyRestored() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				try {
					parcel.writeInterfaceToken(Stub.DESCRIPTOR);
					// Flag 0x1 makes this one-way with a null reply Parcel, so the caller
					// continues before the remote notifyRestored runs.
					if (this.remote.transact(TRANSACTION_notifyRestored, parcel, null, 0x1)) {}
				} finally {
					parcel.recycle();
				}
			}
		}
	}
}
