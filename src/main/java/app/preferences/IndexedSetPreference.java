/*
 * Supplies the size key and the read and write loops for sets stored element by element.
 * Subclasses provide readItem and writeItem for one index at a time. A stored set's elements
 * occupy indices 0 to size-1, in the set's iteration order at the time it was written.
 */
package app.preferences;

import android.content.SharedPreferences;

import androidx.collection.ArraySet;

import app.utils.SecurityUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

/**
 * Stores each element under its own indexed key, with the element count under a separate size key.
 */
public abstract class IndexedSetPreference<T> extends SetPreference {
    public final String sizeKey;

    public IndexedSetPreference(SharedPreferences prefs, String key, Set<? extends T> set) {
        super(prefs, key, null);
        // For example, key COMPLETE_PARTNER_BINDINGS gives the size key
        // COMPLETE_PARTNER_BINDINGS.SIZE.
        this.sizeKey = Intrinsics.stringPlus(key, ".SIZE");
    }

    public abstract T readItem(SharedPreferences sharedPreferences, int i);

    @Override
    public Object readValue(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        ArraySet arraySet = null;
        // When the size key is absent the result is null, not an empty set. A stored size of 0
        // gives an empty set.
        if (sharedPreferences.contains(this.sizeKey)) {
            int i = sharedPreferences.getInt(this.sizeKey, 0);
            arraySet = new ArraySet<>(i);
            int i2 = 0;
            while (i2 < i) {
                int i3 = i2 + 1;
                T readItem = readItem(sharedPreferences, i2);
                // Elements that readItem cannot produce are skipped, so the result can hold fewer
                // elements than the stored size.
                if (readItem != null) {
                    arraySet.add(readItem);
                }
                i2 = i3;
            }
        }
        return arraySet;
    }

    public final String itemKey(int index, String suffix) {
        // For example, key K, index 2 and suffix JSON give K.ITEM[2].JSON.
        return this.key + ".ITEM[" + index + "]." + suffix;
    }

    public abstract void writeItem(SharedPreferences.Editor editor, int i, T t);

    @Override
    public SharedPreferences.Editor writeValue(SharedPreferences.Editor editor, Object obj) {
        Set set = (Set) obj;
        kotlin.Unit unit = null;
        // Item keys above the new size, left from a larger earlier write, stay in storage. The
        // stored size bounds the read loop, so readValue never reaches them.
        if (set != null) {
            editor.putInt(this.sizeKey, set.size());
            int i = 0;
            for (Object obj2 : set) {
                int i2 = i + 1;
                // The counter turns negative only after wrapping past Integer.MAX_VALUE elements.
                if (i < 0) {
                    SecurityUtilsKt.throwIndexOverflow();
                    throw null;
                }
                writeItem(editor, i, (T) obj2);
                i = i2;
            }
            unit = kotlin.Unit.INSTANCE;
        }
        // unit stays null only for a null set. In that case just the size key is removed, which
        // makes readValue return null.
        if (unit == null) {
            editor.remove(this.sizeKey);
        }
        return editor;
    }
}
