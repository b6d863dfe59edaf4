/*
 * Forwards nearly every Drawable call to one wrapped drawable, so a subclass overrides only what
 * it changes, such as draw. When wrapped is null, queries fall back to neutral values and setters
 * do nothing. Bounds, level, state and visibility changes are pushed down to the wrapped drawable.
 * Invalidate and schedule requests coming up from it are re-sent through this wrapper's own
 * callback, with the wrapper named as the source. The mutated flag guards mutate so that it takes
 * effect once.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class WrapperDrawable extends Drawable implements Drawable.Callback {

    /**
     * The drawable that calls are delegated to; it may be null, and each method checks it before
     * use.
     */
    public Drawable wrapped;
    /**
     * Set once mutate has succeeded, so later calls return at once without mutating the wrapped
     * drawable again.
     */
    public boolean mutated;

    public WrapperDrawable(@Nullable Drawable wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void applyTheme(@NonNull Resources.Theme t) {
        super.applyTheme(t);
        // The theme reaches the wrapped drawable only if that drawable reports it can take one.
        if (wrapped != null && wrapped.canApplyTheme()) {
            wrapped.applyTheme(t);
        }
    }

    @Override
    public boolean canApplyTheme() {
        return wrapped != null && wrapped.canApplyTheme() || super.canApplyTheme();
    }

    @Override
    public int getAlpha() {
        // When nothing is wrapped, 255 (fully opaque alpha) is reported.
        return wrapped != null ? wrapped.getAlpha() : 255;
    }

    @Override
    @Nullable
    public ConstantState getConstantState() {
        // Returning null means this wrapper offers no constant state to recreate it from.
        return null;
    }

    @Override
    public int getChangingConfigurations() {
        // The bits of this drawable and of the wrapped one are merged, so a configuration change
        // that either reacts to is reported.
        return super.getChangingConfigurations() | (wrapped != null ? wrapped.getChangingConfigurations() : 0);
    }

    @Override
    public ColorFilter getColorFilter() {
        return wrapped != null ? wrapped.getColorFilter() : super.getColorFilter();
    }

    @Override
    public int getIntrinsicHeight() {
        // -1 is the Drawable convention for having no intrinsic size.
        return wrapped != null ? wrapped.getIntrinsicHeight() : -1;
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped != null ? wrapped.getIntrinsicWidth() : -1;
    }

    @Override
    public int getOpacity() {
        // With nothing to draw, the wrapper reports itself as transparent.
        return wrapped != null ? wrapped.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public void getOutline(@NonNull Outline outline) {
        if (wrapped != null) {
            wrapped.getOutline(outline);
        } else {
            super.getOutline(outline);
        }
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        return wrapped != null && wrapped.getPadding(padding);
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        // The wrapped drawable's request is re-sent with this wrapper as the drawable, so the
        // callback's owner invalidates the wrapper it holds rather than the inner drawable.
        Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public boolean isStateful() {
        return wrapped != null && wrapped.isStateful();
    }

    @Override
    @NonNull
    public Drawable mutate() {
        if (!mutated) {
            // The wrapped drawable is mutated only when the base mutate returns this same object.
            // Otherwise mutated stays false and a later call tries again.
            if (super.mutate() == this) {
                if (wrapped != null) {
                    wrapped.mutate();
                }
                mutated = true;
            }
        }
        return this;
    }

    @Override
    public void onBoundsChange(@NonNull Rect bounds) {
        if (wrapped != null) {
            // Keeps the wrapped drawable's bounds equal to the wrapper's on every bounds change.
            wrapped.setBounds(bounds);
        }
    }

    @Override
    public boolean onLevelChange(int level) {
        return wrapped != null && wrapped.setLevel(level);
    }

    @Override
    public boolean onStateChange(int[] state) {
        if (wrapped != null && wrapped.isStateful()) {
            boolean result = wrapped.setState(state);
            if (result) {
                // When the state really changed, the wrapper's current bounds are handed to the
                // wrapped drawable again.
                onBoundsChange(getBounds());
            }
            return result;
        } else {
            return false;
        }
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, what, when);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (wrapped != null) {
            wrapped.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter cf) {
        if (wrapped != null) {
            wrapped.setColorFilter(cf);
        }
    }

    @Override
    public void setHotspot(float x, float y) {
        if (wrapped != null) {
            wrapped.setHotspot(x, y);
        }
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        if (wrapped != null) {
            wrapped.setHotspotBounds(left, top, right, bottom);
        }
    }

    @Override
    public void setTintList(@Nullable ColorStateList tint) {
        if (wrapped != null) {
            wrapped.setTintList(tint);
        }
    }

    @Override
    public void setTintMode(@Nullable PorterDuff.Mode tintMode) {
        if (wrapped != null) {
            wrapped.setTintMode(tintMode);
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The non-short-circuit | makes the wrapped drawable's setVisible run even when the base
        // call already reported a change. The result is true if either one changed.
        return super.setVisible(visible, restart) | (wrapped != null && wrapped.setVisible(visible, restart));
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(this, what);
        }
    }

}
