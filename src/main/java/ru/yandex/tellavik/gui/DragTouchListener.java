package ru.yandex.tellavik.gui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

/**
 * Drags the bottom panel between its min height (maxTranslation) and full height
 * (expandedTranslation). It changes the container's layout height and translationY together, and
 * handles touches from both the list and its title.
 */
public class DragTouchListener extends SwipeTouchListener {

    @NonNull public final AbsListView listView;
    @NonNull public FrameLayout.LayoutParams layoutParams;

    public boolean scrolledDown;
    public boolean isSwipingDown;

    public boolean expanded;

    public DragTouchListener(@NonNull RecognizerActivity activity, @NonNull AbsListView listView,
                             @NonNull ViewGroup container, int contentHeight,
                             int minTranslation, boolean expanded) {
        super(activity, container, contentHeight, minTranslation);
        this.listView = listView;
        this.layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();

        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            // Determine the primary scroll direction of the list at the point where the user touches the screen
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A positive distanceY means the finger moves up. Returning false leaves the event
                // to the drag handling in onTouch.
                scrolledDown = (distanceY > 0);
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap makes the detector return true, and onTouch then returns false, so the
                // view still gets its normal click.
                return true;
            }
        });

        // Restores an expanded state carried over from a previous listener by animating back to
        // full height.
        if (expanded) {
            animateToHeight(contentHeight, new AnimationEndAdapter() {
                @Override
                public void onAnimationEnd(@NonNull final Animator animator) {
                    currentTranslation = DragTouchListener.this.layoutParams.height;
                    DragTouchListener.this.expanded = true;
                    scrolledDown = false;
                }
            });
        }
    }

    /**
     * Animates the layout height to the given height and keeps translationY at expandedTranslation
     * minus the height. The listener runs when the animation ends.
     */
    public final void animateToHeight(final int height, @NonNull final AnimationEndAdapter listener) {

        final ViewGroup.LayoutParams params = container.getLayoutParams();

        final ValueAnimator animator = ValueAnimator.ofInt(params.height, height);
        animator.setDuration(150);

        // duration is proportional to the distance left to the target height
        final float currentProgress = container.getTranslationY();
        final int startY = expandedTranslation;
        final int endY = expandedTranslation - height;

        final float deltaY = Math.abs(currentProgress - endY);
        final float delta = startY - maxTranslation;

        // Duration scales with the remaining distance. Example: expandedTranslation 1000,
        // maxTranslation 200, target 1000 (endY 0), current translation 400 gives 400 / 800 * 150
        // = 75 ms.
        final long calculatedDuration = (long) ((deltaY / delta) * 150);
        animator.setDuration(calculatedDuration);

        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                final int value = (Integer) animation.getAnimatedValue();
                params.height = value;
                container.requestLayout();
                container.setTranslationY(expandedTranslation - value);
            }
        });
        animator.addListener(listener);
        animator.start();
    }

    @Override
    public boolean onTouch(@NonNull View view, @NonNull MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return false;
        }

        boolean shouldListenMove = true; // view = bottomSheet
        if (view instanceof ListView) {
            // From the list, the panel is dragged only when the list sits at its top and the last
            // scroll was not downward, or when the panel is not expanded. Otherwise the list
            // scrolls itself.
            shouldListenMove = (!scrolledDown) && (listView.getChildCount() == 0 || listView.getChildAt(0).getTop() == listView.getPaddingTop());
            shouldListenMove = shouldListenMove || !expanded;
        }

        if (shouldListenMove) {
            // Process the move based on the action code
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    isDragging = true;
                    lastTouchY = event.getRawY();
                    return true;
                }

                case MotionEvent.ACTION_UP: {
                    isDragging = false;

                    // if the user lifts his finger while the bottom sheet is at its min height, give the event to the super
                    if (layoutParams.height == maxTranslation) {
                        return super.onTouch(view, event);
                    }

                    // A value of -1 makes the next ACTION_MOVE take its start point from that
                    // event.
                    lastTouchY = -1;

                    // On release the panel snaps to one end. Within 50 px below full height it
                    // expands. Otherwise isSwipingDown (the height was growing) expands above min
                    // + 50 and collapses at or below it, and a shrinking move collapses.
                    if (!isSwipingDown && layoutParams.height < expandedTranslation && layoutParams.height > expandedTranslation - 50) {
                        animateToHeight(expandedTranslation, new ExpandFinishListener(this));
                    } else if (isSwipingDown && layoutParams.height > maxTranslation + 50) {
                        // expand the bottom sheet quickly to the max height
                        animateToHeight(expandedTranslation, new ExpandFromScrollListener(this));
                    } else if (isSwipingDown && layoutParams.height <= maxTranslation + 50) {
                        // collapse the bottom sheet quickly to the min height
                        animateToHeight(maxTranslation, new SnapToMinFlingListener(this));
                    } else if (!isSwipingDown && layoutParams.height > maxTranslation) {
                        // collapse the bottom sheet quickly to the min height
                        animateToHeight(maxTranslation, new SnapToMinListener(this));
                    }
                    return true;
                }

                case MotionEvent.ACTION_MOVE: {
                    // Moves are ignored unless an ACTION_DOWN on this listener started a drag.
                    if (!isDragging) {
                        return false;
                    }

                    // When the bottom sheet is at its full height, decrease the height by 1
                    // so that the following ACTION_MOVE events change it and trigger a redraw
                    if (layoutParams.height == expandedTranslation) {
                        layoutParams.height = layoutParams.height - 1;
                        container.setLayoutParams(layoutParams);
                        container.setTranslationY(expandedTranslation - layoutParams.height);
                        return false;
                    }

                    // set lastTouchY when it is the first ACTION_MOVE
                    if (lastTouchY == -1) {
                        lastTouchY = event.getRawY();
                    }

                    // calculate the difference in Y coordinates, add it to the current height of the bottom sheet
                    final float diffY = lastTouchY - event.getRawY();
                    // Example: currentTranslation 600, lastTouchY 900 and raw Y 880 give diffY 20
                    // and a candidate of 620, so moving the finger up grows the panel.
                    final int candidateHeight = currentTranslation + (int) diffY;
                    if (candidateHeight < maxTranslation) { // below the min height the event goes to the super
                        expanded = false;
                        return super.onTouch(view, event);
                    }

                    isSwipingDown = diffY > 0;
                    lastTouchY = event.getRawY();

                    // limit the max height of the sheet to max Y coordinate allowed
                    int layoutHeight = candidateHeight <= expandedTranslation ? candidateHeight : expandedTranslation;

                    layoutParams.height = layoutHeight; // assign the new height to the sheet
                    currentTranslation = layoutHeight; // update the current height
                    container.setLayoutParams(layoutParams); // bind the new LayoutParams with the layout
                    container.setTranslationY(expandedTranslation - layoutHeight);
                    // Expanded is true only at exactly full height.
                    expanded = currentTranslation == expandedTranslation;
                    return true;
                }

                default:
                    // Other actions, such as cancel, are consumed without changing the panel.
                    return true;
            }
        }
        return false;
    }
}
