package com.yandex.music.sdk.radio;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Observable holder for the current RadioPlaybackActions. It notifies listeners after each
 * assignment.
 */
public final class AvailableActionsObserver extends ObservableProperty<Object> {
    
    public final Object $initialValue;
    
    public final RadioPlaybackImpl this$0;
    
    public AvailableActionsObserver(Object initialValue, RadioPlaybackImpl playback) {
        super(initialValue);
        this.$initialValue = initialValue;
        this.this$0 = playback;
    }
    
    @Override
    public void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        RadioPlaybackActions newActions = (RadioPlaybackActions) newValue;
        RadioPlaybackActions oldActions = (RadioPlaybackActions) oldValue;
        // Publishes only while subscriptions are enabled and the new actions differ by equals.
        // Assigning the same actions again is silent.
        if (this.this$0.subscriptions.enabled && !Intrinsics.areEqual(oldActions, newActions)) {
            this.this$0.listenerPublisher.publish(new RadioPlaybackImpl$currentAvailableActions$2$1(newActions));
        }
    }
}
