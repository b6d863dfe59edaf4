package ru.syreno.tv.hd.presentation.purchases;

import android.view.View;

import compare.g_2;

import purchaserows.NoContentRow;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter;

/**
 * Handles only NoContentRow items and passes the header presenter and flag to the holder
 * unchanged.
 */
public final class HdPurchasesRowPresenter extends BaseHdGridRowWithHeaderPresenter<NoContentRow> {
    public HdPurchasesRowPresenter() {
        super(null, null, 3);
    }

    @Override
    public boolean matches(Object obj) {
        g_2.f(obj, "item");
        // Every NoContentRow is claimed by this presenter.
        return obj instanceof NoContentRow;
    }

    @Override
    public BaseHdGridRowWithHeaderPresenter.ViewHolder<NoContentRow> createHolder(View view, boolean z, BaseHdGridRowHeaderPresenter<NoContentRow> baseHdGridRowHeaderPresenter) {
        g_2.f(baseHdGridRowHeaderPresenter, "headerPresenter");
        return new BaseHdGridRowWithHeaderPresenter.ViewHolder<>(view, z, baseHdGridRowHeaderPresenter);
    }
}
