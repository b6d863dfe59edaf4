/*
 * A presenter that fills the snippet label: the favorite mark, a plain or top-250 rating, the
 * top-10 logo and purchase info. On each bind it copies its three settings (the top-250 flag, the
 * price formatter and the notification toggle) into an HdPosterViewHolder, and only then calls the
 * superclass bind. The holder reads those fields in its own bind. Unbind clears only the holder's
 * price formatter.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.featureflags.NotificationToggle;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.hd.presentation.base.view.snippet.SnippetLabelPresenter;
import ru.syreno.zeasn.tv.R;
import app.original.selection.StreamingSelection;
import watchoption.ChartPosition;
import watchoption.Charts;
import watchoption.DurationItem;
import watchoption.Identified;
import watchoption.Rated;

/**
 * Binds the snippet label: favorite mark, ratings and purchase info.
 *
 * @param <T> - base snippet type
 * @param <D> - decorator view type
 */
public abstract class HdBaseSnippetPresenter<T, D extends BaseHdSnippetDecorator> extends PosterSnippetPresenter<T, D> {

    public final kotlin.jvm.functions.Function1<PriceDetails, String> priceFormatter;
    public final boolean top250Rating;
    public final NotificationToggle notificationToggle;

    public HdBaseSnippetPresenter(
            @NonNull kotlin.jvm.functions.Function1<? super Context, ? extends D> decorate,
            @Nullable kotlin.jvm.functions.Function3<? super T, ? super View, ? super Boolean, kotlin.Unit> onItemFocus,
            @Nullable kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onItemClick,
            @NonNull kotlin.jvm.functions.Function1<? super PriceDetails, String> priceFormatter,
            boolean top250Rating,
            @Nullable NotificationToggle notificationToggle
    ) {
        super(decorate, onItemFocus, onItemClick);
        // The cast only narrows the wildcard generic type; generics are erased, so nothing is
        // checked at run time.
        this.priceFormatter = (kotlin.jvm.functions.Function1<PriceDetails, String>) priceFormatter;
        this.top250Rating = top250Rating;
        this.notificationToggle = notificationToggle;
    }

    @Override
    public void unbindViewHolder(@NonNull LifecycleItemViewHolder<T> holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        super.unbindViewHolder(holder);
        // Holders of any other type pass through untouched; only the price formatter is cleared,
        // and the rating flag and toggle keep their last values.
        HdPosterViewHolder hdPosterViewHolder = holder instanceof HdPosterViewHolder ? (HdPosterViewHolder) holder : null;
        if (hdPosterViewHolder != null) {
            hdPosterViewHolder.priceFormatter = null;
        }
    }

    @Override
    public void bindViewHolder(@NonNull LifecycleItemViewHolder<T> holder, @NonNull T item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");

        // The settings are written into the holder on every bind, so a holder moved between
        // presenters takes up the settings of the one now binding it.
        HdPosterViewHolder hdPosterViewHolder = holder instanceof HdPosterViewHolder ? (HdPosterViewHolder) holder : null;
        if (hdPosterViewHolder != null) {
            hdPosterViewHolder.top250Rating = this.top250Rating;
            hdPosterViewHolder.priceFormatter = this.priceFormatter;
            hdPosterViewHolder.notificationToggle = this.notificationToggle;
        }

        // The superclass bind comes last, so the three fields are already in place when it runs.
        super.bindViewHolder(holder, item);
    }

    public HdBaseSnippetPresenter(kotlin.jvm.functions.Function1 decorate, kotlin.jvm.functions.Function3 onItemFocus, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 priceFormatter,
            boolean top250Rating, NotificationToggle notificationToggle, int defaultArgsMask) {
        // The mask argument is not read; all three values are stored as given.
        super(decorate, onItemFocus, onItemClick);
        this.priceFormatter = priceFormatter;
        this.top250Rating = top250Rating;
        this.notificationToggle = notificationToggle;
    }

    public static abstract class HdPosterViewHolder<T, D extends BaseHdSnippetDecorator> extends PosterSnippetViewHolder<T, D> {

        /**
         * This is null when the content layout has no snippetLabel view, and bind then skips all
         * label work.
         */
        public final SnippetLabelPresenter labelPresenter;

        /**
         * The next three fields are set by the presenter before each bind and are not final for
         * that reason.
         */
        public boolean top250Rating;

        public kotlin.jvm.functions.Function1<? super PriceDetails, String> priceFormatter;

        public NotificationToggle notificationToggle;

        public HdPosterViewHolder(@NonNull D decoratorView) {
            super(decoratorView);
            View findViewById = decoratorView.getContent().findViewById(R.id.snippetLabel);
            this.labelPresenter = findViewById == null ? null : new SnippetLabelPresenter(findViewById);
        }

        @Override
        public void bind(@NonNull T item) {
            T t;
            boolean z;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            super.bind(item);

            NotificationToggle notificationToggle = this.notificationToggle;
            boolean isTop10LogoVisible = true;
            // Notifications count as enabled only when a toggle exists and invoking it gives true;
            // a null toggle disables them.
            boolean areNotificationsEnabled = notificationToggle == null || !((Boolean) notificationToggle.invoke()).booleanValue() ? false : true;
            SnippetLabelPresenter snippetLabelPresenter = this.labelPresenter;

            // The favorite mark needs all of these: notifications enabled, an item that is a
            // StreamingSelection, and isWatchable() exactly TRUE. A null or false value leaves it
            // hidden.
            boolean isFavoriteVisible = false;
            if (areNotificationsEnabled) {
                if (item instanceof StreamingSelection) {
                    t = item;
                } else {
                    t = null;
                }
                if (t == null) {
                    z = false;
                } else {
                    z = kotlin.jvm.internal.Intrinsics.areEqual(((StreamingSelection) t).isWatchable(), Boolean.TRUE);
                }
                if (z) {
                    isFavoriteVisible = true;
                }
            }
            // The favorite check runs first, but without a label view there is nothing to set, so
            // bind stops here.
            if (snippetLabelPresenter == null) {
                return;
            }

            snippetLabelPresenter.setFavoriteVisible(isFavoriteVisible);

            boolean isIdentified = item instanceof Identified;
            Identified identified = isIdentified ? (Identified) item : null;
            Charts charts;
            ChartPosition top250Position;
            // The item is in the top 250 only when the whole chain (Identified, charts, top-250
            // position) is non-null and the position reports isInChart.
            boolean isInTop250 = identified != null && (charts = identified.getCharts()) != null
                    && (top250Position = charts.getTop250()) != null && top250Position.isInChart();

            // Items that are not Rated, or that have a null rating, end with a null rating.
            Rated rated = item instanceof Rated ? (Rated) item : null;
            Float rating;
            if (rated != null) {
                rating = rated.getRating();
                if (rating != null) {
                    rating.floatValue();
                    // the rating is hidden while the favorite mark is shown
                    if (isFavoriteVisible) {
                        rating = null;
                    }
                }
            } else {
                rating = null;
            }
            // Each branch gives the rating to one slot and null to the other, so a reused holder
            // keeps no stale value. For example, with the flag on, an item in the top 250 and a
            // rating of 8.1, bindRatingTop250(8.1) and bindRating(null) are called. When the
            // favorite mark is shown, both slots get null.
            if (this.top250Rating && isInTop250) {
                snippetLabelPresenter.bindRatingTop250(rating);
                snippetLabelPresenter.bindRating(null);
            } else {
                snippetLabelPresenter.bindRating(rating);
                snippetLabelPresenter.bindRatingTop250(null);
            }

            Identified top10Identified = isIdentified ? (Identified) item : null;
            Charts top10Charts;
            ChartPosition top10Position;
            // The logo stays visible only if the item is Identified and its charts, top-10
            // position and isInChart are all present and true.
            if (top10Identified == null || (top10Charts = top10Identified.getCharts()) == null
                    || (top10Position = top10Charts.getTop10()) == null || !top10Position.isInChart()) {
                isTop10LogoVisible = false;
            }
            snippetLabelPresenter.setTop10LogoVisible(isTop10LogoVisible);
            // While the inherited announcement field is set, purchase info is cleared. Otherwise a
            // DurationItem's watching option is bound with this holder's price formatter, and any
            // other item gets a null option.
            if (announcement == null) {
                DurationItem durationItem = item instanceof DurationItem ? (DurationItem) item : null;
                snippetLabelPresenter.bindPurchase(durationItem != null ? durationItem.getWatchingOption() : null, this.priceFormatter);
            } else {
                snippetLabelPresenter.bindPurchase(null, null);
            }
        }
    }
}
