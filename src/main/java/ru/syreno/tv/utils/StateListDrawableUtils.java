/*
 * Adds or replaces states in a StateListDrawable by reading its current states through hidden
 * methods found by reflection and building a new StateListDrawable from the old and new (drawable,
 * state set) pairs. States are identified by Arrays.hashCode of their state set, which depends on
 * the order of ids, so the same ids in another order count as a different state. When a method is
 * missing or nothing can be read, the input drawable itself is returned.
 */
package ru.syreno.tv.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;
import app.util2.ApiUtilsKt;
import xz.a_2;

public final class StateListDrawableUtils {

    // Hidden StateListDrawable methods, looked up by return type followed by parameter types
    public static final Method stateCountMethod = ApiUtilsKt.findMethod(StateListDrawable.class, "getStateCount", Integer.TYPE);
    /**
     * mergeStates checks all three lookups for null before using any of them.
     */
    public static final Method stateDrawableMethod;
    public static final Method stateSetMethod;

    static {
        Class<StateListDrawable> drawableClass = StateListDrawable.class;
        Class<Integer> intClass = Integer.TYPE;
        stateDrawableMethod = ApiUtilsKt.findMethod(drawableClass, "getStateDrawable", Drawable.class, intClass);
        stateSetMethod = ApiUtilsKt.findMethod(drawableClass, "getStateSet", int[].class, intClass);
    }

    /**
     * A Throwable from any reflective call is passed to a_2.a.e and treated as a missing value
     * rather than propagated.
     */
    public static final StateListDrawable mergeStates(StateListDrawable stateListDrawable, Pair<? extends Drawable, int[]>... pairs) {
        if (pairs.length == 0) {
            return stateListDrawable;
        }
        Method method = stateCountMethod;
        if (!(method == null || stateSetMethod == null || stateDrawableMethod == null)) {
            Integer num;
            try {
                Object count = method.invoke(stateListDrawable);
                num = count instanceof Integer ? (Integer) count : null;
            } catch (Throwable th) {
                a_2.a.e(th);
                num = null;
            }
            if (num != null && num.intValue() > 0) {
                int intValue = num.intValue();
                // Keyed by state set hash, in index order.
                LinkedHashMap oldStates = new LinkedHashMap(intValue);
                for (int i = 0; i < intValue; i++) {
                    Drawable stateDrawable;
                    try {
                        Object result = stateDrawableMethod.invoke(stateListDrawable, Integer.valueOf(i));
                        stateDrawable = result instanceof Drawable ? (Drawable) result : null;
                    } catch (Throwable th) {
                        a_2.a.e(th);
                        stateDrawable = null;
                    }
                    int[] stateSet;
                    try {
                        Object result = stateSetMethod.invoke(stateListDrawable, Integer.valueOf(i));
                        stateSet = result instanceof int[] ? (int[]) result : null;
                    } catch (Throwable th) {
                        a_2.a.e(th);
                        stateSet = null;
                    }
                    // An index whose drawable or state set cannot be read is left out of the
                    // merged result.
                    if (stateDrawable != null && stateSet != null) {
                        oldStates.put(Integer.valueOf(Arrays.hashCode(stateSet)), new Pair(stateDrawable, stateSet));
                    }
                }
                if (!oldStates.isEmpty()) {
                    LinkedHashMap newStates = new LinkedHashMap(pairs.length);
                    for (Pair<? extends Drawable, int[]> pair : pairs) {
                        // If two pairs share a state set hash, the later one wins. Re-putting an
                        // existing key in a LinkedHashMap keeps its place; for example, old
                        // [pressed→A, empty→B] with pairs (C, pressed) and (D, focused) yields the
                        // order focused→D, pressed→C, empty→B.
                        int hashCode = Arrays.hashCode(pair.getSecond());
                        // A state that already exists is replaced in its original position
                        if (oldStates.containsKey(Integer.valueOf(hashCode))) {
                            oldStates.put(Integer.valueOf(hashCode), pair);
                        } else {
                            newStates.put(Integer.valueOf(hashCode), pair);
                        }
                    }
                    // A fresh StateListDrawable is built; the input receives no addState calls.
                    StateListDrawable merged = new StateListDrawable();
                    // New states are added first so that they are matched before the existing ones
                    Iterator it = newStates.values().iterator();
                    while (it.hasNext()) {
                        Pair newPair = (Pair) it.next();
                        Drawable newDrawable = (Drawable) newPair.getFirst();
                        int[] newStateSet = (int[]) newPair.getSecond();
                        merged.addState(newStateSet, newDrawable);
                    }
                    Iterator it2 = oldStates.values().iterator();
                    while (it2.hasNext()) {
                        Pair oldPair = (Pair) it2.next();
                        Drawable oldDrawable = (Drawable) oldPair.getFirst();
                        int[] oldStateSet = (int[]) oldPair.getSecond();
                        merged.addState(oldStateSet, oldDrawable);
                    }
                    return merged;
                }
            }
        }
        return stateListDrawable;
    }
}
