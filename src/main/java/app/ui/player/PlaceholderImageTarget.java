/*
 * Adapts an ImageView into a FrameSink with a square target size. draw shows a bitmap, show and
 * clear set the placeholder, and release sets the error image, or else the placeholder. Bitmap and
 * release images go through setDrawableWithFade, which can cross-fade from the drawable already
 * shown. The placeholder and error image are supplied as functions that may be null, and each is
 * invoked again on every use.
 */
package app.ui.player;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import video.FrameSink;

public final class PlaceholderImageTarget implements FrameSink {
    public final ImageView imageView;
    public final boolean crossFade;
    public final Function0<Drawable> placeholder;
    public final Function0<Drawable> errorImage;
    public final int width;
    public final int height;

    public PlaceholderImageTarget(ImageView imageView, int size, boolean crossFade, Function0<? extends Drawable> placeholder, Function0<? extends Drawable> errorImage) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        this.imageView = imageView;
        this.crossFade = crossFade;
        this.placeholder = (Function0<Drawable>) placeholder;
        this.errorImage = (Function0<Drawable>) errorImage;
        // Width and height both come from the one size value, so the target is always square; for
        // example, size 200 gives 200 by 200.
        this.width = size;
        this.height = size;
    }

    @Override
    public void draw(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // The bitmap is wrapped with the view's Resources so that the drawable takes the view's
        // display density.
        setDrawableWithFade(imageView, new BitmapDrawable(imageView.getResources(), bitmap));
    }

    @Override
    public void release() {
        // Falls back to the placeholder when there is no error image.
        Function0<Drawable> errorImage = this.errorImage;
        Drawable errorDrawable = errorImage == null ? null : errorImage.invoke();
        // If both functions are missing or return null, the view is left unchanged.
        Drawable drawable = errorDrawable == null ? (this.placeholder == null ? null : this.placeholder.invoke()) : errorDrawable;
        if (drawable != null) {
            setDrawableWithFade(this.imageView, drawable);
        }
    }

    @Override
    public void show() {
        Function0<Drawable> placeholder = this.placeholder;
        // Without a placeholder, show leaves the current drawable in place, while clear sets null
        // in the same case.
        if (placeholder == null) {
            return;
        }
        this.imageView.setImageDrawable(placeholder.invoke());
    }

    @Override
    public void clear() {
        this.imageView.setImageDrawable(this.placeholder == null ? null : this.placeholder.invoke());
    }

    // Cross-fades from the current drawable when enabled and one is set, otherwise replaces it.
    public final void setDrawableWithFade(ImageView imageView, Drawable drawable) {
        Drawable current = imageView.getDrawable();
        Drawable previous = this.crossFade ? current : null;
        Unit unit = null;
        if (previous != null) {
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, drawable});
            transitionDrawable.setCrossFadeEnabled(true);
            imageView.setImageDrawable(transitionDrawable);
            // The first layer fades out as the second fades in, over 100 milliseconds.
            transitionDrawable.startTransition(100);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }
}
