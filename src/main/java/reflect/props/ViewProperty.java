/*
 * Backs a Kotlin delegated property on a View, keeping the value in this object. Reads return the
 * stored value. Writes pass through the optional onChange hook, which may replace the value, and
 * then store it and notify the view only on a real change.
 */
package reflect.props;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadWriteProperty;

// View-backed property: mode 0 redraws the view on change, any other mode requests a new layout
public final class ViewProperty<T> implements ReadWriteProperty {

    public final int mode;

    /**
     * Optional hook run on each write with the incoming value; a non-null result replaces the
     * incoming value, and null keeps it.
     */
    public final Function1<T, T> onChange;

    public T value;

    public ViewProperty(Object initialValue, Function1 onChange, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.value = (T) initialValue;
            this.onChange = onChange;
            return;
        }
        this.value = (T) initialValue;
        this.onChange = onChange;
    }

    public Object read(View thisRef, kotlin.reflect.KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }

    public void write(View thisRef, kotlin.reflect.KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Function1<T, T> onChange = this.onChange;
        if (onChange != null) {
            T changed = onChange.invoke((T) value);
            if (changed != null) {
                value = changed;
            }
        }

        // The value is stored, and a redraw or relayout requested, only when Intrinsics.areEqual reports the old
        // and new values as different.
        if (!Intrinsics.areEqual(this.value, value)) {
            this.value = (T) value;
            if (mode == 0) {
                thisRef.invalidate();
            } else {
                thisRef.requestLayout();
            }
        }

    }

    /**
     * Both delegate entry points cast thisRef to View, so an owner that is not a View throws
     * ClassCastException.
     */
    @Override
    public Object getValue(Object thisRef, kotlin.reflect.KProperty property) {
        return read((View) thisRef, property);
    }

    @Override
    public void setValue(Object thisRef, kotlin.reflect.KProperty property, Object value) {
        write((View) thisRef, property, value);
    }
}
