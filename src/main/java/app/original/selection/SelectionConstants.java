package app.original.selection;

import java.util.Set;

import util.SetUtils;

public final class SelectionConstants {

    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final Set<String> SPECIAL_IDS = SetUtils.setOf(new String[]{
            "upsaletv",
            "home",
            "preschool",
            "school"
    });

    public static final SelectionConstants EMPTY = null;

}
