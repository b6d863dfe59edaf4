/*
 * Defines a Binder IPC contract through which a client fetches ten separate service binders, one
 * per transaction code from 1 to 10, with no arguments beyond the interface token. On the service
 * side, Stub answers each code by writing one IBinder field of BackendEngine into the reply. On
 * the client side, Proxy2 sends the token and code, checks the reply for a marshalled exception,
 * then turns the returned binder into a typed interface. asInterface chooses between the local
 * object and a Proxy2. Both sides must agree on the descriptor string and on which code maps to
 * which getter; if they drift apart, a call silently returns the wrong service.
 */
package com.yandex.music.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.backend.BackendEngine;
import com.yandex.music.sdk.authorizer.AccessNotifier2;
import com.yandex.music.sdk.authorizer.Authorizer;
import com.yandex.music.sdk.authorizer.UserDataLoader;
import com.yandex.music.sdk.connect.ConnectControl;
import com.yandex.music.sdk.contentcontrol.ContentControl2;
import com.yandex.music.sdk.experiments.ipc.ExperimentsControl;
import com.yandex.music.sdk.ixridex.IxriDex;
import com.yandex.music.sdk.special.IForAliceWithLove;
import com.yandex.music.sdk.special.IForTaxiWithLove;
import aidl.playercontrol.PlayerControl;

/**
 * Each getter declares RemoteException because, through Proxy2, it crosses a process boundary. The
 * declaration order here does not follow the transaction codes; the code for each getter is fixed
 * only by the switch in onTransact and by the matching transact call in Proxy2.
 */
public interface IMusicBridge extends IInterface {
    IForTaxiWithLove getSpecialForTaxi() throws RemoteException;

    UserDataLoader getUserDataLoader() throws RemoteException;

    ContentControl2 getContentControl() throws RemoteException;

    PlayerControl getPlayerControl() throws RemoteException;

    IxriDex getIxriDex() throws RemoteException;

    AccessNotifier2 getAccessNotifier() throws RemoteException;

    ExperimentsControl getExperimentsControl() throws RemoteException;

    IForAliceWithLove getSpecialForAlice() throws RemoteException;

    Authorizer getAuthorizer() throws RemoteException;

    ConnectControl getConnectControl() throws RemoteException;


    /**
     * Service side of the bridge. It answers each transaction code with one binder field of
     * BackendEngine.
     */
    abstract class Stub extends Binder implements IMusicBridge {
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in the same
            // process return it directly. The string must equal the one written by
            // writeInterfaceToken and checked by enforceInterface, or every call is rejected.
            attachInterface(this, "com.yandex.music.sdk.IMusicBridge");
        }

        /**
         * Returns null for a null binder. For a binder living in this process it returns the stub
         * itself, so calls become plain Java calls with no parceling. Otherwise it returns a
         * Proxy2 that marshals each call.
         */
        public static IMusicBridge asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.yandex.music.sdk.IMusicBridge");
            // queryLocalInterface yields only an IInterface, so the instanceof check keeps the
            // cast from failing when some other interface is registered under this descriptor.
            if (iin instanceof IMusicBridge) {
                return (IMusicBridge) iin;
            }
            return new Proxy2(obj);
        }

        /**
         * Each numbered case reads only the token and writes the same reply layout: a no-exception
         * header, then one strong binder. Proxy2 reads back in exactly that order, so the two
         * writes must not be swapped or dropped.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    // enforceInterface reads the token the proxy wrote first and throws
                    // SecurityException if it does not equal this descriptor, so a call meant for
                    // another interface never reaches the field read.
                    data.enforceInterface("com.yandex.music.sdk.IMusicBridge");
                    // Every numbered case casts this to BackendEngine, so the stub only works as a
                    // BackendEngine. Any other subclass fails with ClassCastException on the first
                    // call.
                    IBinder playerControl = ((BackendEngine) this).playerControl;
                    reply.writeNoException();
                    // If the field is still null, a null binder is written; the proxy's
                    // readStrongBinder then yields null and the getter returns null instead of a
                    // proxy.
                    reply.writeStrongBinder(playerControl);
                    return true;
                case 2:
                    data.enforceInterface("com.yandex.music.sdk.IMusicBridge");
                    IBinder contentControl = ((BackendEngine) this).contentControl;
                    reply.writeNoException();
                    reply.writeStrongBinder(contentControl);
                    return true;
                case 3:
                    data.enforceInterface("com.yandex.music.sdk.IMusicBridge");
                    IBinder authorizer = ((BackendEngine) this).authorizer;
                    reply.writeNoException();
                    reply.writeStrongBinder(authorizer);
                    return true;
                case 4:
                    data.enforceInterface("com.yandex.music.sdk.IMusicBridge");
                    // Code 4 answers with the session field, which Proxy2.getUserDataLoader on the
                    // client wraps as a UserDataLoader; any change to what session holds changes
                    // what that getter returns.
                    IBinder userDataLoader = ((BackendEngine) this).session;
                    reply.writeNoException();
                    reply.writeStrongBinder(userDataLoader);
                    return true;
                case 5:
                    data.enforceInterface("com.yandex.music.sdk.IMusicBridge");
                    IBinder accessNotifier = ((BackendEngine) this).accessNotifier;
                    reply.writeNoException();
                    reply.writeStrongBinder(accessNotifier);
                    return true;
                case 6:
                    data.enforceInterface("com.yandex.music.sdk.IMusicBridge");
                    IBinder ixriDex = ((BackendEngine) this).ixriDex;
                    reply.writeNoException();
                    reply.writeStrongBinder(ixriDex);
                    return true;
                case 7:
                    data.enforceInterface("com.yandex.music.sdk.IMusicBridge");
                    IBinder connectControl = ((BackendEngine) this).connectControl;
                    reply.writeNoException();
                    reply.writeStrongBinder(connectControl);
                    return true;
                case 8:
                    data.enforceInterface("com.yandex.music.sdk.IMusicBridge");
                    // Code 8 pairs with getSpecialForAlice, and code 9 below pairs with
                    // getSpecialForTaxi; the local variable names do not affect which field is
                    // sent.
                    IBinder specialTracks = ((BackendEngine) this).specialForAlice;
                    reply.writeNoException();
                    reply.writeStrongBinder(specialTracks);
                    return true;
                case 9:
                    data.enforceInterface("com.yandex.music.sdk.IMusicBridge");
                    IBinder playerFacade = ((BackendEngine) this).specialForTaxi;
                    reply.writeNoException();
                    reply.writeStrongBinder(playerFacade);
                    return true;
                case 10:
                    data.enforceInterface("com.yandex.music.sdk.IMusicBridge");
                    IBinder experimentsControl = ((BackendEngine) this).experiments;
                    reply.writeNoException();
                    reply.writeStrongBinder(experimentsControl);
                    return true;
                // The framework's descriptor query is answered without enforceInterface or
                // writeNoException; the reply is only the descriptor string.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.yandex.music.sdk.IMusicBridge");
                    return true;
            }
            // Any code not listed falls through to Binder.onTransact, which handles the remaining
            // system transactions and returns false for unknown ones.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so the object that Binder calls are delivered to is
            // this instance.
            return this;
        }

        /**
         * Client-side implementation used when the service lives in another process. Every getter
         * follows the same steps: obtain two parcels, write the token, transact with its own code,
         * read the exception header, read a binder, wrap it, and recycle both parcels.
         */
        public static class Proxy2 implements IMusicBridge {
            /**
             * asBinder hands out this same reference, and every getter transacts on it, so
             * reassigning the field redirects all later calls.
             */
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public PlayerControl getPlayerControl() throws RemoteException {
                PlayerControl playerControl;
                // Parcels come from a shared pool; the finally block returns both even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be the first thing in the parcel because the stub's
                    // enforceInterface reads it before anything else.
                    data.writeInterfaceToken("com.yandex.music.sdk.IMusicBridge");
                    // Code 1 selects the playerControl case in onTransact. Flags of 0 make this a
                    // synchronous two-way call that blocks until the reply is filled.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int i = Stub.baseCode;
                    }
                    // If the service wrote an exception instead of the no-exception header, it is
                    // rethrown here. On success, the header is consumed so the next read yields
                    // the binder.
                    reply.readException();
                    int i = PlayerControl.PlayerControlStub.descriptorVersion;
                    IBinder binder = reply.readStrongBinder();
                    // A null binder is returned as null without a wrapper, so callers must handle
                    // a null PlayerControl.
                    if (binder == null) {
                        playerControl = null;
                    } else {
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.yandex.music.sdk.playercontrol.IPlayerControl");
                        // When the returned binder lives in this process and is registered under
                        // the PlayerControl descriptor, the local object is used directly;
                        // otherwise a proxy is built around the raw binder.
                        if (queryLocalInterface != null && (queryLocalInterface instanceof PlayerControl)) {
                            playerControl = (PlayerControl) queryLocalInterface;
                        } else {
                            playerControl = new PlayerControl.PlayerControlStub.PlayerControlProxy(binder);
                        }
                    }
                    return playerControl;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ContentControl2 getContentControl() throws RemoteException {
                ContentControl2 contentControl;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.IMusicBridge");
                    // Code 2 must match the contentControl case in onTransact.
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int i = Stub.baseCode;
                    }
                    reply.readException();
                    int i = ContentControl2.ContentControlStub.DEFAULT_FLAGS;
                    IBinder binder = reply.readStrongBinder();
                    if (binder == null) {
                        contentControl = null;
                    } else {
                        // The lookup uses the ContentControl descriptor, not this bridge's,
                        // because the returned binder belongs to a different interface.
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.yandex.music.sdk.contentcontrol.IContentControl");
                        if (queryLocalInterface != null && (queryLocalInterface instanceof ContentControl2)) {
                            contentControl = (ContentControl2) queryLocalInterface;
                        } else {
                            contentControl = new ContentControl2.ContentControlStub.ContentControlProxy(binder);
                        }
                    }
                    return contentControl;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Authorizer getAuthorizer() throws RemoteException {
                Authorizer authorizer;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.IMusicBridge");
                    // Code 3 must match the authorizer case in onTransact.
                    if (!this.remote.transact(3, data, reply, 0)) {
                        int i = Stub.baseCode;
                    }
                    reply.readException();
                    int i = Authorizer.Stub.UNHANDLED_TRANSACTION;
                    IBinder binder = reply.readStrongBinder();
                    if (binder == null) {
                        authorizer = null;
                    } else {
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.yandex.music.sdk.authorizer.IAuthorizer");
                        if (queryLocalInterface != null && (queryLocalInterface instanceof Authorizer)) {
                            authorizer = (Authorizer) queryLocalInterface;
                        } else {
                            // The remote binder is wrapped in Authorizer's own proxy type, which
                            // is chosen only when no matching local object was found.
                            authorizer = new Authorizer.Stub.Proxy2(binder);
                        }
                    }
                    return authorizer;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public UserDataLoader getUserDataLoader() throws RemoteException {
                UserDataLoader userDataLoader;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.IMusicBridge");
                    // Code 4 is answered by the stub with BackendEngine.session, so the
                    // UserDataLoader returned here is whatever that field holds.
                    if (!this.remote.transact(4, data, reply, 0)) {
                        int i = Stub.baseCode;
                    }
                    reply.readException();
                    int i = UserDataLoader.UserDataLoaderStub.defaultCode;
                    IBinder binder = reply.readStrongBinder();
                    if (binder == null) {
                        userDataLoader = null;
                    } else {
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.yandex.music.sdk.authorizer.IUserDataLoader");
                        if (queryLocalInterface != null && (queryLocalInterface instanceof UserDataLoader)) {
                            userDataLoader = (UserDataLoader) queryLocalInterface;
                        } else {
                            userDataLoader = new UserDataLoader.UserDataLoaderStub.UserDataLoaderProxy(binder);
                        }
                    }
                    return userDataLoader;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public AccessNotifier2 getAccessNotifier() throws RemoteException {
                AccessNotifier2 accessNotifier;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.IMusicBridge");
                    // Code 5 must match the accessNotifier case in onTransact.
                    if (!this.remote.transact(5, data, reply, 0)) {
                        int i = Stub.baseCode;
                    }
                    reply.readException();
                    int i = AccessNotifier2.Stub.UNHANDLED_TRANSACTION;
                    IBinder binder = reply.readStrongBinder();
                    if (binder == null) {
                        accessNotifier = null;
                    } else {
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.yandex.music.sdk.authorizer.IAccessNotifier");
                        if (queryLocalInterface != null && (queryLocalInterface instanceof AccessNotifier2)) {
                            accessNotifier = (AccessNotifier2) queryLocalInterface;
                        } else {
                            accessNotifier = new AccessNotifier2.Stub.Proxy2(binder);
                        }
                    }
                    return accessNotifier;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IxriDex getIxriDex() throws RemoteException {
                IxriDex ixriDex;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.IMusicBridge");
                    // Code 6 must match the ixriDex case in onTransact.
                    if (!this.remote.transact(6, data, reply, 0)) {
                        int i = Stub.baseCode;
                    }
                    reply.readException();
                    int i = IxriDex.IxriDexStub.FLAG_NONE;
                    IBinder binder = reply.readStrongBinder();
                    if (binder == null) {
                        ixriDex = null;
                    } else {
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.yandex.music.sdk.ixridex.IIxriDex");
                        if (queryLocalInterface != null && (queryLocalInterface instanceof IxriDex)) {
                            ixriDex = (IxriDex) queryLocalInterface;
                        } else {
                            ixriDex = new IxriDex.IxriDexStub.IxriDexProxy(binder);
                        }
                    }
                    return ixriDex;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ConnectControl getConnectControl() throws RemoteException {
                ConnectControl connectControl;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.IMusicBridge");
                    // Code 7 must match the connectControl case in onTransact.
                    if (!this.remote.transact(7, data, reply, 0)) {
                        int i = Stub.baseCode;
                    }
                    reply.readException();
                    int i = ConnectControl.ConnectControlStub.defaultCode;
                    IBinder binder = reply.readStrongBinder();
                    if (binder == null) {
                        connectControl = null;
                    } else {
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.yandex.music.sdk.connect.IConnectControl");
                        if (queryLocalInterface != null && (queryLocalInterface instanceof ConnectControl)) {
                            connectControl = (ConnectControl) queryLocalInterface;
                        } else {
                            connectControl = new ConnectControl.ConnectControlStub.ConnectControlProxy(binder);
                        }
                    }
                    return connectControl;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IForAliceWithLove getSpecialForAlice() throws RemoteException {
                IForAliceWithLove iForAliceWithLove;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.IMusicBridge");
                    // Code 8 is answered with the specialForAlice field.
                    if (!this.remote.transact(8, data, reply, 0)) {
                        int i = Stub.baseCode;
                    }
                    reply.readException();
                    int i = IForAliceWithLove.Stub.CODE_NONE;
                    IBinder binder = reply.readStrongBinder();
                    if (binder == null) {
                        iForAliceWithLove = null;
                    } else {
                        // As in the other getters, a null reply binder yields null, a local object
                        // under this descriptor is returned directly, and anything else is wrapped
                        // in a proxy.
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.yandex.music.sdk.special.IForAliceWithLove");
                        if (queryLocalInterface != null && (queryLocalInterface instanceof IForAliceWithLove)) {
                            iForAliceWithLove = (IForAliceWithLove) queryLocalInterface;
                        } else {
                            iForAliceWithLove = new IForAliceWithLove.Stub.Proxy2(binder);
                        }
                    }
                    return iForAliceWithLove;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IForTaxiWithLove getSpecialForTaxi() throws RemoteException {
                IForTaxiWithLove iForTaxiWithLove;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.IMusicBridge");
                    // Code 9 is answered with the specialForTaxi field.
                    if (!this.remote.transact(9, data, reply, 0)) {
                        int i = Stub.baseCode;
                    }
                    reply.readException();
                    int i = IForTaxiWithLove.Stub.CODE_NONE;
                    IBinder binder = reply.readStrongBinder();
                    if (binder == null) {
                        iForTaxiWithLove = null;
                    } else {
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.yandex.music.sdk.special.IForTaxiWithLove");
                        if (queryLocalInterface != null && (queryLocalInterface instanceof IForTaxiWithLove)) {
                            iForTaxiWithLove = (IForTaxiWithLove) queryLocalInterface;
                        } else {
                            iForTaxiWithLove = new IForTaxiWithLove.Stub.Proxy2(binder);
                        }
                    }
                    return iForTaxiWithLove;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ExperimentsControl getExperimentsControl() throws RemoteException {
                ExperimentsControl experimentsControl;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.yandex.music.sdk.IMusicBridge");
                    // Code 10, the highest one used, must match the experiments case in
                    // onTransact; adding a getter means choosing a new code here and adding the
                    // same code to the switch.
                    if (!this.remote.transact(10, data, reply, 0)) {
                        int i = Stub.baseCode;
                    }
                    reply.readException();
                    int i = ExperimentsControl.Stub.transactionCode;
                    IBinder binder = reply.readStrongBinder();
                    if (binder == null) {
                        experimentsControl = null;
                    } else {
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.yandex.music.sdk.experiments.ipc.IExperimentsControl");
                        if (queryLocalInterface != null && (queryLocalInterface instanceof ExperimentsControl)) {
                            experimentsControl = (ExperimentsControl) queryLocalInterface;
                        } else {
                            // ExperimentsControl's wrapper is named Proxy rather than Proxy2; the
                            // naming differs between generated interfaces and has to be used as
                            // declared.
                            experimentsControl = new ExperimentsControl.Stub.Proxy(binder);
                        }
                    }
                    return experimentsControl;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Shared zero constant that each Proxy2 getter reads after its transact call.
         */
        public static final int baseCode = 0;
    }
}
