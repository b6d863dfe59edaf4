/*
 * Defines the Binder contract for reading a user's data from another process: a reading-info
 * object, paged lists of track and playlist ids, and cancelling a load identified by an int.
 * UserDataLoaderProxy turns each call into a blocking transaction on the remote binder, writing
 * the interface token and int arguments in order. On the receiving side, onTransact reads them
 * back in the same order and calls the AuthorizerSession that the stub must be. Code 1 is reading
 * info, 2 is cancel, 3 is track ids and 4 is playlist ids. Both sides must keep this mapping and
 * the argument order in step.
 */
package com.yandex.music.sdk.authorizer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.engine.backend.user.BackendUserDataReadingInfo;

import java.util.List;

import authorizer.AuthorizerSession;

public interface UserDataLoader extends IInterface {

    void cancelLoading(int i) throws RemoteException;

    BackendUserDataReadingInfo getReadingInfo() throws RemoteException;

    List<String> loadPlaylistIds(int limit, int fromIncl, int toExcl) throws RemoteException;

    List<String> loadTrackIds(int limit, int fromIncl, int toExcl) throws RemoteException;

    abstract class UserDataLoaderStub extends Binder implements UserDataLoader {

        public static final int defaultCode = 0;

        public static class UserDataLoaderProxy implements UserDataLoader {

            /**
             * Binder of the receiving side; all four calls transact through it.
             */
            public IBinder remote;

            public UserDataLoaderProxy(IBinder proxy) {
                remote = proxy;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void cancelLoading(int i) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.yandex.music.sdk.authorizer.IUserDataLoader");
                    parcel.writeInt(i);
                    // Flag 0 makes the call synchronous, so when transact returns the reply holds
                    // the stub's result or its recorded exception.
                    if (!remote.transact(2, parcel, reply, 0)) {
                        int defaultCode = UserDataLoaderStub.defaultCode;
                    }
                    // Surfaces an exception written by the stub; cancel sends back no other data.
                    reply.readException();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public BackendUserDataReadingInfo getReadingInfo() throws RemoteException {
                BackendUserDataReadingInfo backendUserDataReadingInfo;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.yandex.music.sdk.authorizer.IUserDataLoader");
                    if (!remote.transact(1, parcel, reply, 0)) {
                        int defaultCode = UserDataLoaderStub.defaultCode;
                    }
                    reply.readException();
                    // The int is a presence marker: 0 means the stub had no reading info and null
                    // is returned, and any other value means the object follows in the reply.
                    if (reply.readInt() != 0) {
                        backendUserDataReadingInfo = new BackendUserDataReadingInfo(reply);
                    } else {
                        backendUserDataReadingInfo = null;
                    }
                    return backendUserDataReadingInfo;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public List<String> loadPlaylistIds(int limit, int fromIncl, int toExcl)
                    throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.yandex.music.sdk.authorizer.IUserDataLoader");
                    // Arguments go in the order limit, fromIncl, toExcl, and the stub reads three
                    // ints in that same order, so swapping any two here swaps them on the
                    // receiving side.
                    parcel.writeInt(limit);
                    parcel.writeInt(fromIncl);
                    parcel.writeInt(toExcl);
                    if (!remote.transact(4, parcel, reply, 0)) {
                        int defaultCode = UserDataLoaderStub.defaultCode;
                    }
                    reply.readException();
                    // createStringArrayList returns null when the stub wrote a null list, so
                    // callers may get null rather than an empty list.
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public List<String> loadTrackIds(int limit, int fromIncl, int toExcl)
                    throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.yandex.music.sdk.authorizer.IUserDataLoader");
                    parcel.writeInt(limit);
                    parcel.writeInt(fromIncl);
                    parcel.writeInt(toExcl);
                    // Track ids use code 3 and playlist ids use code 4, even though both send the
                    // same argument layout.
                    if (!remote.transact(3, parcel, reply, 0)) {
                        int defaultCode = UserDataLoaderStub.defaultCode;
                    }
                    reply.readException();
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }

        public UserDataLoaderStub() {
            // Registering under the descriptor lets a same-process caller get this object back
            // from queryLocalInterface without marshalling.
            attachInterface(this, "com.yandex.music.sdk.authorizer.IUserDataLoader");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int extra) throws RemoteException {
            if (code != 1598968902) { //INTERFACE_TRANSACTION
                // Every handled branch casts this to AuthorizerSession, so dispatch only works
                // when the concrete subclass has that type.
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            if (code == 4) {
                                data.enforceInterface("com.yandex.music.sdk.authorizer.IUserDataLoader");
                                // Java evaluates the three readInt calls left to right, which
                                // yields limit, fromIncl and toExcl in the order the proxy wrote
                                // them.
                                List loadPlaylistIds = ((AuthorizerSession) this).loadPlaylistIds(
                                        data.readInt(),
                                        data.readInt(),
                                        data.readInt()
                                );
                                reply.writeNoException();
                                reply.writeStringList(loadPlaylistIds);
                            } else {
                                return super.onTransact(code, data, reply, extra);
                            }
                        } else {
                            data.enforceInterface("com.yandex.music.sdk.authorizer.IUserDataLoader");
                            List loadTrackIds = ((AuthorizerSession) this).loadTrackIds(
                                    data.readInt(),
                                    data.readInt(),
                                    data.readInt()
                            );
                            reply.writeNoException();
                            reply.writeStringList(loadTrackIds);
                        }
                    } else {
                        data.enforceInterface("com.yandex.music.sdk.authorizer.IUserDataLoader");
                        AuthorizerSession authorizerSession = (AuthorizerSession) this;
                        int readInt = data.readInt();
                        // cancelLoading returns nothing, so only the no-exception marker is
                        // written back.
                        authorizerSession.cancelLoading(readInt);
                        reply.writeNoException();
                    }
                } else {
                    data.enforceInterface("com.yandex.music.sdk.authorizer.IUserDataLoader");
                    BackendUserDataReadingInfo readingInfo = ((AuthorizerSession) this).getReadingInfo();
                    reply.writeNoException();
                    // Writes 1 and then the object, or 0 alone for null, matching the marker the
                    // proxy reads; flag 1 is PARCELABLE_WRITE_RETURN_VALUE.
                    if (readingInfo != null) {
                        reply.writeInt(1);
                        readingInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                }
                // All four handled codes share this return, which tells Binder the call was
                // consumed.
                return true;
            }
            reply.writeString("com.yandex.music.sdk.authorizer.IUserDataLoader");
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

}
