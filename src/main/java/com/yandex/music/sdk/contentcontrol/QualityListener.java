/*
 * Sends a Quality value, plus a name query, from one process to a QualityListener in another
 * through Binder. Stub.asInterface hands back the in-process Stub directly, or a Proxy2 around a
 * remote binder. Proxy2 writes the Quality with its writeToParcel, and Stub.onTransact rebuilds it
 * with Quality.CREATOR before calling the implementer's setQuality. setQuality is one-way, while
 * getName is a blocking round trip.
 */
package com.yandex.music.sdk.contentcontrol;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.yxoplayer.catalog.quality.Quality;

public interface QualityListener extends IInterface
{
	void setQuality(Quality quality) throws RemoteException;
	java.lang.String getName() throws RemoteException;

	public static abstract class Stub extends Binder implements QualityListener
	{
		private static final java.lang.String DESCRIPTOR = "com.yandex.music.sdk.contentcontrol.IQualityListener";

		static final int TRANSACTION_getName = 1;
		static final int TRANSACTION_setQuality = 2;

		public Stub()
		{
			attachInterface(this, DESCRIPTOR);
		}

		public static QualityListener asInterface(android.os.IBinder iBinder)
		{
			if (iBinder == null) {
				return null;
			}

			// The string matches DESCRIPTOR, so a Stub in this process, registered by its
			// constructor, is returned as is and its methods run without a Parcel.
			android.os.IInterface queryLocalInterface = iBinder.queryLocalInterface("com.yandex.music.sdk.contentcontrol.IQualityListener");
			if ((queryLocalInterface != null)
					&& ((queryLocalInterface instanceof QualityListener))) {
				return (QualityListener)queryLocalInterface;
			}

			return new Proxy2(iBinder);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			if (code != INTERFACE_TRANSACTION)
			{
				Quality quality;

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

					case TRANSACTION_setQuality:
					{
						data.enforceInterface(DESCRIPTOR);
						// A 0 marker means no Quality was sent, and setQuality receives null;
						// otherwise the object follows and is read through Quality.CREATOR.
						if ((data.readInt() != 0)) {
							quality = (Quality)Quality.CREATOR.createFromParcel(data);
						} else {
							quality = null;
						}
						setQuality(quality);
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

		public static class Proxy2 implements QualityListener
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
			public void setQuality(Quality quality) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				try {
					parcel.writeInterfaceToken(Stub.DESCRIPTOR);
					// Presence marker 1 tells the Stub that a Quality follows.
					parcel.writeInt(1);
					quality.writeToParcel(parcel, 0);
					if (this.remote.transact(TRANSACTION_setQuality, parcel, null, 0x1)) {}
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
					// Flag 0 makes this a blocking call that fills parcel2 with the reply.
					if (this.remote.transact(TRANSACTION_getName, parcel, parcel2, 0)) {}

					parcel2.readException();
					return parcel2.readString();
				} finally {
					// Recycling returns both Parcels to the pool, even when transact throws; they
					// must not be touched afterwards.
					parcel2.recycle();
					parcel.recycle();
				}
			}
		}
	}
}
