/*
 * Holds SPECIAL_IDS, a set of four fixed selection ids built once when the class loads, for
 * membership checks.
 */
package app.original.selection;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SelectionConstants {

    public static final Set<String> SPECIAL_IDS = SetsKt.setOf(new String[]{
            "upsaletv",
            "home",
            "preschool",
            "school"
    });

    public static final SelectionConstants EMPTY = null;

}
