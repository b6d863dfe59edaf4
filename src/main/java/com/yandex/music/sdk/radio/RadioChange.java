/*
 * Models radio state changes as three value classes, for station, queue and available actions,
 * each wrapping one payload. A callback that receives a RadioChange can branch with instanceof and
 * compare events by content. RadioListenerAdapter creates them from RadioListener callbacks.
 */
package com.yandex.music.sdk.radio;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import radio.station.RadioStationInfo;

/**
 * A change of radio state delivered to listeners.
 */
public abstract class RadioChange {
    
    public RadioChange() {}
    
    /**
     * Both constructors do nothing; each subclass calls this one with null.
     */
    public RadioChange(DefaultConstructorMarker marker) {}
    
    /**
     * Notifies that current station was changed.
     */
    public static final class StationChange extends com.yandex.music.sdk.radio.RadioChange {
        
        public final RadioStationInfo station;
        
        public StationChange(RadioStationInfo station) {
            super(null);
            this.station = station;
        }
        
        @Override
        public boolean equals(Object other) {
            if ((this == other)) {
                return true;
            }
            // Equality is by payload only. Two StationChange objects holding equal stations are
            // equal even if created separately, and a change of another subclass is never equal.
            if (!(other instanceof RadioChange.StationChange)) {
                return false;
            }
            RadioChange.StationChange that = (RadioChange.StationChange)other;
            return Intrinsics.areEqual(station, that.station);
        }
        
        @Override
        public int hashCode() {
            // Dereferences station directly, so hashing needs a non-null station;
            // RadioListenerAdapter checks this before constructing.
            return station.hashCode();
        }
        
        @Override
        public String toString() {
            return "StationChange(station=" + station + ')';
        }
    }
    
    /**
     * Notifies that queue of tracks changed.
     */
    public static final class QueueChange extends com.yandex.music.sdk.radio.RadioChange {
        
        public final RadioPlaybackQueue queue;
        
        public QueueChange(RadioPlaybackQueue queue) {
            super(null);
            this.queue = queue;
        }
        
        @Override
        public boolean equals(Object other) {
            if ((this == other)) {
                return true;
            }
            if (!(other instanceof RadioChange.QueueChange)) {
                return false;
            }
            RadioChange.QueueChange that = (RadioChange.QueueChange)other;
            // Uses the same payload-based equality as StationChange, delegating to the queue's
            // equals through a null-aware comparison.
            return Intrinsics.areEqual(queue, that.queue);
        }
        
        @Override
        public int hashCode() {
            return queue.hashCode();
        }
        
        @Override
        public String toString() {
            return "QueueChange(queue=" + queue + ')';
        }
    }
    
    /**
     * Notifies that available actions changed.
     */
    public static final class ActionsChange extends com.yandex.music.sdk.radio.RadioChange {
        
        public final RadioPlaybackActions actions;
        
        public ActionsChange(RadioPlaybackActions actions) {
            super(null);
            // Unlike the other two subclasses, this one rejects a null payload at construction,
            // which also keeps hashCode from failing.
            Intrinsics.checkNotNullParameter(actions, "actions");
            this.actions = actions;
        }
        
        @Override
        public boolean equals(Object other) {
            if ((this == other)) {
                return true;
            }
            if (!(other instanceof RadioChange.ActionsChange)) {
                return false;
            }
            RadioChange.ActionsChange that = (RadioChange.ActionsChange)other;
            return Intrinsics.areEqual(actions, that.actions);
        }
        
        @Override
        public int hashCode() {
            return actions.hashCode();
        }
        
        @Override
        public String toString() {
            return "ActionsChange(actions=" + actions + ')';
        }
    }
}
