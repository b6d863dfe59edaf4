/*
 * Stores a set of ExpEntry subtypes as one JSON string per element. It uses the indexed layout of
 * IndexedSetPreference and converts with the Gson instance and element class given at
 * construction.
 */
package app.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.experiments.ExpEntry;
import logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public abstract class GsonSetPreference<E extends ExpEntry> extends IndexedSetPreference {
    public final Gson gson;
    public final Class<E> itemClass;

    public GsonSetPreference(SharedPreferences prefs, String key, Gson gson, Class<E> cls) {
        super(prefs, key, null);
        this.gson = gson;
        this.itemClass = cls;
    }

    @Override
    public Object readItem(SharedPreferences prefs, int n) {
        E e;
        String string = prefs.getString(itemKey(n, "JSON"), null);
        if (string == null) {
            e = null;
        } else {
            try {
                Gson gson = this.gson;
                Class<E> cls = this.itemClass;
                Object obj = gson.fromJson(string, cls);
                // For a non-primitive class, Primitives.wrap returns the class itself, so this is
                // a checked cast of the Gson result to itemClass.
                e = (E) com.google.gson.internal.Primitives.wrap(cls).cast(obj);
            } catch (Throwable th) {
                Logger.INSTANCE.error(th);
                e = null;
            }
        }
        return e;
    }

    @Override
    public void writeItem(SharedPreferences.Editor editor, int n, Object obj) {
        ExpEntry expEntry = (ExpEntry) obj;
        Intrinsics.checkNotNullParameter(expEntry, "item");
        // The element must be non-null; the check above throws before anything is written.
        editor.putString(itemKey(n, "JSON"), this.gson.toJson(expEntry));
    }
}
