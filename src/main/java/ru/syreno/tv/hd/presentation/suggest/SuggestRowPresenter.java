/*
 * Presents HdSuggestRow items as grid rows with a header. It hands the given
 * NavigationStateBinding and a new GridRowHeaderPresenter to the base presenter. It claims only
 * HdSuggestRow items and builds SuggestViewHolder instances that carry the suggest fragment, so
 * each attached row can post work involving it.
 */
package ru.syreno.tv.hd.presentation.suggest;

import android.view.View;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.GridRowHeaderPresenter;

public final class SuggestRowPresenter extends BaseHdGridRowWithHeaderPresenter<HdSuggestRow> {
    public final HdSuggestFragment fragment;

    public SuggestRowPresenter(HdSuggestFragment hdSuggestFragment, NavigationStateBinding headerPresenter) {
        super(headerPresenter, (BaseHdGridRowHeaderPresenter) new GridRowHeaderPresenter());
        this.fragment = hdSuggestFragment;
    }

    @Override // ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter
    public boolean matches(Object item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof HdSuggestRow;
    }

    /**
     * hasHeader and the header presenter come from the base class and pass through unchanged.
     * Every holder gets the same fragment that was given to this presenter.
     */
    @Override // ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter
    public BaseHdGridRowWithHeaderPresenter.ViewHolder createHolder(View view, boolean hasHeader, BaseHdGridRowHeaderPresenter baseHdGridRowHeaderPresenter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseHdGridRowHeaderPresenter, "headerPresenter");
        return new SuggestViewHolder(view, hasHeader, baseHdGridRowHeaderPresenter, this.fragment);
    }
}
