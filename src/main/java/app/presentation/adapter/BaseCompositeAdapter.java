/*
 * Abstract base for composite adapters that hands the main presenter and a copied presenter array
 * to the tracking base adapter.
 */
package app.presentation.adapter;

import app.tv.rows.ItemMeasure;
import app.tv.rows.ItemScaleProvider;
import app.tv.rows.SpanProvider;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.hd.presentation.base.presenter.Presenter;

public abstract class BaseCompositeAdapter extends TrackingPresenterAdapter implements SpanProvider, ItemMeasure, ItemScaleProvider {
    // The type mapper and the flags are not used; the base adapter receives null instead
    public BaseCompositeAdapter(Presenter mainPresenter, Presenter[] presenters, ItemTypeMapper typeMapper, int flags) {
        // Arrays.copyOf hands the base a new array, so later writes to the caller's array do not
        // reach it.
        super(mainPresenter, Arrays.copyOf(presenters, presenters.length), null);
        Intrinsics.checkNotNullParameter(mainPresenter, "mainPresenter");
        Intrinsics.checkNotNullParameter(presenters, "presenters");
    }
}
