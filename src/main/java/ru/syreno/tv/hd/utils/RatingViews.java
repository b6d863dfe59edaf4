/*
 * Binds ratings, chart places, prices and genres onto Android views for content details. Every
 * rating setter uses the same filter: a null, zero or negative value counts as absent. A positive
 * value is graded by RatingGrade.Companion.fromRating, and the grade picks a color, drawable or
 * selector resource. bindRatingBlock decides which rating views and groups are visible from the
 * content's charts, whether the content is a series, and the expanded flag, then passes the work
 * to setFormattedRating, setRatingText and setRatingBadge. bindPlaceBadges prints at most one
 * place label and calls applyTop250Gradient only after that label's text is set, because the
 * gradient is sized from the text.
 */
package ru.syreno.tv.hd.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import app.content.HdContentDetails;
import content.SeriesDetails;

import app.android.res.ResourceUtilsKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import watchoption.Top10Details;
import watchoption.Charts;

import app.text2.StringUtils;

import ru.syreno.data.model.PriceDetails;
import ru.syreno.tv.utils.FormatUtilsKt;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.tv.utils.TvUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class RatingViews {

    /**
     * The top-250 place is printed when hideTop250 is false, its position is within 1..10 and the
     * secondary chart is not visible. Otherwise the secondary place is printed when its position
     * is within 1..10, the top-250 entry is not visible and the content is not a series. A null
     * hdContentDetails leaves every view untouched.
     */
    public static final void bindPlaceBadges(final HdContentDetails hdContentDetails, final ImageView top250Icon, final ImageView secondaryIcon, final TextView top250PlaceView, final TextView secondaryPlaceView, final boolean hideTop250) {
        if (!(hdContentDetails == null)) {
            boolean isSeries = hdContentDetails instanceof SeriesDetails;
            final Charts charts = hdContentDetails.charts;
            boolean showSecondaryPlace = false;
            // Both place labels are hidden first, so a label shown by an earlier call disappears
            // when neither place qualifies.
            UiUtilsKt.setVisible(top250PlaceView, false);
            UiUtilsKt.setVisible(secondaryPlaceView, false);
            Top10Details top250 = charts == null ? null : charts.getTop250();
            // Icon visibility depends only on each chart's isVisible flag, not on its position.
            // With null charts both icons end up hidden before the early return below.
            UiUtilsKt.setVisible(top250Icon, !hideTop250 && (top250 != null && top250.isVisible()));
            Top10Details secondary = charts == null ? null : charts.getSecondaryChart();
            UiUtilsKt.setVisible(secondaryIcon, (secondary != null && secondary.isVisible()) && !isSeries);
            if (charts == null) {
                return;
            }
            if (!hideTop250) {
                // Kotlin's IntRange is inclusive, so position 10 qualifies and 11 does not. For
                // example, top-250 position 7 with no visible secondary chart prints charts_place
                // formatted with 7.
                kotlin.ranges.IntRange topRange = new kotlin.ranges.IntRange(1, 10);
                Top10Details top250Details = charts.getTop250();
                Integer top250Position = top250Details == null ? null : top250Details.getPosition();
                if (top250Position != null && topRange.contains(top250Position.intValue())) {
                    Top10Details secondaryDetails = charts.getSecondaryChart();
                    if (!(secondaryDetails != null && secondaryDetails.isVisible())) {
                        Resources resources = top250PlaceView.getResources();
                        int i = R.string.charts_place;
                        Object[] formatArgs = new Object[1];
                        Top10Details currentTop250 = charts.getTop250();
                        formatArgs[0] = currentTop250 == null ? null : currentTop250.getPosition();
                        String string = resources.getString(i, formatArgs);
                        UiUtilsKt.setTextOrHide(top250PlaceView, string, null);
                        // The gradient measures the label's current text, so it must come after
                        // setTextOrHide. The return keeps the secondary label hidden.
                        applyTop250Gradient(top250PlaceView);
                        return;
                    }
                }
            }
            kotlin.ranges.IntRange secondaryRange = new kotlin.ranges.IntRange(1, 10);
            Top10Details secondaryDetails = charts.getSecondaryChart();
            Integer secondaryPosition = secondaryDetails == null ? null : secondaryDetails.getPosition();
            if (secondaryPosition != null && secondaryRange.contains(secondaryPosition.intValue())) {
                Top10Details top250Details = charts.getTop250();
                // A visible top-250 entry, or series content, suppresses the secondary place even
                // when its position is in range.
                if (!(top250Details != null && top250Details.isVisible()) && !isSeries) {
                    showSecondaryPlace = true;
                }
                if (showSecondaryPlace) {
                    Resources resources = secondaryPlaceView.getResources();
                    int i = R.string.charts_place;
                    Object[] formatArgs = new Object[1];
                    Top10Details currentSecondary = charts.getSecondaryChart();
                    formatArgs[0] = currentSecondary == null ? null : currentSecondary.getPosition();
                    UiUtilsKt.setTextOrHide(secondaryPlaceView, resources.getString(i, formatArgs), null);
                }
            }
        }
    }

    /**
     * A positive rating sets the text color from RatingColors and formats the value with
     * formatOneDecimal. For a null, zero or negative rating the text color is left unchanged, and
     * the text comes from fallback, or is null when fallback is null. Only in that case is
     * fallback invoked.
     */
    public static final void setRatingText(TextView textView, Float rating, Function0<String> fallback) {
        Float positiveRating = rating == null ? null : Float.valueOf(rating.floatValue());
        boolean positive = false;
        if (positiveRating != null) {
            if (positiveRating.floatValue() > 0.0f) {
                positive = true;
            }
        }
        String str = null;
        if (!positive) {
            positiveRating = null;
        }
        if (positiveRating != null) {
            float floatValue = positiveRating.floatValue();
            Context context = textView.getContext();
            // getRatingColor returns a resource id, which is turned into the color value that
            // setTextColor needs.
            textView.setTextColor(ResourceUtilsKt.getColorCompat(context, RatingColors.getRatingColor(floatValue)));
            str = FormatUtilsKt.formatOneDecimal(floatValue);
        }
        if (str == null) {
            str = (fallback == null ? null : fallback.invoke());
        }
        UiUtilsKt.setTextOrHide(textView, str, null);
    }

    /**
     * Uses the same positivity filter as setRatingText, but the grade picks a label background
     * drawable instead of a text color, and there is no fallback. A null, zero or negative rating
     * passes null text and keeps whatever background the view already had.
     */
    public static final void setRatingBackground(TextView textView, Float rating) {
        String str = null;
        Float positiveRating = rating == null ? null : Float.valueOf(rating.floatValue());
        boolean positive = false;
        if (positiveRating != null) {
            if (positiveRating.floatValue() > 0.0f) {
                positive = true;
            }
        }
        if (!positive) {
            positiveRating = null;
        }
        if (positiveRating != null) {
            float floatValue = positiveRating.floatValue();
            int background;
            switch (RatingGrade.Companion.fromRating(floatValue)) {
                case POSITIVE:
                    background = R.drawable.bg_label_rating_positive;
                    break;
                case NEUTRAL:
                    background = R.drawable.bg_label_rating_neutral;
                    break;
                case NEGATIVE:
                    background = R.drawable.bg_label_rating_negative;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            textView.setBackgroundResource(background);
            str = FormatUtilsKt.formatOneDecimal(floatValue);
        }
        UiUtilsKt.setTextOrHide(textView, str, null);
    }

    /**
     * Changes only the text: no color, background or fallback. A rating of 0.0f gives the same
     * null text as a missing rating.
     */
    public static final void setFormattedRating(TextView textView, Float rating) {
        Float positiveRating = rating == null ? null : Float.valueOf(rating.floatValue());
        boolean positive = false;
        if (positiveRating != null) {
            if (positiveRating.floatValue() > 0.0f) {
                positive = true;
            }
        }
        if (!positive) {
            positiveRating = null;
        }
        UiUtilsKt.setTextOrHide(textView, positiveRating == null ? null : FormatUtilsKt.formatOneDecimal(positiveRating.floatValue()), null);
    }

    /**
     * Builds the price through TvUtilsKt.buildPriceText and makes the view visible whatever the
     * built text is. With withMinPrefix, the label_price_min_prefix string, a space and the price
     * are appended to a SpannableStringBuilder, which keeps any spans the price text carries.
     */
    public static final void setPriceText(TextView textView, Function1<? super PriceDetails, String> priceFormatter, PriceDetails fullPriceDetails, PriceDetails priceDetails, boolean withMinPrefix, @IntRange(from = 0) int i, @ColorInt int textColor, @ColorInt Integer accentColor) {
        CharSequence price = TvUtilsKt.buildPriceText(priceFormatter, fullPriceDetails, priceDetails, i, textColor, accentColor);
        UiUtilsKt.setVisible(textView, true);
        if (withMinPrefix) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String string = textView.getContext().getString(R.string.label_price_min_prefix);
            price = spannableStringBuilder.append((CharSequence) string).append(" ").append(price);
        }
        textView.setText(price);
    }

    /**
     * Chooses one of four arrangements and hides the views of the others. The options are the
     * plain ratingView with badgeView, the compact chartRatingView with chartBadgeView, the
     * expanded top250Group with badgeView, and the expanded chartsGroup with chartBadgeView.
     * kpRating always supplies the number and userRating the badge. A null hdContentDetails leaves
     * every view untouched.
     */
    public static final void bindRatingBlock(final HdContentDetails hdContentDetails, final TextView chartRatingView, final TextView chartBadgeView, final TextView ratingView, final TextView badgeView, final ViewGroup top250Group, final TextView top250RatingView, final ViewGroup chartsGroup, final TextView chartsRatingView, final boolean expanded) {
        if (!(hdContentDetails == null)) {
            boolean isSeries = hdContentDetails instanceof SeriesDetails;
            Charts charts = hdContentDetails.charts;
            // Series with a hidden top-250 entry use the plain layout.
            boolean chartsLayout = false;
            // chartsLayout requires charts to be present and enabled. A null top-250 entry still
            // qualifies, so a series with no top-250 entry at all uses the charts layout.
            if (charts != null && charts.isEnabled()) {
                Top10Details top250 = charts.getTop250();
                chartsLayout = top250 == null || top250.isVisible() || !isSeries;
            }
            if (chartsLayout) {
                Top10Details top250 = charts.getTop250();
                Top10Details secondary = charts.getSecondaryChart();
                boolean top250Visible = top250 != null && top250.isVisible();
                boolean secondaryVisible = secondary != null && secondary.isVisible();
                // Order matters: a series with both entries visible lands here, with top250Group,
                // rather than in chartsGroup below. Example: expanded, top-250 visible and
                // secondary present but hidden chooses this branch. With a null secondary chart
                // neither expanded branch matches and the compact branch runs.
                if (expanded && top250Visible && ((secondary != null && !secondaryVisible) || (secondaryVisible && isSeries))) {
                    UiUtilsKt.setVisible(ratingView, false);
                    UiUtilsKt.setVisible(chartRatingView, false);
                    UiUtilsKt.setVisible(chartBadgeView, false);
                    UiUtilsKt.setVisible(chartsGroup, false);
                    UiUtilsKt.setVisible(top250Group, true);
                    setFormattedRating(top250RatingView, hdContentDetails.kpRating);
                    setRatingBadge(badgeView, hdContentDetails.userRating, false);
                } else if (expanded && top250Visible && secondaryVisible) {
                    UiUtilsKt.setVisible(ratingView, false);
                    UiUtilsKt.setVisible(chartRatingView, false);
                    UiUtilsKt.setVisible(badgeView, false);
                    UiUtilsKt.setVisible(top250Group, false);
                    UiUtilsKt.setVisible(chartsGroup, true);
                    setFormattedRating(chartsRatingView, hdContentDetails.kpRating);
                    setRatingBadge(chartBadgeView, hdContentDetails.userRating, false);
                } else {
                    UiUtilsKt.setVisible(ratingView, false);
                    UiUtilsKt.setVisible(badgeView, false);
                    UiUtilsKt.setVisible(top250Group, false);
                    UiUtilsKt.setVisible(chartsGroup, false);
                    setRatingText(chartRatingView, hdContentDetails.kpRating, null);
                    setRatingBadge(chartBadgeView, hdContentDetails.userRating, false);
                }
            } else {
                UiUtilsKt.setVisible(chartRatingView, false);
                UiUtilsKt.setVisible(chartBadgeView, false);
                UiUtilsKt.setVisible(top250Group, false);
                UiUtilsKt.setVisible(chartsGroup, false);
                setRatingText(ratingView, hdContentDetails.kpRating, null);
                setRatingBadge(badgeView, hdContentDetails.userRating, false);
            }
            // With no content-rating badge, the rating view and the top-250 group get the extra
            // end margin. Each keeps its own layout params.
            if (hdContentDetails.userRating == null) {
                ViewGroup.LayoutParams layoutParams = ratingView.getLayoutParams();
                // Layout params that are null or not MarginLayoutParams are skipped without error.
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMarginEnd(ratingView.getResources().getDimensionPixelSize(R.dimen.rating_extra_end_spacing));
                    ratingView.setLayoutParams(marginLayoutParams);
                }
                ViewGroup.LayoutParams groupLayoutParams = top250Group.getLayoutParams();
                if (groupLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) groupLayoutParams).setMarginEnd(top250Group.getResources().getDimensionPixelSize(R.dimen.rating_extra_end_spacing));
                    top250Group.setLayoutParams(groupLayoutParams);
                }
            }
        }
    }

    /**
     * Integer version of setRatingBackground. A positive rating picks the grade's drawable, using
     * the _big variant when big is true, and shows the plain integer, so 7 gives "7". A null, zero
     * or negative rating passes null text and keeps the current background.
     */
    public static final void setRatingBadge(TextView textView, Integer rating, boolean big) {
        Integer shown = null;
        Integer positiveRating = rating == null ? null : rating.intValue() > 0 ? Integer.valueOf(rating.intValue()) : null;
        if (positiveRating != null) {
            int intValue = positiveRating.intValue();
            int background;
            switch (RatingGrade.Companion.fromRating(intValue)) {
                case POSITIVE:
                    background = big ? R.drawable.hd_bg_content_rating_positive_big : R.drawable.hd_bg_content_rating_positive;
                    break;
                case NEUTRAL:
                    background = big ? R.drawable.hd_bg_content_rating_neutral_big : R.drawable.hd_bg_content_rating_neutral;
                    break;
                case NEGATIVE:
                    background = big ? R.drawable.hd_bg_content_rating_negative_big : R.drawable.hd_bg_content_rating_negative;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            textView.setBackgroundResource(background);
            shown = rating;
        }
        UiUtilsKt.setTextOrHide(textView, shown == null ? null : String.valueOf(rating.intValue()), null);
    }

    /**
     * Unlike the badge setters, this always sets a background: ui_kit_selector_button when the
     * rating is null, zero or negative, otherwise the selector for the rating's grade, loaded
     * through AppCompatResources with the view's context.
     */
    public static final void setRatingButtonBackground(final View view, final Integer rating) {
        Integer positiveRating = rating == null ? null : rating.intValue() > 0 ? Integer.valueOf(rating.intValue()) : null;
        int i = R.drawable.ui_kit_selector_button;
        if (positiveRating != null) {
            int intValue = positiveRating.intValue();
            switch (RatingGrade.Companion.fromRating(intValue)) {
                case POSITIVE:
                    i = R.drawable.selector_green_button;
                    break;
                case NEUTRAL:
                    i = R.drawable.selector_silver_button;
                    break;
                case NEGATIVE:
                    i = R.drawable.selector_red_button;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        view.setBackground(AppCompatResources.getDrawable(view.getContext(), i));
    }

    /**
     * A positive rating sets three resources matched to its grade, in turn: a text color state
     * list, a left star drawable and a background drawable. fromRating is evaluated once per
     * switch on the same value. A null, zero or negative rating changes none of them and only
     * passes null text.
     */
    public static final void setUserRatingStyle(final TextView textView, final Integer rating) {
        Integer shown = null;
        Integer positiveRating = rating == null ? null : rating.intValue() > 0 ? Integer.valueOf(rating.intValue()) : null;
        if (positiveRating != null) {
            int intValue = positiveRating.intValue();
            Context context = textView.getContext();
            int textColor;
            switch (RatingGrade.Companion.fromRating(intValue)) {
                case POSITIVE:
                    textColor = R.color.selector_user_rating_positive_text;
                    break;
                case NEUTRAL:
                    textColor = R.color.selector_user_rating_neutral_text;
                    break;
                case NEGATIVE:
                    textColor = R.color.selector_user_rating_negative_text;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            textView.setTextColor(ResourceUtilsKt.getColorStateListCompat(context, textColor));
            int star;
            switch (RatingGrade.Companion.fromRating(intValue)) {
                case POSITIVE:
                    star = R.drawable.selector_user_rating_positive_star;
                    break;
                case NEUTRAL:
                    star = R.drawable.selector_user_rating_neutral_star;
                    break;
                case NEGATIVE:
                    star = R.drawable.selector_user_rating_negative_star;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // A resource id of 0 means no drawable, so this call also clears any top, right or
            // bottom compound drawable.
            textView.setCompoundDrawablesWithIntrinsicBounds(star, 0, 0, 0);
            Context backgroundContext = textView.getContext();
            int background;
            switch (RatingGrade.Companion.fromRating(intValue)) {
                case POSITIVE:
                    background = R.drawable.selector_user_rating_positive_text_background;
                    break;
                case NEUTRAL:
                    background = R.drawable.selector_user_rating_neutral_text_background;
                    break;
                case NEGATIVE:
                    background = R.drawable.selector_user_rating_negative_text_background;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            textView.setBackground(AppCompatResources.getDrawable(backgroundContext, background));
            shown = rating;
        }
        UiUtilsKt.setTextOrHide(textView, shown == null ? null : String.valueOf(rating.intValue()), null);
    }

    /**
     * Joins an optional prefix and up to maxCount list items. When prefix is null and the list is
     * null or empty, the builder stays null and null is passed on. A prefix of "" with an empty
     * list passes an empty builder instead.
     */
    public static final void setGenresText(TextView textView, String prefix, final List<String> list, final int maxCount) {
        StringBuilder sb = null;
        if (!(prefix == null && (list == null || list.isEmpty()))) {
            sb = new StringBuilder();
            boolean needsSeparator = true;
            if (prefix != null) {
                sb.append(prefix);
            }
            if (list != null && !list.isEmpty()) {
                final String joined = joinItems(list, maxCount);
                // The separator is skipped when nothing comes before the items. For example,
                // prefix "2020" with ["a","b","c"] and maxCount 2 has joinItems work on "a, b" and
                // appends its result after "2020, ".
                if (sb.length() <= 0) {
                    needsSeparator = false;
                }
                if (needsSeparator) {
                    sb.append(", ");
                }
                sb.append(joined);
            }
        }
        UiUtilsKt.setTextOrHide(textView, sb, null);
    }

    /**
     * Gives the label's text a two-color gradient sized from the current text width, so it must
     * run after the text is set. For text 210 px wide, the gradient runs from x=100 to x=105 and
     * from y=0 to the text size. CLAMP keeps the end colors beyond those points.
     */
    public static final void applyTop250Gradient(TextView textView) {
        float measureText = textView.getPaint().measureText(textView.getText().toString());
        LinearGradient linearGradient = new LinearGradient(measureText / 2.1f, 0.0f, measureText / 2.0f, textView.getTextSize(), new int[]{ContextCompat.getColor(textView.getContext(), R.color.top250_base_text_color), ContextCompat.getColor(textView.getContext(), R.color.top250_dark_text_color)}, (float[]) null, Shader.TileMode.CLAMP);
        // The shader stays on this view's Paint after the call, so it also colors later text on
        // the same view until it is replaced.
        textView.getPaint().setShader(linearGradient);
    }

    /**
     * Takes the first maxCount items, joins them with ", " without prefix or postfix, and passes
     * the result through StringUtils.formatForDisplay. The limit of -1 turns off joinToString's
     * own truncation, so "..." is never added. A negative maxCount makes take throw
     * IllegalArgumentException.
     */
    public static final String joinItems(List<String> list, int maxCount) {
        return StringUtils.formatForDisplay(CollectionsKt.joinToString(CollectionsKt.take(list, maxCount), ", ", "", "", -1, "...", null));
    }
}
