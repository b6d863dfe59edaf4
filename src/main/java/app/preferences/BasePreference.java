/*
 * Base for preferences kept under one key. It holds the SharedPreferences, the key and the
 * default, and sends every read and write through the abstract readValue and writeValue that
 * subclasses supply. getItem reads from storage on each call and caches nothing. setItem opens an
 * editor, lets writeValue put or remove entries, then applies the change.
 */
package app.preferences;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import ui.selection.ValueHolder;

public abstract class BasePreference<T> implements ValueHolder<T>, ui.selection2.ValueHolder<T>, preferences.Preference<T> {
    public final T defaultValue;
    public final String key;
    public final SharedPreferences preferences;

    public BasePreference(SharedPreferences sharedPreferences, String str, T t) {
        this.preferences = sharedPreferences;
        this.key = str;
        this.defaultValue = t;
    }

    @Override
    public T getItem() {
        return readValue(this.preferences);
    }

    public abstract T readValue(SharedPreferences sharedPreferences);

    public abstract SharedPreferences.Editor writeValue(SharedPreferences.Editor editor, T t);

    @Override
    public void setItem(T t) {
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "sharedPreferences.edit()");
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A getItem called right after this already sees the new value.
        writeValue(edit, t).apply();
    }

    @Override
    public void accept(T t) {
        // Lets the preference be used as a consumer: accepting a value stores it through setItem.
        setItem(t);
    }
}
