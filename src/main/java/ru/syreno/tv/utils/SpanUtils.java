package ru.syreno.tv.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.annotation.StringRes;

public final class SpanUtils {

    /**
     * Appends the string resource formatted with the given arguments.
     */
    public static SpannableStringBuilder appendFormatted(Context context, SpannableStringBuilder builder, @StringRes int resId, Object... args) {
        return builder.append(context.getString(resId, args));
    }
}
