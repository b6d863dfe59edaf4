package cyvitec.sync;

import java.util.ArrayList;
import java.util.List;

public final class ListFactory {
    /**
     * Always returns a new empty list. list and str are only passed to Intrinsics.checkNotNullExpressionValue.
     */
    public static ArrayList newEmptyList(List list, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, str);
        return new ArrayList();
    }
}
