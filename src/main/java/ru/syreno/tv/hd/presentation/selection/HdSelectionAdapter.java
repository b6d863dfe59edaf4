/*
 * Composite adapter for the selection grid. It reads the scale range and the item width from the
 * owning fragment, and the column count from the fragment's view model. The position argument is
 * ignored, so every cell shares one width and one scale range.
 */
package ru.syreno.tv.hd.presentation.selection;

import app.presentation.adapter.BaseCompositeAdapter;

import kotlin.Pair;

import ru.syreno.tv.hd.presentation.base.presenter.HdSelectionItemSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.Presenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.HdContentSnippetDecorator;

public final class HdSelectionAdapter extends BaseCompositeAdapter {
    public final DeprecatedHdSelectionFragment fragment;

    public HdSelectionAdapter(DeprecatedHdSelectionFragment deprecatedHdSelectionFragment, HdSelectionItemSnippetPresenter<HdContentSnippetDecorator> itemPresenter) {
        // Short form with only the item snippet presenter and no extra presenters.
        this(deprecatedHdSelectionFragment, itemPresenter, new Presenter[0]);
    }

    public HdSelectionAdapter(DeprecatedHdSelectionFragment deprecatedHdSelectionFragment, HdSelectionItemSnippetPresenter<HdContentSnippetDecorator> itemPresenter, Presenter<? extends Object>[] presenters) {
        // The item presenter and the presenter array are passed to the base with null and 4 as the
        // remaining arguments.
        super(itemPresenter, presenters, null, 4);
        this.fragment = deprecatedHdSelectionFragment;
    }

    @Override
    public Pair<Float, Float> getScaleRange(int i) {
        return (Pair) fragment.getRowFade();
    }

    @Override
    public int getItemWidth(int i) {
        return ((Number) fragment.getRowOffset()).intValue();
    }

    @Override
    public int getSpanCount() {
        // The column count is read from the view model on each call rather than fixed when the
        // adapter is built.
        return fragment.getViewModel().getColumnsCount();
    }
}
