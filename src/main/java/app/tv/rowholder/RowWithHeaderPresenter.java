/*
 * Presents any HdRowItem as a grid row with a header. matches accepts items by type, and
 * createHolder builds the base ViewHolder around the view, the container flag and the header
 * presenter. The constructor gives the base class a null first argument and a new
 * GridRowHeaderPresenter.
 */
package app.tv.rowholder;

import android.view.View;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter;

public final class RowWithHeaderPresenter extends BaseHdGridRowWithHeaderPresenter<HdRowItem> {

    @Override
    public boolean matches(Object item) {
        // A null item throws here instead of returning false.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof HdRowItem;
    }

    @Override
    public BaseHdGridRowWithHeaderPresenter.ViewHolder<HdRowItem> createHolder(
            View view,
            boolean inBrowseContainer,
            BaseHdGridRowHeaderPresenter<HdRowItem> headerPresenter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headerPresenter, "headerPresenter");
        return new BaseHdGridRowWithHeaderPresenter.ViewHolder<>(view, inBrowseContainer, headerPresenter);
    }

    public RowWithHeaderPresenter() {
        super(null, (BaseHdGridRowHeaderPresenter) new ru.syreno.tv.hd.presentation.base.presenter.GridRowHeaderPresenter());
    }

}
