/*
 * Posted task that sets a carousel's smooth-scroll mode and then asks the view laid out at a given
 * adapter position to take focus.
 */
package app.tv.rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalCarousel;

public final class FocusChildRunnable implements Runnable {
    public final HdHorizontalCarousel carousel;
    public final boolean smoothScroll;
    public final int position;

    @Override
    public final void run() {
        HdHorizontalCarousel carousel = this.carousel;
        boolean smoothScroll = this.smoothScroll;
        int position = this.position;
        int defaultPosition = HdHorizontalCarousel.defaultPosition;
        carousel.setUseSmoothScroll(smoothScroll);
        RecyclerView.LayoutManager layoutManager = carousel.getLayoutManager();
        // Focus is requested only when a layout manager exists and the position has a laid-out
        // view; otherwise the task only sets the scroll mode.
        if (layoutManager != null) {
            View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                view.requestFocus();
            }
        }

    }

    public FocusChildRunnable(HdHorizontalCarousel carousel, boolean smoothScroll, int position) {
        this.carousel = carousel;
        this.smoothScroll = smoothScroll;
        this.position = position;
    }


}
