/*
 * Holds an Android Context; the constructor rejects null through Kotlin's parameter check.
 */
package app.android.res;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
