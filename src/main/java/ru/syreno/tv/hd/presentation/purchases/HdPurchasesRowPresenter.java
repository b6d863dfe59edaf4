package ru.syreno.tv.hd.presentation.purchases;

import android.view.View;

import compare.g_2;

import purchases.nocontent.PurchasesRow;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter;

/**
 * Handles only PurchasesRow items and passes the header presenter and flag to the holder
 * unchanged.
 */
public final class HdPurchasesRowPresenter extends BaseHdGridRowWithHeaderPresenter<PurchasesRow> {
    public HdPurchasesRowPresenter() {
        super();
    }

    @Override
    public boolean matches(Object obj) {
        g_2.f(obj, "item");
        // Every PurchasesRow is claimed by this presenter.
        return obj instanceof PurchasesRow;
    }

    @Override
    public BaseHdGridRowWithHeaderPresenter.ViewHolder<PurchasesRow> createHolder(View view, boolean z, BaseHdGridRowHeaderPresenter<PurchasesRow> baseHdGridRowHeaderPresenter) {
        g_2.f(baseHdGridRowHeaderPresenter, "headerPresenter");
        return new BaseHdGridRowWithHeaderPresenter.ViewHolder<>(view, z, baseHdGridRowHeaderPresenter);
    }
}
