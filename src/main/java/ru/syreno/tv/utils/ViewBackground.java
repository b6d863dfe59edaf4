/*
 * Describes a view background either as a drawable resource id or as a Drawable object; callers
 * hold a ViewBackground and call apply to set it on a view without knowing which kind it is.
 */
package ru.syreno.tv.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewBackground {
    /**
     * The marker argument is ignored; both nested subclasses pass null.
     */
    public ViewBackground(DefaultConstructorMarker marker) {
    }

    public static final class DrawableResBackground extends ViewBackground {
        public final int resId;

        public DrawableResBackground(@DrawableRes int resId) {
            super((DefaultConstructorMarker) null);
            this.resId = resId;
        }

        @Override
        public void apply(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Resource id 0 clears the background, as View.setBackgroundResource does for 0.
            view.setBackgroundResource(this.resId);
        }
    }

    public static final class DrawableBackground extends ViewBackground {
        public final Drawable drawable;

        public DrawableBackground(Drawable image) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(image, "image");
            this.drawable = image;
        }

        @Override
        public void apply(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // The same Drawable instance is set on every view this background is applied to.
            view.setBackground(this.drawable);
        }
    }

    public abstract void apply(View view);
}
