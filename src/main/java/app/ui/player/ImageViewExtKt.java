/*
 * Loads a drawable resource into an ImageView, or clears the view when no usable id is given.
 */
package app.ui.player;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewExtKt {
    public static final void setImageResourceOrClear(ImageView imageView, @DrawableRes Integer num) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // Resource id 0 is not a valid resource, so it is folded into null and clears the view.
        if (!(num != null && num.intValue() != 0)) {
            num = null;
        }
        if (num == null) {
            imageView.setImageDrawable(null);
        } else {
            imageView.setImageResource(num.intValue());
        }
    }
}
