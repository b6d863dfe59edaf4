/*
 * Stores a set of CompletePartnerBinding objects under the key COMPLETE_PARTNER_BINDINGS. Each
 * binding is kept as a separate JSON string under an indexed key, and the element count is kept
 * under COMPLETE_PARTNER_BINDINGS.SIZE.
 */
package app.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import partner.CompletePartnerBinding;

public final class PartnerBindingsPreference extends IndexedSetPreference {
    public final Gson gson;

    public PartnerBindingsPreference(SharedPreferences sharedPreferences, Gson gson) {
        super(sharedPreferences, "COMPLETE_PARTNER_BINDINGS", null);
        this.gson = gson;
    }

    @Override
    public final Object readItem(SharedPreferences sharedPreferences, int i) {
        CompletePartnerBinding completePartnerBinding;
        // For example, index 1 reads COMPLETE_PARTNER_BINDINGS.ITEM[1].JSON. A missing string
        // gives null without calling Gson.
        String string = sharedPreferences.getString(itemKey(i, "JSON"), null);
        if (string == null) {
            completePartnerBinding = null;
        } else {
            try {
                Object d = this.gson.fromJson(string, CompletePartnerBinding.class);
                // Primitives.wrap returns the same class for a non-primitive type, so this only
                // checks that Gson produced a CompletePartnerBinding.
                completePartnerBinding = (CompletePartnerBinding) com.google.gson.internal.Primitives.wrap(CompletePartnerBinding.class).cast(d);
            } catch (Throwable th) {
                // Bad JSON or a failed cast is logged and turned into null. readValue then skips
                // that index and keeps the rest of the set.
                Logger.INSTANCE.error(th);
                completePartnerBinding = null;
            }
        }
        return completePartnerBinding;
    }

    @Override
    public final void writeItem(SharedPreferences.Editor editor, int i, Object obj) {
        CompletePartnerBinding completePartnerBinding = (CompletePartnerBinding) obj;
        Intrinsics.checkNotNullParameter(completePartnerBinding, "item");
        // A null binding fails the check above before any key is written.
        editor.putString(itemKey(i, "JSON"), this.gson.toJson(completePartnerBinding));
    }
}
