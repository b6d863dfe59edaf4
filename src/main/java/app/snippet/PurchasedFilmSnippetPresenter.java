/*
 * Presents a purchased film as a poster snippet. The presenter matches only PurchasedFilm items,
 * supplies its layout, and creates a view holder that receives the showsProgress flag. The
 * holder's bindItem derives availability from the purchase's license and availability flags, and
 * uses it to drive the fader, the no-license icon, the progress bar, the rating labels, the hours
 * label and the top-10 logo. The label presenter inherited from the base may be null, so each
 * label step checks it.
 */
package app.snippet;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;

import kotlin.Unit;

import film.PurchasedFilm;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.MonetizationModel;
import ru.syreno.data.model.purchases.WatchStatus;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.IndexedPosterSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.hd.presentation.base.view.snippet.SnippetLabelPresenter;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

import watchoption.Charts;
import watchoption.Top10Details;

public final class PurchasedFilmSnippetPresenter<D extends BaseHdSnippetDecorator> extends IndexedPosterSnippetPresenter<PurchasedFilm, D> {

    @LayoutRes
    private final int layoutResId = R.layout.hd_snippet_purchased_film_content;

    /**
     * Passed to every view holder, where it decides whether top-250 membership is checked when
     * choosing the rating label.
     */
    private final boolean showsProgress;

    public static final class PurchasedFilmViewHolder<D extends BaseHdSnippetDecorator> extends IndexedPosterSnippetPresenter.IndexedPosterViewHolder {

        private final View hasNotLicenseIcon;
        private final boolean showProgress;

        private final View unavailableFader;

        private final ProgressBar watchProgressBar;

        /**
         * Looks up the progress bar, fader and no-license icon once from the decorator; bindItem
         * null-checks each before use.
         */
        public PurchasedFilmViewHolder(D decorator, boolean showProgress) {
            super(decorator);
            this.showProgress = showProgress;
            ProgressBar progressBar = (ProgressBar) decorator.findViewById(R.id.watchProgress);
            this.watchProgressBar = progressBar;
            View faderView = decorator.findViewById(R.id.unavailableFader);
            this.unavailableFader = faderView;
            View licenseIconView = decorator.findViewById(R.id.hasNotLicenseIcon);
            this.hasNotLicenseIcon = licenseIconView;
        }

        @Override
        public void bindItem(Object obj) {
            PurchasedFilm item = (PurchasedFilm) obj;
            Intrinsics.checkNotNullParameter(item, "item");
            super.bindItem(item);
            // A film is unavailable when it has no license, or when it is licensed but isAvailable
            // is false.
            boolean unavailable = true;
            if (item.getPurchase().getHasLicense()) {
                unavailable = !item.getPurchase().isAvailable();
            }
            View unavailableFader = this.unavailableFader;
            Intrinsics.checkNotNullExpressionValue(unavailableFader, "unavailableFader");
            UiUtilsKt.setVisible(unavailableFader, unavailable);
            View hasNotLicenseIcon = this.hasNotLicenseIcon;
            Intrinsics.checkNotNullExpressionValue(hasNotLicenseIcon, "hasNotLicenseIcon");
            UiUtilsKt.setVisible(hasNotLicenseIcon, !item.getPurchase().getHasLicense());
            // The progress bar is hidden once 95% of the film has been watched.
            if (item.getPurchase().getHasLicense() && item.getPurchase().getWatchProgressPercent() > 0 && ((int) ((((double) item.getPurchase().getWatchProgressPosition()) * 100.0d) / ((double) item.getDuration())) < 95)) {
                // Worked example: position 5640 of duration 6000 gives 94 and shows the bar, while
                // 5700 gives 95 and hides it. With duration 0, the double division yields infinity
                // for a positive position, which casts to Integer.MAX_VALUE and hides the bar.
                ProgressBar watchProgressBar = this.watchProgressBar;
                Intrinsics.checkNotNullExpressionValue(watchProgressBar, "watchProgressBar");
                UiUtilsKt.setVisible(watchProgressBar, true);
                // The bar displays getWatchProgressPercent, which is a separate value from the watched
                // share tested above.
                this.watchProgressBar.setProgress(item.getPurchase().getWatchProgressPercent());
            } else {
                ProgressBar watchProgressBar = this.watchProgressBar;
                Intrinsics.checkNotNullExpressionValue(watchProgressBar, "watchProgressBar");
                UiUtilsKt.setVisible(watchProgressBar, false);
            }
            // Inherited from the base holder and may be null; every use below checks it.
            SnippetLabelPresenter snippetLabelPresenter = this.labelPresenter;
            // An available film shows exactly one rating. It gets the top-250 rating when
            // showProgress is on and its charts mark it as included in the top 250, and the plain
            // rating otherwise; an unavailable film shows neither.
            if (!unavailable) {
                boolean inTop250 = false;
                if (this.showProgress) {
                    Charts charts = item.getCharts();
                    Top10Details top250Details;
                    inTop250 = (charts == null || (top250Details = charts.getTop250()) == null || !top250Details.isIncluded()) ? false : true;
                }
                if (inTop250) {
                    if (snippetLabelPresenter != null) {
                        snippetLabelPresenter.bindRatingTop250(item.getKpRating());
                    }
                    if (snippetLabelPresenter != null) {
                        snippetLabelPresenter.bindRating(null);
                    }
                } else if (snippetLabelPresenter != null) {
                    snippetLabelPresenter.bindRating(item.getKpRating());
                    snippetLabelPresenter.bindRatingTop250(null);
                }
            } else if (snippetLabelPresenter != null) {
                snippetLabelPresenter.bindRating(null);
                snippetLabelPresenter.bindRatingTop250(null);
            }
            if (snippetLabelPresenter != null) {
                boolean hasLicense = item.getPurchase().getHasLicense();
                MonetizationModel monetizationModel = item.getPurchase().getMonetizationModel();
                WatchStatus watchStatus = item.getPurchase().getWatchStatus();
                Integer remainingCount = item.getPurchase().getHoursToEndWatching();
                Integer initialCount = item.getPurchase().getHoursToStartWatching();
                // boundValue comes from the base holder and is passed as the second argument to
                // bindCount.
                int maxCount = this.boundValue;
                // A licensed TVOD purchase never shows this label.
                if (monetizationModel == MonetizationModel.TVOD && hasLicense) {
                    UiUtilsKt.setVisible(snippetLabelPresenter.getTvodLabel(), false);
                } else {
                    String label = null;
                    // Maps the status to a case: null gives -1, waiting to start gives 1, waiting
                    // to end gives 2, and any other status gives 0. Only cases 1 and 2 produce a
                    // label, from the hours to start or to end.
                    int statusCase = watchStatus == null ? -1 : watchStatus == WatchStatus.WAITING_START_WATCHING ? 1 : watchStatus == WatchStatus.WAITING_END_WATCHING ? 2 : 0;
                    if (statusCase == 1) {
                        label = snippetLabelPresenter.bindCount(initialCount, maxCount);
                    } else if (statusCase == 2) {
                        label = snippetLabelPresenter.bindCount(remainingCount, maxCount);
                    }
                    if (label != null) {
                        snippetLabelPresenter.getTvodLabel().setText(label);
                    }
                    // The label is shown only when bindCount returned text, so cases -1 and 0, or
                    // a null result, hide it.
                    UiUtilsKt.setVisible(snippetLabelPresenter.getTvodLabel(), label != null);
                }
            }
            if (snippetLabelPresenter != null) {
                Charts charts = item.getCharts();
                Top10Details top10Details;
                // The top-10 logo depends only on the charts data, not on availability or license.
                snippetLabelPresenter.setTop10LogoVisible((charts == null || (top10Details = charts.getTop10()) == null || !top10Details.isIncluded()) ? false : true);
            }
        }

        @Override
        public String getPosterUrl(Object obj) {
            PurchasedFilm purchasedFilm = (PurchasedFilm) obj;
            Intrinsics.checkNotNullParameter(purchasedFilm, "<this>");
            return purchasedFilm.getHorizontalPosterUrl();
        }
    }

    /**
     * The decorator factory, callbacks and snippetSize go to the base presenter; only
     * showsProgress is kept here.
     */
    public PurchasedFilmSnippetPresenter(Function1<? super Context, ? extends D> decorate, Function3<? super PurchasedFilm, ? super View, ? super Boolean, Unit> onItemFocusChange, Function1<? super PurchasedFilm, Unit> onItemClick, int snippetSize, boolean showsProgress) {
        super(decorate, onItemFocusChange, onItemClick, snippetSize);
        Intrinsics.checkNotNullParameter(decorate, "decorate");
        this.showsProgress = showsProgress;
    }

    @Override
    @LayoutRes
    public int getLayoutRes() {
        return this.layoutResId;
    }

    @Override
    public boolean matches(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only PurchasedFilm items are handled by this presenter.
        return item instanceof PurchasedFilm;
    }

    @Override
    public HdSnippetPresenter.ViewHolder createViewHolder(D decoratorView) {
        Intrinsics.checkNotNullParameter(decoratorView, "decoratorView");
        // The flag is fixed per presenter and handed to each new holder.
        return new PurchasedFilmViewHolder<>(decoratorView, this.showsProgress);
    }
}
