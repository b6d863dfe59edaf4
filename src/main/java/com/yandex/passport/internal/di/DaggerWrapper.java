package com.yandex.passport.internal.di;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.di.component.PassportComponent;

/**
 * Access to the component of the passport process, which {@link ComponentProvider} holds.
 */
public final class DaggerWrapper {
    private DaggerWrapper() {
    }

    @NonNull
    public static PassportComponent getPassportProcessGlobalComponent() {
        return ComponentProvider.getComponent();
    }
}
