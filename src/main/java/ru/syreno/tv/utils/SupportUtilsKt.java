/*
 * Helpers that append a prefix string and a contact to a spannable builder, each range with its
 * own text appearance style, and that wrap a drawable and a radius into a RoundedDrawable.
 */
package ru.syreno.tv.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

import androidx.annotation.StringRes;

import ru.syreno.zeasn.tv.R;

public final class SupportUtilsKt {
    /**
     * Добавляет поясняющий префикс из ресурса [prefixResId] со стилем [R.style.TvTextAppearance_Support_Prefix]
     * перед [contact], который оформлен с помощью [R.style.TvTextAppearance_Support_Contact].
     */
    public static final SpannableStringBuilder appendPrefixedContact(Context context, SpannableStringBuilder spannableStringBuilder, @StringRes int prefixResId, String contact) {
        // The start offset is taken before appending, so the prefix span covers only the new text:
        // a 5-char builder plus a 3-char prefix gets a span over [5, 8).
        int length = spannableStringBuilder.length();
        String string = context.getString(prefixResId);
        spannableStringBuilder.append(string);
        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.TvTextAppearance_Support_Prefix), length, spannableStringBuilder.length(), 33);
        spannableStringBuilder.append(contact);
        // The contact span starts at the new length minus the contact length; continuing the
        // example, a 4-char contact is covered over [8, 12). The two spans use different flag
        // values, which decide how each grows when text is inserted at its edges.
        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.TvTextAppearance_Support_Contact), spannableStringBuilder.length() - contact.length(), spannableStringBuilder.length(), 18);
        // Returns the same builder it was given, so calls can be chained.
        return spannableStringBuilder;
    }

    public static final RoundedDrawable roundDrawable(Drawable drawable, int radius) {
        return new RoundedDrawable(drawable, radius);
    }

}
