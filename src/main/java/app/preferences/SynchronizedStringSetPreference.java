/*
 * Keeps a string set under one key with putStringSet and getStringSet. Every read, write, add and
 * remove runs under one shared lock. add and remove call getItem and setItem internally, which
 * take the same lock again. This is allowed because Java monitors are reentrant, so each
 * read-modify-write runs as one step with respect to other threads.
 */
package app.preferences;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public abstract class SynchronizedStringSetPreference extends SetPreference {
    /**
     * A single lock per instance. Two instances with the same key do not share it.
     */
    public final Object lock = new Object();

    public SynchronizedStringSetPreference(SharedPreferences sharedPreferences, String str) {
        super(sharedPreferences, str, null);
    }

    @Override
    public Object getItem() {
        Set<String> item;
        synchronized (this.lock) {
            item = (Set) super.getItem();
        }
        return item;
    }

    @Override
    public void add(Object obj) {
        String str = (String) obj;
        synchronized (this.lock) {
            super.add(str);
        }
    }

    @Override
    public Object readValue(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        // The default is null, so a missing key yields null. SetPreference.add builds a new set
        // with plus and never changes the instance returned here.
        return sharedPreferences.getStringSet(this.key, (Set) this.defaultValue);
    }

    @Override
    public void remove(Object obj) {
        String str = (String) obj;
        synchronized (this.lock) {
            super.remove(str);
        }
    }

    @Override
    public void setItem(Object obj) {
        Set<String> set = (Set) obj;
        synchronized (this.lock) {
            super.setItem(set);
        }
    }

    @Override
    public SharedPreferences.Editor writeValue(SharedPreferences.Editor editor, Object obj) {
        Set<String> set = (Set) obj;
        // SharedPreferences.Editor treats a null set as removing the key, so writing null makes
        // later reads return null.
        SharedPreferences.Editor putStringSet = editor.putStringSet(this.key, set);
        Intrinsics.checkNotNullExpressionValue(putStringSet, "putStringSet(key, item)");
        return putStringSet;
    }
}
