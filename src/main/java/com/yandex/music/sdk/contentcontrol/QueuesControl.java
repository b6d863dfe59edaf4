/*
 * Defines a Binder contract for queue control across processes: registering and removing three
 * kinds of listeners, reading and setting the repeat and shuffle flags, and reporting restriction
 * changes. Stub is the receiving side: onTransact reads each call's code and arguments from a
 * parcel and calls the implementing object. Proxy is the calling side: it writes the same
 * arguments into a parcel and sends them to the remote binder. Both sides must agree on the
 * descriptor, the numeric codes and the order of the parcel fields, and booleans travel as ints.
 * The two flag queries are the only calls that wait for a reply; every other call is sent one-way.
 */
package com.yandex.music.sdk.contentcontrol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract for the queue side of content control: restore, foreground and restriction
 * listeners, repeat and shuffle.
 */
public interface QueuesControl extends IInterface
{
	void addQueueListener(QueueRestoredListener listener) throws RemoteException;
	void addSyncListener(ForegroundListener listener) throws RemoteException;
	void addRestrictionsListener(AppModule listener) throws RemoteException;
	boolean isRepeatEnabled() throws RemoteException;
	boolean isShuffleEnabled() throws RemoteException;
	void setRepeatEnabled(boolean enabled) throws RemoteException;
	void setShuffleEnabled(boolean enabled) throws RemoteException;
	void onRestrictionsChanged(boolean restricted) throws RemoteException;
	void removeQueueRestoredListener(QueueRestoredListener listener) throws RemoteException;
	void removeForegroundListener(ForegroundListener listener) throws RemoteException;
	void removeRestrictionsListener(AppModule listener) throws RemoteException;

	public static abstract class Stub extends Binder implements QueuesControl
	{
		/**
		 * Proxy writes this token into every parcel and each onTransact case checks it with
		 * enforceInterface, so both processes must use the same string or enforceInterface rejects
		 * the call.
		 */
		private static final java.lang.String DESCRIPTOR = "com.yandex.music.sdk.contentcontrol.IQueuesControl";

		/**
		 * These codes are how a call is identified on the wire: Proxy sends them and onTransact
		 * switches on them, so changing a number on one side alone sends calls to the wrong
		 * method.
		 */
		static final int TRANSACTION_addQueueListener = 1;
		static final int TRANSACTION_addSyncListener = 2;
		static final int TRANSACTION_addRestrictionsListener = 3;
		static final int TRANSACTION_isRepeatEnabled = 4;
		static final int TRANSACTION_isShuffleEnabled = 5;
		static final int TRANSACTION_setRepeatEnabled = 6;
		static final int TRANSACTION_setShuffleEnabled = 7;
		static final int TRANSACTION_onRestrictionsChanged = 8;
		static final int TRANSACTION_removeQueueRestoredListener = 9;
		static final int TRANSACTION_removeForegroundListener = 10;
		static final int TRANSACTION_removeRestrictionsListener = 11;

		public Stub()
		{
			// Registering under DESCRIPTOR lets queryLocalInterface in asInterface return this
			// object itself to callers in the same process.
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * A null binder gives null; a binder that is local and of this type is returned as is, so
		 * calls skip parceling; any other binder is wrapped in a new Proxy.
		 */
		public static QueuesControl asInterface(IBinder iBinder)
		{
			if (iBinder == null) {
				return null;
			}

			IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
			if ((queryLocalInterface != null) && (queryLocalInterface instanceof QueuesControl)) {
				return (QueuesControl) queryLocalInterface;
			}

			return new Proxy(iBinder);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			// Answers the framework's descriptor query, so a caller can check which interface this
			// binder serves.
			if (code == INTERFACE_TRANSACTION) {
				reply.writeString(DESCRIPTOR);
				return true;
			}

			switch (code)
			{
				case TRANSACTION_addQueueListener:
					data.enforceInterface(DESCRIPTOR);
					// The listener arrives as a raw binder and is wrapped by its own type's
					// asInterface, so a listener in another process becomes a proxy that can be
					// called back.
					addQueueListener(QueueRestoredListener.Stub.asInterface(data.readStrongBinder()));
					return true;

				case TRANSACTION_addSyncListener:
					data.enforceInterface(DESCRIPTOR);
					addSyncListener(ForegroundListener.Stub.asInterface(data.readStrongBinder()));
					return true;

				case TRANSACTION_addRestrictionsListener:
					data.enforceInterface(DESCRIPTOR);
					addRestrictionsListener(AppModule.Stub.asInterface(data.readStrongBinder()));
					return true;

				case TRANSACTION_isRepeatEnabled:
				{
					data.enforceInterface(DESCRIPTOR);
					boolean enabled = isRepeatEnabled();
					// The exception marker must come before the value, because Proxy.read calls
					// readException before readInt and reads fields in the order they were
					// written.
					reply.writeNoException();
					reply.writeInt(enabled ? 1 : 0);
					return true;
				}

				case TRANSACTION_isShuffleEnabled:
				{
					data.enforceInterface(DESCRIPTOR);
					boolean enabled = isShuffleEnabled();
					reply.writeNoException();
					reply.writeInt(enabled ? 1 : 0);
					return true;
				}

				case TRANSACTION_setRepeatEnabled:
					data.enforceInterface(DESCRIPTOR);
					// Any non-zero int counts as true. For example, setRepeatEnabled(false) on the
					// proxy sends 0, and 0 != 0 gives false here.
					setRepeatEnabled(data.readInt() != 0);
					return true;

				case TRANSACTION_setShuffleEnabled:
					data.enforceInterface(DESCRIPTOR);
					setShuffleEnabled(data.readInt() != 0);
					return true;

				case TRANSACTION_onRestrictionsChanged:
					data.enforceInterface(DESCRIPTOR);
					onRestrictionsChanged(data.readInt() != 0);
					return true;

				case TRANSACTION_removeQueueRestoredListener:
					data.enforceInterface(DESCRIPTOR);
					removeQueueRestoredListener(QueueRestoredListener.Stub.asInterface(data.readStrongBinder()));
					return true;

				case TRANSACTION_removeForegroundListener:
					data.enforceInterface(DESCRIPTOR);
					removeForegroundListener(ForegroundListener.Stub.asInterface(data.readStrongBinder()));
					return true;

				case TRANSACTION_removeRestrictionsListener:
					data.enforceInterface(DESCRIPTOR);
					removeRestrictionsListener(AppModule.Stub.asInterface(data.readStrongBinder()));
					return true;
			}

			// Codes not handled above go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		@Override
		public IBinder asBinder()
		{
			return this;
		}

		public static class Proxy implements QueuesControl
		{
			public IBinder remote;

			public Proxy(IBinder iBinder) {
				this.remote = iBinder;
			}

			@Override
			public IBinder asBinder() {
				return this.remote;
			}

			// The listener and setter calls are one-way (0x1): no reply parcel comes back.
			private void send(int code, IInterface listener, int value) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				try {
					parcel.writeInterfaceToken(Stub.DESCRIPTOR);
					// Listener calls carry a binder and setter calls carry an int; the matching
					// onTransact case reads one or the other, so the field written here must match
					// the code.
					if (listener != null) {
						parcel.writeStrongBinder(listener.asBinder());
					} else {
						parcel.writeInt(value);
					}
					// With a null reply and the one-way flag, this returns without waiting, and
					// the caller gets no result from the implementation.
					this.remote.transact(code, parcel, null, 0x1);
				} finally {
					// Runs even when transact throws, so the obtained parcel is always returned to
					// the pool.
					parcel.recycle();
				}
			}

			private boolean read(int code) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel.writeInterfaceToken(Stub.DESCRIPTOR);
					this.remote.transact(code, parcel, parcel2, 0);
					// Rethrows any exception that the remote side wrote before the value is read.
					// For example, if isRepeatEnabled returns true remotely, the reply holds the
					// no-exception marker and then 1, so this returns true.
					parcel2.readException();
					return parcel2.readInt() != 0;
				} finally {
					parcel2.recycle();
					parcel.recycle();
				}
			}

			@Override
			public void addQueueListener(QueueRestoredListener listener) throws RemoteException {
				send(TRANSACTION_addQueueListener, listener, 0);
			}

			@Override
			public void addSyncListener(ForegroundListener listener) throws RemoteException {
				send(TRANSACTION_addSyncListener, listener, 0);
			}

			@Override
			public void addRestrictionsListener(AppModule listener) throws RemoteException {
				send(TRANSACTION_addRestrictionsListener, listener, 0);
			}

			@Override
			public boolean isRepeatEnabled() throws RemoteException {
				return read(TRANSACTION_isRepeatEnabled);
			}

			@Override
			public boolean isShuffleEnabled() throws RemoteException {
				return read(TRANSACTION_isShuffleEnabled);
			}

			@Override
			public void setRepeatEnabled(boolean enabled) throws RemoteException {
				send(TRANSACTION_setRepeatEnabled, null, enabled ? 1 : 0);
			}

			@Override
			public void setShuffleEnabled(boolean enabled) throws RemoteException {
				send(TRANSACTION_setShuffleEnabled, null, enabled ? 1 : 0);
			}

			@Override
			public void onRestrictionsChanged(boolean restricted) throws RemoteException {
				send(TRANSACTION_onRestrictionsChanged, null, restricted ? 1 : 0);
			}

			@Override
			public void removeQueueRestoredListener(QueueRestoredListener listener) throws RemoteException {
				send(TRANSACTION_removeQueueRestoredListener, listener, 0);
			}

			@Override
			public void removeForegroundListener(ForegroundListener listener) throws RemoteException {
				send(TRANSACTION_removeForegroundListener, listener, 0);
			}

			@Override
			public void removeRestrictionsListener(AppModule listener) throws RemoteException {
				send(TRANSACTION_removeRestrictionsListener, listener, 0);
			}
		}
	}
}
