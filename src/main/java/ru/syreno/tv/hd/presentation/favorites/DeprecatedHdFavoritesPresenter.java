/*
 * Adapter for the deprecated favorites grid that takes its measurements from the owning fragment.
 * Every column shares the fragment's item scale range and item width, and the span count comes
 * from the fragment's grid settings, so the fragment's lazy values must be readable when the
 * adapter queries them.
 */
package ru.syreno.tv.hd.presentation.favorites;

import app.presentation.adapter.BaseCompositeAdapter;

import androidx.annotation.NonNull;

import kotlin.Pair;

import ru.syreno.tv.hd.presentation.base.presenter.HdSelectionItemSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.Presenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.HdContentSnippetDecorator;

public final class DeprecatedHdFavoritesPresenter extends BaseCompositeAdapter {

    @NonNull
    public final DeprecatedHdFavoritesFragment fragment;

    public DeprecatedHdFavoritesPresenter(
            @NonNull DeprecatedHdFavoritesFragment fragment,
            @NonNull HdSelectionItemSnippetPresenter<HdContentSnippetDecorator> snippet,
            @NonNull Presenter<? extends Object>[] presenters
    ) {
        // The snippet presenter and the other presenters go to BaseCompositeAdapter; null and 4
        // follow that constructor's contract.
        super(snippet, presenters, null, 4);
        this.fragment = fragment;
    }

    @Override
    public Pair<Float, Float> getScaleRange(int column) {
        return fragment.itemScaleRange.getValue();
    }

    @Override
    public int getItemWidth(int columnIndex) {
        return fragment.itemWidth.getValue().intValue();
    }

    /**
     * Read on each call, not cached, so a change in grid settings shows on the next query.
     */
    @Override
    public int getSpanCount() {
        return fragment.getGridSettings().spanCount;
    }
}
