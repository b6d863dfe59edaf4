/*
 * Poster snippet presenter whose holders may show an announce block for the item. bindItem builds
 * announce text from the item's watching option, getPosterUrl prefers that announce's horizontal
 * poster, and onPosterLoaded binds the announce views at most once per bound item; unbind hides
 * and forgets it all. The first constructor leaves the price formatter null and the premieres flag
 * false, the second sets both.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.content.Context;
import android.view.View;

import app.android.res.AnnounceText;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.hd.presentation.base.view.snippet.InfoSnippetViews;
import ru.syreno.zeasn.tv.R;
import app.original.selection.PromoItemBase;
import watchoption.AnnounceInfo;
import watchoption.DurationItem;
import watchoption.WatchingOption;

public abstract class PosterSnippetPresenter<T, D extends BaseHdSnippetDecorator> extends BaseHdPosterSnippetPresenter<T, D> {
    public PosterSnippetPresenter(kotlin.jvm.functions.Function1<? super Context, ? extends D> decoratorFactory, kotlin.jvm.functions.Function3<? super T, ? super View, ? super Boolean, kotlin.Unit> bindView, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onEntityClick) {
        super(decoratorFactory, bindView, onEntityClick);
    }

    /** The price formatter and the premieres flag of the price-showing snippets. */
    public kotlin.jvm.functions.Function1<? super PriceDetails, String> priceFormatter;
    public boolean showPriceForPremiers;

    public PosterSnippetPresenter(kotlin.jvm.functions.Function1<? super Context, ? extends D> decoratorFactory, kotlin.jvm.functions.Function3<? super T, ? super View, ? super Boolean, kotlin.Unit> bindView, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onEntityClick, kotlin.jvm.functions.Function1<? super PriceDetails, String> priceFormatter, boolean showPriceForPremiers) {
        super(decoratorFactory, bindView, onEntityClick);
        this.priceFormatter = priceFormatter;
        this.showPriceForPremiers = showPriceForPremiers;
    }

    /**
     * Holder that keeps the announce text built for its current item and whether it has already
     * been put on screen.
     */
    public static abstract class PosterSnippetViewHolder<T, D extends BaseHdSnippetDecorator> extends BaseHdPosterSnippetPresenter.ViewHolder<T, D> {
        public final InfoSnippetViews announceView;
        public AnnounceText announcement;
        public boolean announceBound;

        public PosterSnippetViewHolder(D decorator) {
            super(decorator);
            View view2 = decorator.getContent().findViewById(R.id.snippetAnnounce);
            // Layouts without a snippetAnnounce view have no announce views, and every announce
            // step below then skips the view work.
            this.announceView = view2 == null ? null : new InfoSnippetViews(view2);
        }

        public abstract String fallbackTitle(T item);

        @Override
        public void bindItem(T item) {
            InfoSnippetViews infoSnippetViews = this.announceView;
            if (infoSnippetViews != null) {
                // Views from the previous item are hidden before anything else is bound.
                infoSnippetViews.hideAll();
            }
            // Only a DurationItem whose watching option has announce details yields an
            // AnnounceText; any other item leaves announcement null.
            DurationItem durationItem = item instanceof DurationItem ? (DurationItem) item : null;
            WatchingOption option = durationItem == null ? null : durationItem.getWatchingOption();
            AnnounceInfo.AnnounceDetails announceDetails = option == null ? null : option.getAnnounce();
            AnnounceText announceText = null;
            if (announceDetails != null) {
                AnnounceText.Companion announceFactory = AnnounceText.Companion;
                Context context = this.itemView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                announceText = announceFactory.createAnnounceText(announceDetails, context);
            }

            // Set before the base bind runs, so a getPosterUrl call made during that bind sees
            // this item's announce, not the last one.
            this.announcement = announceText;
            // Cleared so onPosterLoaded binds the views for this item even if it already did for
            // the previous one.
            this.announceBound = false;
            super.bindItem(item);
        }

        @Override
        public void unbind() {
            super.unbind();
            InfoSnippetViews infoSnippetViews = this.announceView;
            if (infoSnippetViews != null) {
                infoSnippetViews.hideAll();
            }
            this.announcement = null;
            this.announceBound = false;
        }

        @Override
        public String getPosterUrl(T t) {
            // A null item throws here from the Kotlin check.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "<this>");
            AnnounceText announceText = this.announcement;
            String horizontalPosterUrl = announceText == null ? null : announceText.getHorizontalPosterUrl();
            // Without an announce poster URL, the value of fallbackTitle for the item is returned
            // instead.
            return horizontalPosterUrl == null ? fallbackTitle(t) : horizontalPosterUrl;
        }

        @Override
        public void onPosterLoaded(T item) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            // A later poster load for the same bound item does nothing.
            if (this.announceBound) {
                return;
            }
            PromoItemBase promoItemBase = item instanceof PromoItemBase ? (PromoItemBase) item : null;
            SelectionType type = promoItemBase == null ? null : promoItemBase.getType();
            // Items that are not PromoItemBase, or report no type, are bound as ITEM_ANNOUNCE.
            if (type == null) {
                type = SelectionType.ITEM_ANNOUNCE;
            }
            InfoSnippetViews infoSnippetViews = this.announceView;
            if (infoSnippetViews != null) {
                Context context = this.itemView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                // announcement may be null here, when the item had no announce details.
                infoSnippetViews.bind(context, this.announcement, type);
            }
            this.announceBound = true;
        }
    }
}
