/*
 * Builds WorkManager workers by reflection and then injects their dependencies. createWorker loads
 * the named class and calls its (Context, WorkerParameters) constructor. It then gets the injector
 * from the worker's application context, which must implement HasWorkerInjector, and injects the
 * worker before returning it. Any failure on this path passes through sneakyThrow unchanged.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class InjectingWorkerFactory extends WorkerFactory {
    @Override
    public ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        try {
            Intrinsics.checkNotNullParameter(context, "appContext");
            Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
            Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
            // asSubclass throws ClassCastException for a class that is not a ListenableWorker. The
            // constructor must take exactly (Context, WorkerParameters), and any exception thrown
            // inside it arrives wrapped in InvocationTargetException.
            ListenableWorker newInstance = (ListenableWorker) Class.forName(workerClassName)
                    .asSubclass(ListenableWorker.class).getDeclaredConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, workerParameters);
            Intrinsics.checkNotNullExpressionValue(newInstance, "this");
            Intrinsics.checkNotNullParameter(newInstance, "worker");
            Context applicationContext = newInstance.getApplicationContext();
            // The lookup uses the worker's application context, not the context passed in, so the
            // Application object itself must implement HasWorkerInjector.
            HasWorkerInjector hasWorkerInjector = applicationContext instanceof HasWorkerInjector ? (HasWorkerInjector) applicationContext : null;
            if (hasWorkerInjector != null) {
                Logger.INSTANCE.log("An injector for " + ((Object) newInstance.getClass().getCanonicalName()) + " was found in " + ((Object) hasWorkerInjector.getClass().getCanonicalName()));
                dagger.android.AndroidInjector<ListenableWorker> workerInjector = hasWorkerInjector.workerInjector();
                if (workerInjector != null) {
                    workerInjector.inject(newInstance);
                    return newInstance;
                }
                throw new IllegalStateException(((Object) hasWorkerInjector.getClass().toString()) + ".workerInjector() returned null");
            }
            throw new IllegalArgumentException("No injector was found for " + ((Object) newInstance.getClass().getCanonicalName()));
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked reflection exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable is rethrown as it is. The
        // RuntimeException return type lets the caller write throw sneakyThrow(error).
        throw (T) thrown;
    }
}
