/*
 * Adapter for the music catalog rows that takes the item width and the scale range from the owning
 * fragment. The position argument is ignored, so every row gets the same width and range, and both
 * are read again from the fragment on each call.
 */
package ru.syreno.tv.hd.presentation.music;

import app.presentation.adapter.DecoratedPresenterAdapter;

import app.tv.rows.ItemMeasure;
import app.tv.rows.ItemScaleProvider;

import catalog.CatalogRowItem;

import kotlin.Pair;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.SnippetPresenter;

public final class HdMusicCatalogAdapter extends DecoratedPresenterAdapter<CatalogRowItem> implements ItemMeasure, ItemScaleProvider {
    public final HdMusicCatalogFragment fragment;

    public HdMusicCatalogAdapter(HdMusicCatalogFragment hdMusicCatalogFragment, BaseHdGridRowWithHeaderPresenter<CatalogRowItem> baseHdGridRowWithHeaderPresenter, SnippetPresenter<CatalogRowItem>... snippetPresenters) {
        // The first two base arguments are null and the last is 3. The row presenter and the
        // snippet presenters are passed on as given.
        super(null, null, baseHdGridRowWithHeaderPresenter, snippetPresenters, 3);
        this.fragment = hdMusicCatalogFragment;
    }

    @Override
    public Pair<Float, Float> getScaleRange(int i) {
        return fragment.getRowFade();
    }

    @Override
    public int getItemWidth(int i) {
        return fragment.getRowOffset();
    }
}
