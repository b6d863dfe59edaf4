/*
 * Singleton factory for SmoothScrollerHelper that builds RecyclerView smooth scrollers aiming at a
 * position with an offset under the centering strategy.
 */
package scrolling;

import androidx.recyclerview.widget.RecyclerView;

import scroll.ScrollStrategy;
import scroll.StrategySmoothScroller;

import ru.syreno.tv.hd.presentation.base.view.recyclerview.SmoothScrollerHelper;
import ru.syreno.tv.hd.presentation.personalcontent.PersonalContentFragment;

import kotlin.reflect.KProperty;

public final class SmoothScrollerCreator implements SmoothScrollerHelper.SmoothScrollerFactory {
    public static final SmoothScrollerCreator INSTANCE = new SmoothScrollerCreator();

    @Override
    public final RecyclerView.SmoothScroller createSmoothScroller(RecyclerView recyclerView, int position, int offset) {
        KProperty[] properties = PersonalContentFragment.delegatedProperties;
        // Each call returns a new StrategySmoothScroller that uses CenterStrategy.INSTANCE, with
        // recyclerView, position and offset passed through unchanged.
        return new StrategySmoothScroller(recyclerView, position, offset, ScrollStrategy.CenterStrategy.INSTANCE, 0.0f, 16);
    }
}
