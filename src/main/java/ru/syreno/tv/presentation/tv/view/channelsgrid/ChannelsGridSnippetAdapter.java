/*
 * Adapts channel program snippets to a four-column grid and takes each item's scale and width from
 * the owning TvChannelsGridPresenter.
 */
package ru.syreno.tv.presentation.tv.view.channelsgrid;

import app.presentation.adapter.TrackingPresenterAdapter;

import app.tv.rows.ItemMeasure;
import app.tv.rows.ItemScaleProvider;
import app.tv.rows.SpanProvider;

import kotlin.Pair;

import ru.syreno.tv.hd.presentation.base.presenter.Presenter;
import ui.channelgrid.ChannelProgramPresenter;

public final class ChannelsGridSnippetAdapter extends TrackingPresenterAdapter implements ItemMeasure, ItemScaleProvider, SpanProvider {
    public final TvChannelsGridPresenter presenter;

    @Override
    public Pair<Float, Float> getScaleRange(int i) {
        // Every position gets the same scale pair, read from the presenter's field on each call.
        return this.presenter.scaleFactors;
    }

    @Override
    public int getItemWidth(int i) {
        // The position is ignored; every item reports the presenter's channel row offset as its
        // width.
        return this.presenter.getChannelRowOffset();
    }

    @Override
    public int getSpanCount() {
        // The span count is fixed at 4 whatever the presenter holds.
        return 4;
    }

    public ChannelsGridSnippetAdapter(TvChannelsGridPresenter tvChannelsGridPresenter, ChannelProgramPresenter<ChannelGridItemSnippetDecorator> channelProgramPresenter, Presenter<? extends Object>[] presenters) {
        super(channelProgramPresenter, presenters, null);
        this.presenter = tvChannelsGridPresenter;
    }
}
