/*
 * Adapter for filmography rows. The header and snippet presenters go to DecoratedPresenterAdapter,
 * and as ItemMeasure and ItemScaleProvider it answers from the fragment: rowFade is the scale
 * range and rowOffset the item width, for every position.
 */
package ru.syreno.tv.hd.presentation.filmography;

import app.presentation.adapter.DecoratedPresenterAdapter;

import androidx.annotation.NonNull;

import app.tv.rows.ItemMeasure;
import app.tv.rows.ItemScaleProvider;

import kotlin.Pair;

import ru.syreno.tv.hd.presentation.base.presenter.SnippetPresenter;

public final class HdFilmographyPresenter extends DecoratedPresenterAdapter<DeprecatedHdFilmographyFragment.HdFilmographyRow>
        implements ItemMeasure, ItemScaleProvider {

    @NonNull
    public final DeprecatedHdFilmographyFragment fragment;

    public HdFilmographyPresenter(
            @NonNull DeprecatedHdFilmographyFragment fragment,
            @NonNull HdFilmographyRowPresenter header,
            @NonNull SnippetPresenter<DeprecatedHdFilmographyFragment.HdFilmographyRow>[] presenters
    ) {
        // The header presenter and snippet presenters are passed on; null, null and 3 follow the
        // base constructor's contract.
        super(null, null, header, presenters, 3);
        this.fragment = fragment;
    }

    @Override
    public Pair<Float, Float> getScaleRange(int position) {
        return fragment.rowFade.getValue();
    }

    /**
     * The index is ignored; each item reports the fragment's rowOffset as its width.
     */
    @Override
    public int getItemWidth(int index) {
        return fragment.rowOffset.getValue();
    }
}
