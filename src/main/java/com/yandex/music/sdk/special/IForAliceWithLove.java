/*
 * Answers one Binder call from another process: transaction 1 reads an int key and replies with
 * the string stored under that key in the backup map of SkeletonOfTracks, or with null. The map is
 * read while holding the ReentrantLock that SkeletonOfTracks exposes, so this read cannot overlap
 * other code that takes the same lock. Proxy2 only wraps a remote IBinder and hands it back from
 * asBinder; it sends no transactions of its own.
 */
package com.yandex.music.sdk.special;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import music.sdk.setup.AppConfig;

import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public interface IForAliceWithLove extends IInterface {

    public static abstract class Stub extends Binder implements IForAliceWithLove {

        public static final int CODE_NONE = 0;

        /**
         * Registers this object under the descriptor string, so queryLocalInterface on this binder
         * returns it and enforceInterface checks incoming parcels against the same string.
         */
        public Stub() {
            super();
            attachInterface(this, "com.yandex.music.sdk.special.IForAliceWithLove");
        }

        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the same string that was passed to
                // attachInterface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.yandex.music.sdk.special.IForAliceWithLove");
                    return true;
                }
                case 1: {
                    // Throws SecurityException if the parcel does not start with this interface
                    // token, before any payload is read.
                    data.enforceInterface("com.yandex.music.sdk.special.IForAliceWithLove");
                    final int key = data.readInt();
                    final SkeletonOfTracks instance = SkeletonOfTracks.INSTANCE;
                    String json = null;
                    // When AppConfig.forAlice is false, the map is null or the key is absent, the
                    // reply carries a null string.
                    if (AppConfig.forAlice) {
                        final ReentrantLock lock = instance.getLock();
                        // The lock is released in finally, so an exception thrown by the map
                        // lookup still frees it for other threads.
                        lock.lock();
                        try {
                            final Map<Integer, String> skeletons = instance.getBackup();
                            if (skeletons != null) {
                                json = skeletons.get(key);
                            }
                        } finally {
                            lock.unlock();
                        }
                    }
                    // The exception header has to come before the payload, because the caller
                    // reads the header first and then the string.
                    reply.writeNoException();
                    reply.writeString(json);
                    return true;
                }
                default: {
                    // Any code other than 1 or the descriptor query goes to Binder, which handles
                    // the standard framework codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements IForAliceWithLove {

            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

        }

    }

}
