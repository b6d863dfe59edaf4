/*
 * Defines a Binder interface with one call that fetches the current Station across processes. Stub
 * is the receiving side: onTransact checks the descriptor token, calls the implementation's
 * getCurrentStation and writes the result. Proxy2 is the calling side and writes the same token
 * before sending transaction code 1. Both sides encode the Station as an int marker, 1 or 0,
 * followed by the parcelable only when the marker is 1, so the two sides must stay in step.
 */
package app.dalrovan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.radio.currentstation.Station;

public interface ICurrentStation extends IInterface {

    public static abstract class Stub extends Binder implements ICurrentStation {
        public static final String DESCRIPTOR = "com.yandex.music.sdk.playercontrol.radio.ICurrentStation";

        public static final int stationTransactionCode = 0;

        public static class Proxy2 implements ICurrentStation {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // app.dalrovan.ICurrentStation
            public Station getCurrentStation() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int code = Stub.stationTransactionCode;
                    }
                    reply.readException();
                    int hasStation = reply.readInt();
                    // A zero marker means the remote side returned null, and nothing further is
                    // read from the reply.
                    Station station = (Station) (hasStation != 0 ? Station.CREATOR.createFromParcel(reply) : null);
                    reply.recycle();
                    data.recycle();
                    return station;
                } catch (Throwable throwable) {
                    reply.recycle();
                    data.recycle();
                    throw throwable;
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICurrentStation asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // When the binder lives in this process, the local object is returned directly and
            // calls skip parceling; otherwise every call goes through a Proxy2.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof ICurrentStation)) {
                return new Proxy2(binder);
            }
            return (ICurrentStation) localInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                Station currentStation = getCurrentStation();
                reply.writeNoException();
                if (currentStation != null) {
                    reply.writeInt(1);
                    currentStation.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            // For this code the stub answers with its descriptor string instead of calling the
            // implementation.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }

    Station getCurrentStation() throws RemoteException;
}
