/*
 * Wraps a crash-reporting core object and returns the shared instance from the app registry.
 * getInstance first asks the registry to check its state and then looks this class up among its
 * components. A missing component raises NullPointerException with a fixed message.
 */
package app.analytics2;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import app.AppRegistry;

import com.google.firebase.crashlytics.internal.common.x_2;

import java.util.Objects;

public class CrashlyticsHolder {
        @VisibleForTesting
        public final x_2 crashlyticsCore;

        public CrashlyticsHolder(@NonNull x_2 core) {
            this.crashlyticsCore = core;
        }

        @NonNull
        public static CrashlyticsHolder getInstance() {
            AppRegistry registry = AppRegistry.getInstance();
            registry.checkState();
            CrashlyticsHolder component = registry.components.get(CrashlyticsHolder.class);
            Objects.requireNonNull(component, "FirebaseCrashlytics component is not present.");
            return component;
        }

}
