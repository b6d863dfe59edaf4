/*
 * Presents a continue-watching snippet for an UnseenFilm inside a decorator made by the
 * indexed-poster base presenter. The presenter keeps the price and duration formatters and a fixed
 * content layout, and passes the formatters on to each ContinueWatchingViewHolder it creates. The
 * holder finds its views once, in its constructor, and bindItem then fills them in turn: title,
 * duration badge, a dot for episodes not yet started, a season and episode line for a series or a
 * rental-time line for a movie, the progress bar and the purchase label. Focus changes only show
 * or hide the play icon.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.content.HdContentTvodInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.model2.UnseenFilm;
import app.android.res.ResourceUtilsKt;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.utils.GradientUtilsKt;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class ContinueWatchingPresenter<D extends BaseHdSnippetDecorator> extends IndexedPosterSnippetPresenter<UnseenFilm, D> {

    public final Function1<PriceDetails, String> priceFormatter;
    public final Function2<Context, Integer, String> durationFormatter;
    @LayoutRes
    public final int contentLayoutRes;

    @SuppressWarnings("unchecked")
    public ContinueWatchingPresenter(
            @NonNull Function1<? super Context, ? extends D> decorate,
            @NonNull Function3<? super UnseenFilm, ? super View, ? super Boolean, Unit> onItemFocus,
            @NonNull Function1<? super UnseenFilm, Unit> onItemClick,
            @LayoutRes int containerLayoutRes,
            @NonNull Function1<? super PriceDetails, String> priceFormatter,
            @NonNull Function2<? super Context, ? super Integer, String> durationFormatter
    ) {
        // containerLayoutRes goes to the base class, while the content layout is fixed below, so
        // no argument changes getLayoutRes.
        super(decorate, onItemFocus, onItemClick, containerLayoutRes);

        // The casts only narrow the wildcard generics of the Kotlin function types; the same
        // function objects are stored.
        this.priceFormatter = (Function1<PriceDetails, String>) priceFormatter;
        this.durationFormatter = (Function2<Context, Integer, String>) durationFormatter;
        this.contentLayoutRes = R.layout.hd_snippet_continue_watching_content;
    }

    @Override
    public boolean matches(@NonNull Object item) {
        return item instanceof UnseenFilm;
    }

    @NonNull
    @Override
    public HdSnippetPresenter.ViewHolder createViewHolder(@NonNull D decorator) {
        // The holder looks its views up in this decorator, so the decorator must hold views with
        // every id the holder constructor asks for, or binding hits null views.
        return new ContinueWatchingViewHolder<>(decorator, priceFormatter, durationFormatter);
    }

    @LayoutRes
    @Override
    public int getLayoutRes() {
        return contentLayoutRes;
    }

    public static final class ContinueWatchingViewHolder<D extends BaseHdSnippetDecorator> extends IndexedPosterViewHolder {

        public final Function1<PriceDetails, String> priceFormatter;
        public final Function2<Context, Integer, String> durationFormatter;

        public final TextView titleText;
        public final TextView descriptionText;
        public final TextView tvodText;
        public final View playIcon;
        public final ProgressBar watchProgress;
        public final TextView duration;
        public final View progressGradient;
        public final View durationGradient;
        public final View newSeriesDot;

        @SuppressWarnings("unchecked")
        public ContinueWatchingViewHolder(D decorator, Function1<? super PriceDetails, String> priceFormatter, Function2<? super Context, ? super Integer, String> durationFormatter) {
            super(decorator);
            this.priceFormatter = (Function1<PriceDetails, String>) priceFormatter;
            this.durationFormatter = (Function2<Context, Integer, String>) durationFormatter;

            // Progress and duration views are searched only inside the content view, while the
            // title, description, rental text, dot and play icon are searched in the whole
            // decorator tree.
            View contentView = decorator.getContent();
            this.watchProgress = contentView.findViewById(R.id.watchProgress);
            this.duration = contentView.findViewById(R.id.duration);
            this.progressGradient = contentView.findViewById(R.id.progressGradient);
            this.durationGradient = contentView.findViewById(R.id.durationGradient);

            this.titleText = decorator.findViewById(R.id.titleText);
            this.descriptionText = decorator.findViewById(R.id.descriptionText);
            this.tvodText = decorator.findViewById(R.id.tvodText);
            this.newSeriesDot = decorator.findViewById(R.id.newSeriesDot);
            this.playIcon = decorator.findViewById(R.id.playIcon);
        }

        @Override
        public void bindItem(@NonNull Object item) {
            UnseenFilm unseenFilm = (UnseenFilm) item;
            // The base holder binds the item first; this method then sets only the views found
            // above.
            super.bindItem(unseenFilm);

            // A series shows its series title when it has one; a movie, or a series without a
            // series title, falls back to getTitle.
            String seriesTitle = unseenFilm.getMovie() ? null : unseenFilm.getSeriesTitle();
            String title = seriesTitle != null ? seriesTitle : unseenFilm.getTitle();
            titleText.setText(title);

            // A null duration clears the text and hides the gradient; a value is formatted by
            // durationFormatter with the item view's context.
            Integer durationValue = unseenFilm.getDuration();
            if (durationValue != null) {
                duration.setText(durationFormatter.invoke(itemView.getContext(), durationValue.intValue()));
                durationGradient.setBackground(GradientUtilsKt.getSnippetDurationDrawable());
                UiUtilsKt.setVisible(durationGradient, true);
            } else {
                duration.setText(null);
                UiUtilsKt.setVisible(durationGradient, false);
            }

            // Missing episode and season count as 1 here. Example: percent 0, episode 3, season
            // null gives true; percent 0, episode 1, season 1 gives false.
            boolean isFirstSeries = unseenFilm.getWatchProgressPercentValue() == 0
                    && (unseenFilm.getEpisode() != null ? unseenFilm.getEpisode() : 1) > 1
                    && (unseenFilm.getSeason() != null ? unseenFilm.getSeason() : 1) == 1;
            // Example: percent 0 and season 2 gives true whatever the episode; any positive
            // percent makes both flags false and hides the dot.
            boolean hasMultipleSeasons = unseenFilm.getWatchProgressPercentValue() == 0
                    && unseenFilm.getSeason() != null && unseenFilm.getSeason() > 1;
            UiUtilsKt.setVisible(newSeriesDot, isFirstSeries || hasMultipleSeasons);

            // A series shows the description line and hides the rental line; a movie does the
            // reverse.
            if (!unseenFilm.getMovie()) {
                // With a season the template gets both numbers, e.g. season 2 and episode 5;
                // without one only the episode is passed, and a null episode is handed to
                // getString as it is.
                String episodeText =
                        unseenFilm.getSeason() != null
                                ? descriptionText
                                .getContext()
                                .getString(R.string.hd_content_season_episode_template, unseenFilm.getSeason(), unseenFilm.getEpisode())
                                : descriptionText
                                        .getContext()
                                        .getString(R.string.hd_content_episode_template, unseenFilm.getEpisode());

                // This checks the playback position, not the percent: at position 0 the episode
                // text is wrapped in the next-episode template.
                String descriptionString = unseenFilm.getWatchProgressPositionValue() == 0
                        ? descriptionText
                        .getContext()
                        .getString(R.string.hd_content_next_template, episodeText)
                        : episodeText;
                descriptionText.setText(descriptionString);

                UiUtilsKt.setVisibleOrInvisible(descriptionText, true);
                UiUtilsKt.setVisibleOrInvisible(tvodText, false);
            } else {
                // The rental info is built from the watch status and the hours until watching
                // starts and ends, together with boundValue and true; a null result means there is
                // no rental line to show.
                HdContentTvodInfo tvodInfo = HdContentTvodInfo.Companion.forStatus(
                        unseenFilm.getWatchStatus(),
                        unseenFilm.getHoursToStartWatching(),
                        unseenFilm.getHoursToEndWatching(),
                        boundValue,
                        true
                );

                if (tvodInfo != null) {
                    UiUtilsKt.setVisible(tvodText, true);
                    int templateRes;
                    // toStartWatching selects the time-to-start template; otherwise the
                    // time-to-end template is used.
                    if (tvodInfo.toStartWatching) {
                        templateRes = R.string.hd_content_tvod_time_to_start_watching_template;
                    } else {
                        templateRes = R.string.hd_snippet_content_tvod_time_to_end_watching_template;
                    }
                    Context context = tvodText.getContext();
                    // Скоро истекающий доступ выделяется красным
                    if (tvodInfo.isImportant) {
                        // The important case passes false for both formatDurationHoursDays flags
                        // and pairs the red color with the red clock icon.
                        tvodText.setText(context.getString(templateRes,
                                ResourceUtilsKt.formatDurationHoursDays(context, tvodInfo.hours, false, false)));
                        tvodText.setTextColor(ResourceUtilsKt.getColorCompat(context, R.color.bright_red));
                        tvodText.setCompoundDrawablesWithIntrinsicBounds(
                                ResourceUtilsKt.getDrawableCompat(context, R.drawable.hd_ic_time_red), null, null, null);
                    } else {
                        // The ordinary case passes true for both flags and uses the white_60 color
                        // with the matching clock icon.
                        tvodText.setText(context.getString(templateRes,
                                ResourceUtilsKt.formatDurationHoursDays(context, tvodInfo.hours, true, true)));
                        tvodText.setTextColor(ResourceUtilsKt.getColorCompat(context, R.color.white_60));
                        tvodText.setCompoundDrawablesWithIntrinsicBounds(
                                ResourceUtilsKt.getDrawableCompat(context, R.drawable.hd_ic_time_white_60), null, null, null);
                    }
                }

                // The final visibility of the rental line depends only on whether tvodInfo exists,
                // so a null result hides it.
                UiUtilsKt.setVisibleOrInvisible(tvodText, tvodInfo != null);
                UiUtilsKt.setVisibleOrInvisible(descriptionText, false);
            }
            // The bar and its gradient appear only for a positive percent; the value goes straight
            // to setProgress, so it has to fit the bar's range, which is 0 to 100 by default for
            // ProgressBar.
            if (unseenFilm.getWatchProgressPercentValue() > 0) {
                UiUtilsKt.setVisible(watchProgress, true);
                watchProgress.setProgress(unseenFilm.getWatchProgressPercentValue());
                UiUtilsKt.setVisible(progressGradient, true);
                progressGradient.setBackground(GradientUtilsKt.getSnippetProgressDrawable());
            } else {
                UiUtilsKt.setVisible(watchProgress, false);
                UiUtilsKt.setVisible(progressGradient, false);
            }
            // When a label presenter exists, it gets the item's watching option and the price
            // formatter to show the purchase label.
            if (labelPresenter != null) {
                labelPresenter.bindPurchase(unseenFilm.watchingOption, priceFormatter);
            }
        }

        @Override
        public void onFocusChanged(boolean hasFocus) {
            // Focus affects only the play icon; all other views keep what bindItem set.
            UiUtilsKt.setVisible(playIcon, hasFocus);
        }

        @Nullable
        @Override
        public String getPosterUrl(@NonNull Object item) {
            // The poster comes from the cover URL, which may be null.
            return ((UnseenFilm) item).getCoverUrl();
        }
    }
}
