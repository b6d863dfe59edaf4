/*
 * Untyped two-argument function that casts its arguments to a Context and a Number and returns
 * ResourceUtilsKt.formatDuration for them.
 */
package app.android.res;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DimensionProvider implements Function2 {

    public static final DimensionProvider INSTANCE = new DimensionProvider();

    @Override
    public Object invoke(final Object contextArg, final Object valueArg) {
        final Context context = (Context) contextArg;
        // intValue truncates any Number, so a Double of 90.7 is passed on as 90.
        final int value = ((Number) valueArg).intValue();
        Intrinsics.checkNotNullParameter(context, "context");
        return ResourceUtilsKt.formatDuration(context, value);
    }
}
