/*
 * Binder interface for reading and changing experiments across process boundaries. Stub.onTransact
 * reads each call's arguments from the incoming Parcel and routes them to the ExperimentsUpdater
 * held by the concrete stub. It then writes the outcome to the reply Parcel. Incoming calls can
 * read one experiment's value, list every experiment with the current user id, set the user's
 * group or bucket, and override or reset an experiment found by key. The remote side uses a Proxy
 * that only wraps the remote IBinder.
 */
package com.yandex.music.sdk.experiments.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.music.sdk.experiments.SdkExperimentInfo;

import app.ipc.ExperimentsFacadeHolder;
import app.experiments2.ExperimentsUpdater;
import app.experiments3.ExperimentBase;
import app.experiments3.Experiments2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public interface ExperimentsControl extends IInterface {

    /**
     * Service-side base: every handled call casts this to ExperimentsFacadeHolder, so a concrete
     * stub that is not one fails with ClassCastException on its first call.
     */
    abstract class Stub extends Binder implements ExperimentsControl {

        public static final int transactionCode = 0;

        public Stub() {
            // Registers this object under the interface descriptor, so enforceInterface in each
            // case accepts callers using the same descriptor.
            attachInterface(this, "com.yandex.music.sdk.experiments.ipc.IExperimentsControl");
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            try {
                switch (code) {
                    case 1: {
                        // Throws SecurityException if the caller wrote a different interface
                        // token, before any argument is read.
                        data.enforceInterface("com.yandex.music.sdk.experiments.ipc.IExperimentsControl");
                        String className = data.readString();
                        ExperimentsFacadeHolder holder = (ExperimentsFacadeHolder) this;
                        Intrinsics.checkNotNullParameter(className, "className");
                        ExperimentsUpdater facade = holder.facadeComponent;
                        // The caller must send a fully qualified class name; an unknown name
                        // throws ClassNotFoundException, which reaches the caller through
                        // sneakyThrow.
                        Class experimentClass = Class.forName(className);
                        Objects.requireNonNull(facade);
                        Intrinsics.checkNotNullParameter(experimentClass, "cls");
                        // Looks the experiment up by its Class and replies with its current value
                        // as a string.
                        String option = facade.experiments.get(experimentClass).getValue();
                        reply.writeNoException();
                        reply.writeString(option);
                        return true;
                    }
                    case 2: {
                        data.enforceInterface("com.yandex.music.sdk.experiments.ipc.IExperimentsControl");
                        ExperimentsFacadeHolder holder = (ExperimentsFacadeHolder) this;
                        // Replies with the user id stored by case 3, so a group change is visible
                        // here.
                        Object currentUserId = holder.facadeComponent.userId.get();
                        Intrinsics.checkNotNullExpressionValue(currentUserId, "userId.get()");
                        String userId = (String) currentUserId;
                        ExperimentsUpdater facade = holder.facadeComponent;
                        Iterable<ExperimentBase> all = facade.experiments.getExperiments();
                        // Uses the collection's size as the list capacity when it is a Collection,
                        // otherwise 10.
                        int size = CollectionsKt.collectionSizeOrDefault(all, 10);
                        ArrayList<SdkExperimentInfo> infos = new ArrayList<>(size);
                        for (ExperimentBase experiment : all) {
                            String name = experiment.key;
                            String value = experiment.getValue();
                            List<String> values = experiment.values;
                            // The flag stored in each SdkExperimentInfo is whatever isAvailable
                            // reports for that experiment.
                            boolean overridden = facade.experiments.isAvailable(experiment);
                            infos.add(new SdkExperimentInfo(name, value, values, overridden));
                        }
                        ExperimentsParcelable info = new ExperimentsParcelable(userId, infos);
                        reply.writeNoException();
                        // Writes 1 as a non-null marker before the parcelable; the flag 1 passed
                        // to writeToParcel is PARCELABLE_WRITE_RETURN_VALUE.
                        reply.writeInt(1);
                        info.writeToParcel(reply, 1);
                        return true;
                    }
                    case 3: {
                        data.enforceInterface("com.yandex.music.sdk.experiments.ipc.IExperimentsControl");
                        String userId = data.readString();
                        ExperimentsFacadeHolder holder = (ExperimentsFacadeHolder) this;
                        Intrinsics.checkNotNullParameter(userId, "userId");
                        ExperimentsUpdater facade = holder.facadeComponent;
                        Objects.requireNonNull(facade);
                        Intrinsics.checkNotNullParameter(userId, "userId");
                        // Stores the user id before updating the group, so a later list call (case
                        // 2) reports the same id that set the group.
                        facade.userId.set(userId);
                        facade.experiments.setGroup(userId);
                        reply.writeNoException();
                        return true;
                    }
                    case 4: {
                        data.enforceInterface("com.yandex.music.sdk.experiments.ipc.IExperimentsControl");
                        String userId = data.readString();
                        ExperimentsFacadeHolder holder = (ExperimentsFacadeHolder) this;
                        Intrinsics.checkNotNullParameter(userId, "userId");
                        ExperimentsUpdater facade = holder.facadeComponent;
                        Objects.requireNonNull(facade);
                        Intrinsics.checkNotNullParameter(userId, "userId");
                        // Unlike case 3, only the bucket changes; the stored user id stays as it
                        // was.
                        facade.experiments.setBucket(userId);
                        reply.writeNoException();
                        return true;
                    }
                    case 5: {
                        data.enforceInterface("com.yandex.music.sdk.experiments.ipc.IExperimentsControl");
                        String name = data.readString();
                        String value = data.readString();
                        ExperimentsFacadeHolder holder = (ExperimentsFacadeHolder) this;
                        Intrinsics.checkNotNullParameter(name, "name");
                        Intrinsics.checkNotNullParameter(value, "value");
                        ExperimentsUpdater facade = holder.facadeComponent;
                        Objects.requireNonNull(facade);
                        Intrinsics.checkNotNullParameter(name, "name");
                        Intrinsics.checkNotNullParameter(value, "value");
                        Experiments2 experiments = facade.experiments;
                        // Linear search by key; the first experiment whose key equals the name is
                        // re-registered under its own class with the new value and false.
                        Iterator<ExperimentBase> iterator = experiments.getExperiments().iterator();
                        while (iterator.hasNext()) {
                            ExperimentBase experiment = iterator.next();
                            if (Intrinsics.areEqual(experiment.key, name)) {
                                experiments.register(experiment.getClass(), value, false);
                                reply.writeNoException();
                                return true;
                            }
                        }
                        // A name matching no key fails the call with this exception, and no reply
                        // is written.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    case 6: {
                        data.enforceInterface("com.yandex.music.sdk.experiments.ipc.IExperimentsControl");
                        String name = data.readString();
                        ExperimentsFacadeHolder holder = (ExperimentsFacadeHolder) this;
                        Intrinsics.checkNotNullParameter(name, "name");
                        ExperimentsUpdater facade = holder.facadeComponent;
                        Objects.requireNonNull(facade);
                        Intrinsics.checkNotNullParameter(name, "name");
                        Experiments2 experiments = facade.experiments;
                        Iterator<ExperimentBase> iterator = experiments.getExperiments().iterator();
                        while (iterator.hasNext()) {
                            ExperimentBase experiment = iterator.next();
                            if (Intrinsics.areEqual(experiment.key, name)) {
                                // Same key search as case 5, but clears the override instead of
                                // setting one; an unknown name again throws.
                                experiments.resetOverride(experiment.key);
                                reply.writeNoException();
                                return true;
                            }
                        }
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    // Binder's interface-descriptor query (IBinder.INTERFACE_TRANSACTION): replies
                    // with the descriptor string and no exception header.
                    case 1598968902:
                        reply.writeString("com.yandex.music.sdk.experiments.ipc.IExperimentsControl");
                        return true;
                    default:
                        // Unknown codes go to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } catch (Throwable thrown) {
                // onTransact declares only RemoteException, so checked exceptions such as
                // ClassNotFoundException are passed on unwrapped through sneakyThrow.
                throw sneakyThrow(thrown);
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Caller-side handle: keeps the remote binder and returns it from asBinder.
         */
        public static class Proxy implements ExperimentsControl {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
