package app.context;

import android.content.Context;

import compare.g_2;

/**
 * Wraps one Android context; the field is final and set once, at construction.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        g_2.f(context, "context");
        this.context = context;
    }
}
