/*
 * Pushes changes of a radio playback's available actions to its listeners: Kotlin's
 * ObservableProperty calls afterChange after each assignment, and this override sends the new
 * value out through the playback's listener publisher.
 */
package com.yandex.music.sdk.radio;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class AvailableActionsObserver extends ObservableProperty<RadioPlaybackActions> {
    
    public final RadioPlaybackActions $initialValue;
    
    public final RadioPlaybackImpl this$0;
    
    public AvailableActionsObserver(RadioPlaybackActions initialValue, RadioPlaybackImpl playback) {
        super(initialValue);
        this.$initialValue = initialValue;
        this.this$0 = playback;
    }
    
    @Override
    public void afterChange(KProperty<?> property, RadioPlaybackActions oldActions, RadioPlaybackActions newActions) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Listeners hear nothing once the playback's subscriptions are closed. Assigning a value
        // equal to the old one (a null-aware equals check) is also silent, so repeated identical
        // updates do not flood callbacks.
        if (this.this$0.getSubscriptions().isOpen() && !Intrinsics.areEqual(oldActions, newActions)) {
            this.this$0.getListenerPublisher().notify(listener -> {
                listener.onAvailableActionsChanged(newActions);
                return Unit.INSTANCE;
            });
        }
    }
}
