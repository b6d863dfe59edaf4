package com.yandex.passport.internal.di;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.di.component.PassportComponent;

/**
 * Holds the component of the passport process. It is set once, when the SDK is initialized, and
 * read by the screens and services of the process.
 */
public final class ComponentProvider {
    private static volatile PassportComponent component;

    private ComponentProvider() {
    }

    public static void setComponent(@NonNull PassportComponent passportComponent) {
        component = passportComponent;
    }

    public static boolean isInitialized() {
        return component != null;
    }

    @NonNull
    public static PassportComponent getComponent() {
        final PassportComponent current = component;
        if (current == null) {
            throw new IllegalStateException("Passport component is not initialized");
        }
        return current;
    }

    @NonNull
    public static PassportComponent getInstance() {
        return getComponent();
    }

    @NonNull
    public static PassportComponent getPassportProcessGlobalComponent() {
        return getComponent();
    }
}
