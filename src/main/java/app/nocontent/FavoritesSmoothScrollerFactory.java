/*
 * Supplies scrollers for the favorites list: each call returns a new StrategySmoothScroller that
 * moves the RecyclerView to the given position and offset with the centre strategy.
 */
package app.nocontent;

import androidx.recyclerview.widget.RecyclerView;

import ru.syreno.tv.hd.presentation.base.view.recyclerview.SmoothScrollerHelper;

import scroll.ScrollStrategy;
import scroll.StrategySmoothScroller;

public final class FavoritesSmoothScrollerFactory implements SmoothScrollerHelper.SmoothScrollerFactory {

    /**
     * The factory keeps no state, so this single instance can be shared by all callers.
     */
    public static final FavoritesSmoothScrollerFactory INSTANCE = new FavoritesSmoothScrollerFactory();

    @Override
    public final RecyclerView.SmoothScroller createSmoothScroller(RecyclerView recyclerView, int position, int offset) {
        return new StrategySmoothScroller(recyclerView, position, offset, ScrollStrategy.CenterStrategy.INSTANCE, 0.0f, 16);
    }
}
