/*
 * Builds one looping shimmer animation over the grid's visible cells while the presenter's grid
 * shows its skeleton adapter. On the first layout change the listener removes itself, creates a
 * shimmer Animator for each laid-out child and plays them all together in one AnimatorSet. An
 * AnimatorRestartListener keeps that set looping, and the set is handed to the presenter.
 */
package ui.channelgrid;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import app.tv.ui.TvScreenUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.syreno.tv.hd.presentation.base.view.rv.HdVerticalGrid;
import ru.syreno.tv.presentation.tv.view.channelsgrid.TvChannelsGridPresenter;

/**
 * Запускает повторяющуюся анимацию элементов сетки, пока в ней показан скелетон.
 */
public final class ChannelGridLayoutListener implements View.OnLayoutChangeListener {
    public final TvChannelsGridPresenter presenter;

    public ChannelGridLayoutListener(TvChannelsGridPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int
            oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed before anything else, so later layout passes cannot build and start another set
        // alongside this one.
        view.removeOnLayoutChangeListener(this);

        // Real content gets no shimmer: if the grid's adapter is no longer the skeleton adapter,
        // nothing happens.
        if (Objects.equals(this.presenter.getGridView().getAdapter(), this.presenter.getSkeletonAdapter())) {
            List<Animator> arrayList = new ArrayList();

            // The cast assumes this listener was registered on an HdVerticalGrid and fails for any
            // other view.
            final HdVerticalGrid hVGrid = (HdVerticalGrid) view;

            // Only children laid out at this moment are animated; cells added or recycled in later
            // are not part of the set.
            for (int i = 0, count = hVGrid.getChildCount(); i < count; i++) {
                View childAt = hVGrid.getChildAt(i);

                Animator createShimmerAnimation = TvScreenUtilsKt.createShimmerAnimation(childAt);
                arrayList.add(createShimmerAnimation);
            }

            // A grid with no children has nothing to animate.
            if (arrayList.isEmpty()) {
                return;
            }
            AnimatorSet selectionAnimator = new AnimatorSet();
            // All shimmer animations play together in one set.
            selectionAnimator.playTogether(arrayList);

            selectionAnimator.addListener(new AnimatorRestartListener(selectionAnimator));
            selectionAnimator.start();

            // This class keeps no reference to the set, so stopping the loop has to go through the
            // one handed over here.
            this.presenter.setSelectionAnimator(selectionAnimator);
        }
    }
}
