/*
 * Observable property that holds the foreground flag for a ForegroundObserver. After each write it
 * asks the observer's restore callback for a queue with reason "foreground", but only when the
 * flag goes from false to true.
 */
package auth.observers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ForegroundDelegate extends ObservableProperty<Object> {
    public final Object initial;
    public final ForegroundObserver observer;

    public ForegroundDelegate(Object obj, ForegroundObserver observer) {
        super(obj);
        this.initial = obj;
        this.observer = observer;
    }

    @Override
    public void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // These are unboxing casts, so a null old or new value throws. Example: false then true
        // fires the callback; true then true, or true then false, does not.
        if (!(Boolean)oldValue && (Boolean)newValue) {
            this.observer.callback.hasQueue("foreground");
        }
    }
}
