package cyvitec.sync;

import java.util.ArrayList;
import java.util.List;

public final class ListFactory {
    /**
     * Always returns a new empty list. list and str are only passed to nl.g_2.e.
     */
    public static ArrayList newEmptyList(List list, String str) {
        nl.g_2.e(list, str);
        return new ArrayList();
    }
}
