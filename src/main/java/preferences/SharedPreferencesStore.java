/*
 * Wraps one named, private SharedPreferences file. Callers stage changes on an editor through
 * edit, read values through read, and wipe the file with clear.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesStore {

    public final SharedPreferences preferences;

    public SharedPreferencesStore(Context context, String name) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }

    // Bit 0 of defaultsMask means "commit" was not passed and defaults to false.
    public static void edit(SharedPreferencesStore preferencesStore, boolean commit, Function1 action, int defaultsMask) {
        // Example: mask 1 forces apply even when commit was passed as true.
        if ((defaultsMask & 1) != 0) {
            commit = false;
        }
        boolean useCommit = commit;
        Objects.requireNonNull(preferencesStore);
        Intrinsics.checkNotNullParameter(action, "action");
        SharedPreferences.Editor editor = preferencesStore.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // The action only stages changes on the editor; nothing is saved until commit or apply
        // below.
        action.invoke(editor);
        if (useCommit) {
            // commit writes synchronously and returns a success flag that is not used here; apply
            // writes asynchronously.
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public final <T> T read(Function1<? super SharedPreferences, ? extends T> reader) {
        return reader.invoke(this.preferences);
    }

    public final void clear() {
        this.preferences.edit().clear().apply();
    }
}
