/*
 * Lets one process pass a boolean to a ForegroundListener in another process and ask for that
 * listener's name over Binder. Stub.asInterface returns the local Stub for an in-process binder or
 * wraps a remote one in Proxy2. Proxy2 writes each call into a Parcel, and Stub.onTransact decodes
 * it and invokes the implementer's setForeground or getName. setForeground is sent one-way, while
 * getName waits for a reply.
 */
package com.yandex.music.sdk.contentcontrol;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ForegroundListener extends IInterface
{
	void setForeground(boolean foreground) throws RemoteException;
	java.lang.String getName() throws RemoteException;

	public static abstract class Stub extends Binder implements ForegroundListener
	{
		private static final java.lang.String DESCRIPTOR = "com.yandex.music.sdk.contentcontrol.IForegroundListener";

		/**
		 * These codes differ from ContentControlRequestsListener, where 1 means requestStop; each
		 * interface's Proxy2 and Stub only have to agree with each other.
		 */
		static final int TRANSACTION_getName = 1;
		static final int TRANSACTION_setForeground = 2;

		public Stub()
		{
			attachInterface(this, DESCRIPTOR);
		}

		public static ForegroundListener asInterface(android.os.IBinder iBinder)
		{
			if (iBinder == null) {
				return null;
			}

			android.os.IInterface queryLocalInterface = iBinder.queryLocalInterface("com.yandex.music.sdk.contentcontrol.IForegroundListener");
			if ((queryLocalInterface != null)
					&& ((queryLocalInterface instanceof ForegroundListener))) {
				return (ForegroundListener)queryLocalInterface;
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
					case TRANSACTION_getName:
					{
						data.enforceInterface(DESCRIPTOR);
						java.lang.String name = getName();
						reply.writeNoException();
						reply.writeString(name);
						return true;
					}

					case TRANSACTION_setForeground:
					{
						data.enforceInterface(DESCRIPTOR);

						// The boolean travels as an int: Proxy2 writes 1 for true and 0 for false,
						// and any nonzero value reads back as true.
						z2 = (data.readInt() != 0) ? true : false;
						setForeground(z2);

						return true;
					}
				}

				return super.onTransact(code, data, reply, flags);
			}

			// Answers the framework's descriptor query with the interface token.
			reply.writeString(DESCRIPTOR);
			return true;
		}

		@Override
		public android.os.IBinder asBinder()
		{
			return this;
		}

		public static class Proxy2 implements ForegroundListener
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
			public void setForeground(boolean z) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				try {
					parcel.writeInterfaceToken(Stub.DESCRIPTOR);
					parcel.writeInt(z ? 1 : 0);
					// One-way call (flag 0x1): it returns before the remote setForeground runs, so
					// an exception thrown there never reaches this caller.
					if (this.remote.transact(TRANSACTION_setForeground, parcel, null, 0x1)) {}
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
