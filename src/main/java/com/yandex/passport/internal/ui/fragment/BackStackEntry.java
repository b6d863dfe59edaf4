/*
 * Describes one screen on the back stack: a factory that builds its fragment on demand, a tag, an
 * animation flag, a transition kind and an optional parent that can be set only once. An entry
 * without a factory, such as the one popBack returns, is back-only.
 */
package com.yandex.passport.internal.ui.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.concurrent.Callable;

public class BackStackEntry {
    public enum Transition {
        SLIDE, DIALOG, NONE
    }

    @Nullable
    public final Callable<Fragment> factory;
    @NonNull
    public final String tag;
    @Nullable
    public BackStackEntry parent;
    public final boolean animated;
    @NonNull
    public final Transition transition;

    public BackStackEntry(@Nullable Callable<Fragment> factory,
                          @NonNull String tag,
                          boolean animated) {
        // Without an explicit transition the entry slides.
        this(factory, tag, animated, Transition.SLIDE);
    }

    public BackStackEntry(@Nullable Callable<Fragment> factory,
                          @NonNull String tag,
                          boolean animated,
                          @NonNull Transition transition) {
        this.factory = factory;
        this.tag = tag;
        this.animated = animated;
        this.transition = transition;
    }

    @NonNull
    public static BackStackEntry popBack() {
        // No factory, so isBackOnly is true and createFragment cannot build a fragment.
        return new BackStackEntry(null, "pop_back", false);
    }

    @NonNull
    public Fragment createFragment() {
        try {
            // Any exception from the factory, including the NullPointerException of a back-only
            // entry, is rethrown as IllegalStateException.
            return factory.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @NonNull
    public Transition getTransition() {
        return transition;
    }

    @Nullable
    public BackStackEntry getParent() {
        return parent;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    public boolean isAnimated() {
        return animated;
    }

    public boolean isBackOnly() {
        return factory == null;
    }

    @NonNull
    public BackStackEntry setParent(@NonNull final BackStackEntry parent) {
        // A second setParent throws; returning this lets the call chain onto the constructor.
        if (this.parent != null) {
            throw new IllegalStateException("Overriding parent not supported");
        }
        this.parent = parent;
        return this;
    }
}
