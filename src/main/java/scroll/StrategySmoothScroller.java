/*
 * Smooth scroller whose final placement follows a ScrollStrategy and whose speed is a fixed factor
 * divided by screen density. The defaults mask can replace the given strategy with Any at offset 0
 * and the given speed with 60.
 */
package scroll;

import android.util.DisplayMetrics;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;

public final class StrategySmoothScroller extends PositionSmoothScroller {
    public final ScrollStrategy strategy;
    public final float speedFactor;

    // Bit 8 of defaults selects the default strategy, bit 16 the default speed.
    public StrategySmoothScroller(RecyclerView recyclerView, int targetPosition, int offset, ScrollStrategy scrollStrategy, float speedFactor, int defaults) {
        super(recyclerView, targetPosition, offset);
        // A defaults value of 24 makes both the strategy and the speed arguments ignored.
        if ((defaults & 8) != 0) {
            scrollStrategy = new ScrollStrategy.AnyStrategy(0, 1);
        }
        float speed = speedFactor;
        if ((defaults & 16) != 0) {
            speed = 60.0f;
        }
        this.strategy = scrollStrategy;
        this.speedFactor = speed;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        Integer positiveStart;
        ScrollStrategy scrollStrategy = this.strategy;
        // Start moves the view's start onto the box start plus offset: box 0..1000 and view
        // 300..500 give -300.
        if (scrollStrategy instanceof ScrollStrategy.StartStrategy) {
            return (boxStart - viewStart) + ((ScrollStrategy.StartStrategy) scrollStrategy).offset;
        }
        if (scrollStrategy instanceof ScrollStrategy.CenterStrategy) {
            // The view's midpoint is subtracted from what the helper yields for the box bounds.
            return androidx.appcompat.widget.a_2.a(boxEnd, boxStart, 2, boxStart) - ((viewEnd - viewStart) / 2 + viewStart);
        }
        if (scrollStrategy instanceof ScrollStrategy.AnyStrategy) {
            int strategyOffset = ((ScrollStrategy.AnyStrategy) scrollStrategy).offset;
            Integer endDelta = Integer.valueOf((boxEnd - viewEnd) - strategyOffset);
            Integer startDelta = Integer.valueOf((boxStart - viewStart) + strategyOffset);
            // Any returns the shift that brings a view cut off at the start into view, else 0 if
            // it already ends inside the box, else the negative shift for its end: with box
            // 0..1000, view -50..150 gives 50, view 300..500 gives 0 and view 900..1100 gives
            // -100.
            if (startDelta.intValue() > 0) {
                positiveStart = startDelta;
            } else {
                positiveStart = null;
            }
            if (positiveStart != null) {
                return positiveStart.intValue();
            }
            if (endDelta.intValue() >= 0) {
                return 0;
            }
            return endDelta.intValue();
        } else if (scrollStrategy instanceof ScrollStrategy.EndStrategy) {
            return (boxEnd - viewEnd) - ((ScrollStrategy.EndStrategy) scrollStrategy).offset;
        } else {
            // Any other ScrollStrategy implementation makes this throw.
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // The result is milliseconds per pixel, so a bigger factor scrolls slower: 60 at 320 dpi
        // gives 0.1875 ms per pixel.
        return this.speedFactor / ((float) displayMetrics.densityDpi);
    }
}
