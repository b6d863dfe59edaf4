/*
 * Adds element-level add and remove to a preference whose value is a whole set. Each call reads
 * the current set, builds a new set with the change, and writes it back through setItem. These
 * calls are not atomic on their own; SynchronizedStringSetPreference wraps them in a lock.
 */
package app.preferences;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import ui.selection2.SelectionHolder;

import java.util.LinkedHashSet;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import java.util.Set;

public abstract class SetPreference<T> extends BasePreference<Set<? extends T>> implements SelectionHolder<T> {
    public SetPreference(SharedPreferences sharedPreferences, String str, Set<? extends T> set) {
        super(sharedPreferences, str, set);
    }

    @Override
    public void add(T t) {
        Set item = getItem();
        Set set = null;
        if (item != null) {
            // plus returns a new set rather than changing the stored one. Adding an element that
            // is already present writes a set with the same contents.
            set = SetsKt.plus(item, t);
        }
        if (set == null) {
            // With no stored set yet, the result is a one-element set.
            set = SetsKt.setOf(t);
        }
        setItem((Set) set);
    }

    @Override
    public void remove(T t) {
        Set item = getItem();
        LinkedHashSet linkedHashSet = null;
        if (item != null) {
            // A LinkedHashSet keeps the stored iteration order, so indexed subclasses write the
            // remaining elements in the same relative order.
            LinkedHashSet linkedHashSet2 = new LinkedHashSet<>(MapsKt.mapCapacity(item.size()));
            // Only the first matching element is removed
            boolean z = false;
            for (Object obj : item) {
                boolean z2 = true;
                if (!z && Intrinsics.areEqual(obj, t)) {
                    z = true;
                    z2 = false;
                }
                if (z2) {
                    linkedHashSet2.add(obj);
                }
            }
            linkedHashSet = linkedHashSet2;
        }
        // A null stored set is written back as null. Removing the last element writes an empty
        // set, not null. Removing an absent element rewrites the same contents.
        setItem((Set) linkedHashSet);
    }
}
