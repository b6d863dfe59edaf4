/*
 * Presents rows of CatalogRowItem in the HD grid, with headers drawn by a new
 * GridRowHeaderPresenter for each presenter instance. It builds the base class's ViewHolder for
 * each row.
 */
package hd.music;

import android.view.View;

import app.tv.navigation.NavigationStateListener;

import catalog.CatalogRowItem;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.GridRowHeaderPresenter;

public final class HdGridRowPresenter extends BaseHdGridRowWithHeaderPresenter<CatalogRowItem> {
    /**
     * The navigation listener is passed unchanged to the base presenter.
     */
    public HdGridRowPresenter(NavigationStateListener predicate) {
        super(predicate, (BaseHdGridRowHeaderPresenter) new GridRowHeaderPresenter());
    }

    @Override
    public boolean matches(Object obj) {
        // Accepts only CatalogRowItem items, which matches the row's type parameter.
        return obj instanceof CatalogRowItem;
    }

    @Override
    public BaseHdGridRowWithHeaderPresenter.ViewHolder<CatalogRowItem> createHolder(View view, boolean z, BaseHdGridRowHeaderPresenter<CatalogRowItem> baseHdGridRowHeaderPresenter) {
        // The view, the boolean flag and the header presenter are handed straight to the holder.
        return new BaseHdGridRowWithHeaderPresenter.ViewHolder<>(view, z, baseHdGridRowHeaderPresenter);
    }
}
