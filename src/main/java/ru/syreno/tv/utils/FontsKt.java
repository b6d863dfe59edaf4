/*
 * Helpers that turn font resources into either a CSS @font-face rule or typeface spans.
 * applyTextAppearance sets a TextAppearanceSpan, then reads the style's font family itself and
 * adds a CustomTypefaceSpan for it over the same range.
 */
package ru.syreno.tv.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;

import androidx.annotation.FontRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.R;
import androidx.core.content.res.ResourcesCompat;

import b.TypedArrayHolder;
import app.android.res.ResourceUtilsKt;

public final class FontsKt {
    public static final String buildFontFaceCss(Context context, @FontRes int fontRes, String fontFamily) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs true follows references, so resourceId names the final font. An entry name
        // of body gives url('font/body.otf').
        context.getResources().getValue(fontRes, typedValue, true);
        return "@font-face { font-family: '" + fontFamily + "'; src: url('font/" + context.getResources().getResourceEntryName(typedValue.resourceId) + ".otf') }";
    }

    public static final void applyTextAppearance(Spannable spannable, Context context, @StyleRes int styleRes, int start, int end, int flags) {
        spannable.setSpan(new TextAppearanceSpan(context, styleRes), start, end, flags);
        TypedArrayHolder obtainStyledByResId = ResourceUtilsKt.obtainStyledByResId(context, styleRes, R.styleable.TextAppearance);
        int fontRes;
        try {
            // The android:fontFamily attribute is read first and the app fontFamily attribute only
            // when it is unset; 0 means neither names a font resource.
            fontRes = obtainStyledByResId.getTypedArray().getResourceId(R.styleable.TextAppearance_android_fontFamily, 0);
            if (fontRes == 0) {
                fontRes = obtainStyledByResId.getTypedArray().getResourceId(R.styleable.TextAppearance_fontFamily, 0);
            }
        } catch (Throwable error) {
            // Closes the holder before rethrowing; on success it is closed below, after fontRes is
            // read.
            kotlin.io.CloseableKt.closeFinally(obtainStyledByResId, error);
            throw error;
        }
        kotlin.io.CloseableKt.closeFinally(obtainStyledByResId, null);
        if (fontRes != 0) {
            // Style 0 is Typeface.NORMAL; no typeface span is added when the style names no font
            // resource.
            Typeface create = Typeface.create(ResourcesCompat.getFont(context, fontRes), 0);
            spannable.setSpan(new CustomTypefaceSpan(create), start, end, flags);
        }
    }
}
