/*
 * Kotlin property delegate that holds its value only weakly, so the delegated property does not
 * keep the object alive. A null value is stored as a null reference instead of a WeakReference
 * around null. getValue returns null when the value was never set, was set to null, or has been
 * garbage collected.
 */
package weakref;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class WeakReferenceDelegate<T> implements ReadWriteProperty<Object, T> {

    public WeakReference<T> reference;

    public WeakReferenceDelegate(T value) {
        this.reference = value == null ? null : new WeakReference<>(value);
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        WeakReference<T> weakReference = reference;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        reference = value == null ? null : new WeakReference<>(value);
    }
}
