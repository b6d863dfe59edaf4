/*
 * Blurs past the radius limit by working on a shrunken copy. The cache key's digest, equals and
 * hashCode all depend only on radius, so two instances with the same radius are interchangeable as
 * keys.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import app.android.res.BlurTransformation;

/**
 * Blurs by a radius above 25, the largest that RenderScript's blur takes: the bitmap is scaled
 * down by 25 / radius, blurred with radius 25 and scaled back to its own size.
 */
public final class LargeRadiusBlurTransformation extends al.a_2 {
    public final int radius;

    public LargeRadiusBlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap c(Context context, l.d_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        // For example, radius 50 gives a scale of 0.5, so a 400x300 bitmap becomes 200x150, is
        // blurred at 25 and is scaled back to 400x300. A radius under 25 gives a scale above 1,
        // which enlarges the bitmap instead.
        float scale = 25f / radius;
        // Each side is kept at least one pixel, because createScaledBitmap throws on a zero size.
        int width = Math.max(1, Math.round(toTransform.getWidth() * scale));
        int height = Math.max(1, Math.round(toTransform.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        Bitmap blurred = new BlurTransformation(25, null).c(context, pool, small, width, height);
        // The result takes the source's own size, not outWidth or outHeight.
        return Bitmap.createScaledBitmap(blurred, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    @Override
    public void b(MessageDigest messageDigest) {
        // Changing this string changes every cache key this transformation makes.
        messageDigest.update(("transform.LargeRadiusBlurTransformation:" + radius).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LargeRadiusBlurTransformation && ((LargeRadiusBlurTransformation) obj).radius == radius;
    }

    @Override
    public int hashCode() {
        return LargeRadiusBlurTransformation.class.getName().hashCode() + radius;
    }
}
