/*
 * Backs a ViewPager with a fixed list of presenters. The page count is the list size, each page is
 * inflated by its presenter and added to the container, and the presenter itself is the page key.
 * A map from inflated view to presenter is filled on instantiate and emptied on destroy.
 */
package app.screen;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterPagerAdapter extends PagerAdapter {

    public final List<Presenter<?, ?>> presenters;

    public final Map<View, Presenter<?, ?>> viewToPresenter;

    public PresenterPagerAdapter(Presenter... presenters) {
        List presenterList = ArraysKt.toList(presenters);
        Intrinsics.checkNotNullParameter(presenterList, "presenters");
        this.presenters = presenterList;
        this.viewToPresenter = new LinkedHashMap<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(obj, "obj");
        // The view to remove is taken from the presenter at position, not from obj; if that
        // presenter has no view, nothing is removed.
        View view = this.presenters.get(position).getView();
        if (view != null) {
            container.removeView(view);
            Presenter<?, ?> removedPresenter = this.viewToPresenter.remove(view);
        }
    }

    @Override
    public int getCount() {
        return this.presenters.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        Presenter<?, ?> presenter = this.presenters.get(position);
        View view = presenter.inflateView(container);
        container.addView(view);
        this.viewToPresenter.put(view, presenter);
        // Returning the presenter makes it the key that isViewFromObject later matches against.
        return presenter;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "obj");
        Presenter presenter = null;
        if (obj instanceof Presenter) {
            presenter = (Presenter) obj;
        }
        // A key that is not a Presenter, or a presenter without a view, yields false for any
        // non-null view.
        return Intrinsics.areEqual(presenter != null ? presenter.getView() : null, view);
    }
}
