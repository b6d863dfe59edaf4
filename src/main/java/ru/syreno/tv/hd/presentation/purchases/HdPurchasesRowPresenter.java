package ru.syreno.tv.hd.presentation.purchases;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(obj, "item");
        // Every PurchasesRow is claimed by this presenter.
        return obj instanceof PurchasesRow;
    }

    @Override
    public BaseHdGridRowWithHeaderPresenter.ViewHolder<PurchasesRow> createHolder(View view, boolean z, BaseHdGridRowHeaderPresenter<PurchasesRow> baseHdGridRowHeaderPresenter) {
        Intrinsics.checkNotNullParameter(baseHdGridRowHeaderPresenter, "headerPresenter");
        return new BaseHdGridRowWithHeaderPresenter.ViewHolder<>(view, z, baseHdGridRowHeaderPresenter);
    }
}
