/*
 * Holds one lazily created Div component per process. Companion.getInstance builds the DivInstance
 * on first use from the static sharedDependencies and returns the same object afterwards. Creation
 * uses double-checked locking on the volatile instance field, so concurrent first calls still
 * produce a single component.
 */
package app.di2;

import android.content.Context;

import androidx.annotation.AnyThread;

import app.di.factory.DivComponent;
import app.di.factory.DivComponentImpl;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Container for the shared Div component.
 */
public final class DivInstance {

    /**
     * Volatile so that a thread reading it without the lock sees a fully constructed instance, not
     * a partly initialized one.
     */
    public static volatile DivInstance instance;

    public static final Companion Companion = new Companion(null);

    public static final DivDependencies sharedDependencies;

    public final DivComponent divKit;

    public static final class Companion {

        /**
         * Returns the Div instance which is shared between views.
         *
         * @param context only its application context is kept.
         */
        @AnyThread
        public final DivInstance getInstance(Context context) {
            // Fast path: once created, the instance is returned without taking the lock.
            DivInstance result = instance;
            if (result != null) {
                return result;
            }
            synchronized (this) {
                // Re-read under the lock because another thread may have created the instance
                // between the first check and acquiring the lock.
                result = instance;
                if (result != null) {
                    return result;
                }

                DivDependencies dependencies = sharedDependencies;

                result = new DivInstance(context, dependencies, null);

                DivInstance.instance = result;
                return result;

            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
    static {
        // Built once per class load, so every DivInstance shares one single-thread executor.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        DefaultConstructorMarker defaultConstructorMarker = null;
        DivDependencies divDependencies = new DivDependencies(null, executorService, HistogramConfigProvider.instance, defaultConstructorMarker);
        sharedDependencies = divDependencies;
    }

    public DivInstance(Context context, DivDependencies divDependencies, DefaultConstructorMarker defaultConstructorMarker) {
        // The component keeps the application context only.
        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(divDependencies);
        divKit = new DivComponentImpl(divDependencies, applicationContext, null);
    }

}
