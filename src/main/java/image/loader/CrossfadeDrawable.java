/*
 * Draws a bitmap that fades in over an optional placeholder during its first 200 milliseconds
 * after construction. If the image came from memory, or the caller is waiting on a current load,
 * it draws the bitmap straight away instead. Progress is read from the elapsed-realtime clock on
 * each draw call. While a placeholder is held, alpha, bounds and color filter changes are copied
 * to it.
 */
package image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.images.ImageManager;

public class CrossfadeDrawable extends BitmapDrawable {
    public static final int NONE_FLAG = 0;

    private static final int DURATION = 200;

    @Nullable
    public Drawable placeholder;

    public int alpha = 255;

    public boolean animating;

    public long startTime;

    public CrossfadeDrawable(@NonNull Context context, @NonNull Bitmap bitmap, @Nullable Drawable placeholder,
                      @NonNull ImageManager.From source, boolean isWaitForCurrentLoading) {
        super(context.getResources(), bitmap);

        // Without animation the placeholder argument is dropped, so the later placeholder checks
        // do nothing.
        boolean isNeedAnimating = (source != ImageManager.From.MEMORY && !isWaitForCurrentLoading);
        if (isNeedAnimating) {
            this.placeholder = placeholder;
            animating = true;
            startTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (!animating) {
            super.draw(canvas);
        } else {
            // Fade the bitmap in over the placeholder until the duration has passed.
            float normalized = (SystemClock.elapsedRealtime() - startTime) / (float) DURATION;
            // Example: 50 ms after the start, normalized is 0.25, so with alpha 255 the bitmap
            // draws at 63. From 200 ms on, the animation ends and the placeholder is released.
            if (normalized >= 1f) {
                animating = false;
                placeholder = null;
                super.draw(canvas);
            } else {
                if (placeholder != null) {
                    placeholder.draw(canvas);
                }

                // Calls the superclass setter to change only the bitmap's alpha for this frame. It
                // then restores the stored alpha so later draws see the caller's value, and the
                // placeholder is left untouched.
                super.setAlpha((int) (alpha * normalized));
                super.draw(canvas);
                super.setAlpha(alpha);
            }
        }
    }

    @Override
    public void onBoundsChange(@NonNull Rect bounds) {
        if (placeholder != null) {
            placeholder.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }

    @Override
    public void setAlpha(int value) {
        alpha = value;
        if (placeholder != null) {
            placeholder.setAlpha(value);
        }
        super.setAlpha(value);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        if (placeholder != null) {
            placeholder.setColorFilter(colorFilter);
        }
        super.setColorFilter(colorFilter);
    }
}
