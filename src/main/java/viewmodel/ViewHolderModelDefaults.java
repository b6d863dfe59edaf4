/*
 * Default diff rules built on null-safe equals.
 */
package viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHolderModelDefaults {
    public static boolean isSameContentDefault(ViewHolderModel vhm, ViewHolderModel other) {
        // areEqual is true for two nulls and otherwise calls vhm.equals(other).
        return Intrinsics.areEqual(vhm, other);
    }

    public static boolean isSameItemDefault(ViewHolderModel vhm, ViewHolderModel other) {
        return Intrinsics.areEqual(vhm, other);
    }

    public static Object getChangePayloadDefault(ViewHolderModel vhm, ViewHolderModel other) {
        // Null for every pair of models.
        return null;
    }
}
