/*
 * Builds a TracksViewModel from the held component's context each time call() runs. Every call
 * therefore returns a new instance, and the context is looked up at that moment rather than at
 * construction.
 */
package com.yandex.passport.ui.domik.tracks;

import android.content.Context;

import com.yandex.passport.internal.di.component.PassportComponent;

import java.util.concurrent.Callable;

public final class ApplicationContextCallable<V> implements Callable<TracksViewModel> {
    public final PassportComponent component;

    public ApplicationContextCallable(PassportComponent passportComponent) {
        this.component = passportComponent;
    }

    @Override
    public final TracksViewModel call() {
        Context applicationContext = this.component.getContext();
        return new TracksViewModel(applicationContext);
    }
}
