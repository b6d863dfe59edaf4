/*
 * Accepts one Binder call from another process: transaction 1 reads an optional HeadersBundle and
 * an AuthorizerListener, then hands both to a SetAuthHeadersAction that is posted to the main
 * handler of the FacadeHolder. The binder thread only unpacks the parcel and queues the work, so
 * the caller gets its reply before the action runs. Proxy2 only holds a remote IBinder and returns
 * it from asBinder.
 */
package com.yandex.music.sdk.special;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import facade.FacadeHolder;

import com.yandex.music.sdk.authorizer.AuthorizerListener;
import com.yandex.music.sdk.engine.backend.special.SetAuthHeadersAction;

public interface IForTaxiWithLove extends IInterface {

    static abstract public class Stub extends Binder implements IForTaxiWithLove {

        public static final int CODE_NONE = 0;

        /**
         * Ties this binder to the descriptor, so enforceInterface on incoming calls and
         * queryLocalInterface both match it.
         */
        public Stub() {
            super();
            attachInterface(this, "com.yandex.music.sdk.special.IForTaxiWithLove");
        }

        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.yandex.music.sdk.special.IForTaxiWithLove");
                    return true;
                }
                case 1: {
                    data.enforceInterface("com.yandex.music.sdk.special.IForTaxiWithLove");
                    // The caller writes an int flag first: 0 means no bundle was sent, and any
                    // other value means the HeadersBundle fields follow in the parcel.
                    final HeadersBundle headers = data.readInt() == 0 ? null : new HeadersBundle(data);
                    // The listener arrives as a binder and is turned back into an
                    // AuthorizerListener, so calls made on it later go to the caller's process.
                    final AuthorizerListener listener = AuthorizerListener.Stub.asInterface(data.readStrongBinder());
                    // This cast assumes every Stub instance is a FacadeHolder; any other
                    // subclass fails here with ClassCastException.
                    final FacadeHolder backend = (FacadeHolder) this;
                    // The action runs later on the main handler's thread, not on this binder
                    // thread, so any outcome has to reach the caller through the listener, because
                    // the reply written next holds only the no-exception header.
                    backend.mainHandler.post(new SetAuthHeadersAction(backend, headers, listener));
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements IForTaxiWithLove {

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
