/*
 * Supplies the shared CommonViewModel to dependency injection by reading it from a DomikModule.
 * get() delegates to the static provideCommonViewModel, which throws NullPointerException with a
 * fixed message if the module holds null.
 */
package com.yandex.passport.a.u.i.di;

import com.yandex.passport.internal.ui.domik.CommonViewModel;

import dagger.internal.Factory;

import java.util.Objects;

public final class CommonViewModelFactory implements Factory<CommonViewModel> {
    public final DomikModule module;

    public CommonViewModelFactory(DomikModule domikModule) {
        this.module = domikModule;
    }

    public static CommonViewModelFactory create(DomikModule domikModule) {
        return new CommonViewModelFactory(domikModule);
    }

    public static CommonViewModel provideCommonViewModel(DomikModule domikModule) {
        return Objects.requireNonNull(domikModule.getCommonViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CommonViewModel get() {
        return provideCommonViewModel(this.module);
    }
}
