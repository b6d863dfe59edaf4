/*
 * Models the watch-next widget: Hidden is a field-less singleton, and Shown wraps one widget model
 * with value equality on it. Both subclasses reach the base through the marker constructor, which
 * only delegates.
 */
package player.ui.state;

import ru.syreno.domain.player.WatchNextProvider;

public abstract class WatchNextState {

    public static final class Hidden extends WatchNextState {
        public static final Hidden INSTANCE = new Hidden();

        public Hidden() {
            super(null);
        }
    }

    public static final class Shown extends WatchNextState {
        public final WatchNextProvider.WatchNextWidgetModel watchNext;

        public Shown(WatchNextProvider.WatchNextWidgetModel watchNextWidgetModel) {
            super(null);
            this.watchNext = watchNextWidgetModel;
        }

        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Shown)) return false;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.watchNext, ((Shown) obj).watchNext)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Calls the model's hashCode directly, so it expects a non-null watchNext, while
            // equals accepts null through areEqual.
            return this.watchNext.hashCode();
        }

        public String toString() {
            return "Shown(watchNext=" + watchNext + ")";
        }
    }

    public WatchNextState() {
    }

    /**
     * Ignores the marker and delegates; each subclass calls it as super(null).
     */
    public WatchNextState(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
