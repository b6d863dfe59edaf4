/*
 * Abstract composite adapter whose presenter list always starts with a CaptionPresenter, followed
 * by the given presenters. A position is focusable only when the presenter found for its item
 * implements Selectable and reports true, and item offsets come from LayoutDefaults.
 */
package app.sport2;

import app.presentation.adapter.CompositeAdapter;

import app.tv.rows.FocusPolicy;
import app.tv.rows.ItemLayoutPolicy;
import app.tv.rows.ItemMeasure;
import app.tv.rows.ItemScaleProvider;
import app.tv.rows.LayoutDefaults;
import app.tv.rows.SpanProvider;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.hd.presentation.base.presenter.Presenter;
import ru.syreno.tv.hd.presentation.base.presenter.Selectable;

public abstract class SportPresenterAdapter extends CompositeAdapter implements SpanProvider, FocusPolicy,
        ItemLayoutPolicy, ItemMeasure, ItemScaleProvider {

    public SportPresenterAdapter(CaptionPresenter captionPresenter, Presenter<? extends Object>... presenters) {
        // The varargs array is copied before it reaches the superclass; the null checks run only
        // after super has already received both arguments.
        super(captionPresenter, Arrays.copyOf(presenters, presenters.length));
        Intrinsics.checkNotNullParameter(captionPresenter, "captionPresenter");
        Intrinsics.checkNotNullParameter(presenters, "presenters");
    }

    @Override
    public boolean isFocusable(int adapterPosition) {
        // A null presenter or one that is not Selectable gives false.
        Object presenter = presenters.findItem(getItem(adapterPosition), adapterPosition);
        Selectable selectable = presenter instanceof Selectable ? (Selectable) presenter : null;
        return selectable != null && selectable.isSelectable();
    }

    @Override
    public int getItemOffset(int position) {
        return LayoutDefaults.getDefaultOffset(this, position);
    }
}
