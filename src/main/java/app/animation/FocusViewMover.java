/*
 * Keeps a highlight frame over the focused direct child of a ViewGroup. updateFocus computes the
 * child's bounds grown by padding on every side. It then either places the frame there at once or
 * animates its size and position with ease-in-out ValueAnimators, after cancelling those still
 * running. A view outside the group hides the frame and clears the group's selected state. The
 * four animator fields and focusedView carry state between calls, and the constructor's global
 * focus listener is added and removed through the paired add and remove methods.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.Objects;

import app.tv.navigation.FocusTrackingListener;

import ru.syreno.tv.utils.EaseInOutInterpolator;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class FocusViewMover {
    public final ViewGroup viewGroup;
    public final View focusView;
    public boolean pending;
    public final int padding;
    public final long duration;
    /**
     * Last view the frame was placed over; it is only set while that view is a direct child of
     * viewGroup, and requestFocus reads it.
     */
    public View focusedView;
    public final ViewTreeObserver.OnGlobalFocusChangeListener focusChangeListener;
    /**
     * Animators of the current move. updateFocus cancels and nulls all four before starting new
     * ones, and any of them stays null when its dimension did not change.
     */
    public ValueAnimator leftAnimator;
    public ValueAnimator topAnimator;
    public ValueAnimator widthAnimator;
    public ValueAnimator heightAnimator;

    /**
     * A null view means the frame is inflated from the built-in focus layout. padding is added on
     * each side of the target, and durationMills is used for every animation.
     */
    public FocusViewMover(ViewGroup parentViewGroup, View view, int padding, long durationMills) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parentViewGroup, "parentViewGroup");
        this.viewGroup = parentViewGroup;
        this.padding = padding;
        this.duration = durationMills;
        View inflate = view;
        if (inflate == null) {
            inflate = UiUtilsKt.inflateLayout(parentViewGroup, R.layout.layout_focus_view, false);
        }
        this.focusView = inflate;
        this.focusChangeListener = new FocusTrackingListener(this);
    }

    public FocusViewMover(ViewGroup viewGroup, View view, int i, long j, int i2) {
        // The view argument is passed through; a null view inflates the default frame. Bit
        // 4 of i2 replaces padding with 0.
        this(viewGroup, view, (i2 & 4) != 0 ? 0 : i, j);
    }

    /**
     * Moves the frame over the view; with forceUsePrevRect it is placed at once, without animation.
     */
    public void updateFocus(View view, boolean forceUsePrevRect) {
        updateFocus$default(this, view, null, forceUsePrevRect, 2);
    }

    /**
     * Bits of i select defaults: bit 2 replaces view2 with null and bit 4 replaces z with false.
     * view2 is the previously focused view; when its parent is not viewGroup, viewGroup is marked
     * selected.
     */
    public static void updateFocus$default(FocusViewMover focusViewMover, View view, View view2, boolean z, int i) {
        if ((i & 2) != 0) {
            view2 = null;
        }
        if ((i & 4) != 0) {
            z = false;
        }
        Objects.requireNonNull(focusViewMover);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Only direct children are tracked; focus on a deeper descendant or outside the group
        // takes the else branch.
        if (kotlin.jvm.internal.Intrinsics.areEqual(view.getParent(), focusViewMover.viewGroup)) {
            // For example, left 100, top 50, size 200x80 and padding 8 give a frame at 92,42 that
            // is 216x96.
            int left = view.getLeft() - focusViewMover.padding;
            int top = view.getTop() - focusViewMover.padding;
            int measuredWidth = view.getMeasuredWidth() + focusViewMover.padding + focusViewMover.padding;
            int measuredHeight = view.getMeasuredHeight() + focusViewMover.padding + focusViewMover.padding;
            // A hidden frame, or a forced placement, is laid out directly, so it does not slide in
            // from a stale position.
            if (z || !UiUtilsKt.isVisible(focusViewMover.focusView)) {
                focusViewMover.layoutFocusView(left, top, measuredWidth, measuredHeight);
            } else {
                // Cancelling first stops the previous move's updates from competing with the new
                // animators.
                ValueAnimator valueAnimator = focusViewMover.widthAnimator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                ValueAnimator valueAnimator2 = focusViewMover.heightAnimator;
                if (valueAnimator2 != null) {
                    valueAnimator2.cancel();
                }
                ValueAnimator valueAnimator3 = focusViewMover.topAnimator;
                if (valueAnimator3 != null) {
                    valueAnimator3.cancel();
                }
                ValueAnimator valueAnimator4 = focusViewMover.leftAnimator;
                if (valueAnimator4 != null) {
                    valueAnimator4.cancel();
                }
                focusViewMover.widthAnimator = null;
                focusViewMover.heightAnimator = null;
                focusViewMover.topAnimator = null;
                focusViewMover.leftAnimator = null;
                // Size is compared against the layout-param size, not the current bounds, and is
                // animated only when that value differs from the target.
                if (focusViewMover.focusView.getLayoutParams().width != measuredWidth) {
                    focusViewMover.widthAnimator = focusViewMover.createAnimator(focusViewMover.focusView.getLayoutParams().width, measuredWidth, width -> focusViewMover.resizeFocusView(width, true));
                }
                if (focusViewMover.focusView.getLayoutParams().height != measuredHeight) {
                    focusViewMover.heightAnimator = focusViewMover.createAnimator(focusViewMover.focusView.getLayoutParams().height, measuredHeight, height -> focusViewMover.resizeFocusView(height, false));
                }
                if (focusViewMover.focusView.getTop() != top
                        && focusViewMover.focusView.getLeft() != left
                        && focusViewMover.focusView.getRight() != left + measuredWidth) {
                    // Рамка не совпадает ни по одной стороне - ставим ее сразу, без анимации перемещения.
                    focusViewMover.layoutFocusView(left, top, measuredWidth, measuredHeight);
                } else {
                    // В той же строке рамка едет по горизонтали, иначе по вертикали (и по горизонтали,
                    // если совпадает только правый край).
                    boolean isHorizontal = focusViewMover.focusView.getTop() == top;
                    boolean isLeftAnimation = !isHorizontal && focusViewMover.focusView.getLeft() != left;
                    int from = isHorizontal ? focusViewMover.focusView.getLeft() : focusViewMover.focusView.getTop();
                    int to = isHorizontal ? left : top;
                    // topAnimator holds whichever axis is the main one, so on a horizontal move it
                    // animates the left edge.
                    focusViewMover.topAnimator = focusViewMover.createAnimator(from, to, position -> focusViewMover.moveFocusView(position, isHorizontal));
                    if (isLeftAnimation) {
                        focusViewMover.leftAnimator = focusViewMover.createAnimator(focusViewMover.focusView.getLeft(), left, position -> focusViewMover.moveFocusView(position, true));
                    }
                }
            }
            // Both the direct path and the animated path end here, making the frame visible and
            // recording the view for requestFocus.
            UiUtilsKt.setVisibleOrInvisible(focusViewMover.focusView, true);
            focusViewMover.focusedView = view;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(view2 == null ? null : view2.getParent(), focusViewMover.viewGroup)) {
                focusViewMover.viewGroup.setSelected(true);
            }
        } else {
            // Focus on a non-child hides the frame and unselects the group; focusedView keeps its
            // old value.
            UiUtilsKt.setVisibleOrInvisible(focusViewMover.focusView, false);
            focusViewMover.viewGroup.setSelected(false);
        }
    }

    /**
     * Registers the constructor's listener on the group's tree observer; removeFocusListener
     * removes that same instance.
     */
    public final void addFocusListener() {
        this.viewGroup.getViewTreeObserver().addOnGlobalFocusChangeListener(this.focusChangeListener);
    }

    /**
     * Starts at once and returns the animator so updateFocus can cancel it on the next move; each
     * update value reaches onUpdate through IntUpdateListener.
     */
    public final ValueAnimator createAnimator(int from, int to, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onUpdate) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(this.duration);
        animator.setInterpolator(EaseInOutInterpolator.INSTANCE);
        animator.addUpdateListener(new IntUpdateListener(onUpdate));
        animator.start();
        return animator;
    }

    /**
     * One animation step of the frame's width (or height): the layout-param size is set to it.
     */
    public final kotlin.Unit resizeFocusView(int size, boolean width) {
        // Returns Unit so it can be the body of the lambdas passed to createAnimator;
        // setLayoutParams makes the new size take effect on the next layout.
        ViewGroup.LayoutParams params = this.focusView.getLayoutParams();
        if (width) {
            params.width = size;
        } else {
            params.height = size;
        }
        this.focusView.setLayoutParams(params);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * One animation step of the frame's position: it is shifted so its left (or top) edge is at
     * position, keeping its size.
     */
    public final kotlin.Unit moveFocusView(int position, boolean horizontal) {
        // Shifts by the difference from the current edge; for example, left 92 and position 100
        // move the frame by 8.
        if (horizontal) {
            this.focusView.offsetLeftAndRight(position - this.focusView.getLeft());
        } else {
            this.focusView.offsetTopAndBottom(position - this.focusView.getTop());
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Places the frame without any position animation. Alpha is reset to 0 before
     * animateFocusScale is started toward 1.0, and the bounds are set directly. Layout params are
     * updated only when their size differs, so a later layout pass keeps the new size.
     */
    public final void layoutFocusView(int left, int top, int width, int height) {
        this.focusView.setAlpha(0.0f);
        ru.syreno.tv.utils.AnimateFocusScaleKt.animateFocusScale(this.focusView, 1.0f, this.duration, 0L, EaseInOutInterpolator.INSTANCE);
        this.focusView.setLeft(left);
        this.focusView.setTop(top);
        this.focusView.setRight(left + width);
        this.focusView.setBottom(top + height);
        if (this.focusView.getLayoutParams().width != width || this.focusView.getLayoutParams().height != height) {
            View view = this.focusView;
            ViewGroup.LayoutParams it = view.getLayoutParams();
            if (!(it instanceof ViewGroup.LayoutParams)) {
                it = null;
            }
            if (it != null) {
                it.width = width;
                it.height = height;
                view.setLayoutParams(it);
            }
        }
    }

    /**
     * A view with all-zero bounds is laid out at left, top with its measured size; for example,
     * measured 40x20 at 10,5 gives 10,5,50,25. A view already laid out keeps its position and
     * takes its size from its layout params.
     */
    public final void placeView(View view, int left, int top) {
        if (view.getLeft() == 0 && view.getTop() == 0 && view.getRight() == 0 && view.getBottom() == 0) {
            view.layout(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top);
        } else {
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getLayoutParams().width, view.getTop() + view.getLayoutParams().height);
        }
    }

    /**
     * Returns true whenever a view has been recorded, whatever View.requestFocus returned, and
     * false only when focusedView is null.
     */
    public final boolean requestFocus() {
        View view = this.focusedView;
        return (view == null ? null : Boolean.valueOf(view.requestFocus())) != null;
    }

    public final void removeFocusListener() {
        this.viewGroup.getViewTreeObserver().removeOnGlobalFocusChangeListener(this.focusChangeListener);
    }
}
