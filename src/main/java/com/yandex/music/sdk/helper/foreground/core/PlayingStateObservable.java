/*
 * Observable boolean playing state: after each assignment it compares old and new values and calls
 * setForegroundService only when they differ. For example, false to true calls
 * setForegroundService(true), while true to true does nothing.
 */
package com.yandex.music.sdk.helper.foreground.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class PlayingStateObservable extends ObservableProperty {
    public final Object initialValue;
    public final ForegroundManager manager;

    public PlayingStateObservable(Object obj, ForegroundManager foregroundManager) {
        super(obj);
        this.initialValue = obj;
        this.manager = foregroundManager;
    }

    @Override // kotlin.properties.ObservableProperty
    public void afterChange(KProperty kProperty, Object bool, Object bool2) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        // Both values are unboxed, so a null assigned to the property fails with
        // NullPointerException here.
        boolean booleanValue = (Boolean) bool2;
        if (((Boolean) bool).booleanValue() != booleanValue) {
            this.manager.setForegroundService(booleanValue);
        }
    }
}
