/*
 * Wraps a single Drawable and forwards drawing, sizing, state, tint, alpha, level and visibility
 * calls to it; subclasses can override any of these forwards. The wrapper registers itself as the
 * wrapped drawable's callback, so redraw and scheduling requests from that drawable are re-issued
 * as the wrapper's own and reach whatever view holds the wrapper. Bounds set on the wrapper are
 * copied to the wrapped drawable through onBoundsChange, so both are drawn in the same area.
 */
package ru.syreno.tv.utils;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.annotation.RequiresApi;

import kotlin.jvm.internal.Intrinsics;

/**
 * The tint and hotspot methods forwarded below are Drawable methods from API 21.
 */
@RequiresApi(21)
public class DrawableWrapper extends Drawable implements Drawable.Callback {
    public final Drawable wrapped;

    public DrawableWrapper(Drawable drawable) {
        this.wrapped = drawable;
        // This replaces any callback the drawable had, so its invalidate and schedule requests now
        // arrive at the methods below.
        this.wrapped.setCallback(this);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        this.wrapped.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    @Override
    public Drawable getCurrent() {
        Drawable current = this.wrapped.getCurrent();
        Intrinsics.checkNotNullExpressionValue(current, "wrapped.current");
        return current;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return this.wrapped.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return this.wrapped.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return this.wrapped.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        Intrinsics.checkNotNullParameter(padding, "padding");
        return this.wrapped.getPadding(padding);
    }

    @Override
    public int[] getState() {
        return this.wrapped.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return this.wrapped.getTransparentRegion();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        Intrinsics.checkNotNullParameter(who, "who");
        // The who argument is ignored; invalidating the wrapper makes its own callback redraw it,
        // which draws the wrapped drawable.
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        return this.wrapped.isAutoMirrored();
    }

    @Override
    public boolean isStateful() {
        return this.wrapped.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        this.wrapped.jumpToCurrentState();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        // Runs after the wrapper's bounds change through setBounds and copies them to the wrapped
        // drawable.
        this.wrapped.setBounds(bounds);
    }

    @Override
    public boolean onLevelChange(int level) {
        // The wrapped drawable's result becomes the return value of the wrapper's setLevel.
        return this.wrapped.setLevel(level);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        Intrinsics.checkNotNullParameter(who, "who");
        Intrinsics.checkNotNullParameter(what, "what");
        // Scheduling is re-issued under the wrapper, so the holder of the wrapper's callback runs
        // the wrapped drawable's frames.
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        this.wrapped.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        this.wrapped.setAutoMirrored(mirrored);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        this.wrapped.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.wrapped.setColorFilter(colorFilter);
    }

    @Override
    public void setDither(boolean dither) {
        this.wrapped.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        this.wrapped.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        this.wrapped.setHotspot(x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        this.wrapped.setHotspotBounds(left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] stateSet) {
        Intrinsics.checkNotNullParameter(stateSet, "stateSet");
        return this.wrapped.setState(stateSet);
    }

    @Override
    public void setTint(int tintColor) {
        this.wrapped.setTint(tintColor);
    }

    @Override
    public void setTintList(ColorStateList colorStateList) {
        this.wrapped.setTintList(colorStateList);
    }

    @Override
    public void setTintMode(PorterDuff.Mode mode) {
        this.wrapped.setTintMode(mode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The non-short-circuit | makes both setVisible calls run; the result is true if either
        // visibility changed.
        if (super.setVisible(visible, restart) | this.wrapped.setVisible(visible, restart)) {
            return true;
        }
        return false;
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        Intrinsics.checkNotNullParameter(who, "who");
        Intrinsics.checkNotNullParameter(what, "what");
        unscheduleSelf(what);
    }
}
