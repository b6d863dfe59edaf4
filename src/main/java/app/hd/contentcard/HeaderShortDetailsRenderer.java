/*
 * Fills a short-details container with one freshly inflated line for a content header: genres,
 * season count or duration, first country, age limit, three feature labels, and the rating and
 * place blocks. Views the line must have are checked with Intrinsics and fail the render if
 * absent, while optional ones are null-checked and skipped. The withRatings flag chosen at
 * construction is passed to both RatingViews binders together with the views already looked up.
 */
package app.hd.contentcard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.content.HdContentDetails;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.model.HdContentFeature;
import ru.syreno.tv.hd.utils.RatingViews;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class HeaderShortDetailsRenderer implements ShortDetailsRenderer {
    public final boolean withRatings;

    public HeaderShortDetailsRenderer(final boolean withRatings) {
        this.withRatings = withRatings;
    }

    @Override
    public void render(final ViewGroup container, final HdContentDetails header) {
        Intrinsics.checkNotNullParameter(header, "header");
        // Clearing first means each render replaces the previous line instead of stacking another
        // one, so render can be called again for a new header.
        container.removeAllViews();
        // The true argument attaches the line to the container, and the lookups below search from
        // whatever view this call returns.
        final View it = UiUtilsKt.inflateLayout(container, R.layout.hd_layout_content_card_short_details_line, true);
        // These four are fetched unchecked; the two texts are verified just before their
        // gradients, and the two containers only right before bindRatingBlock.
        final ViewGroup kpRatingTop250Container = (ViewGroup) it.findViewById(R.id.kpRatingTop250Container);
        final TextView kpRatingTop250Text = (TextView) it.findViewById(R.id.kpRatingTop250Text);
        final ViewGroup kpRatingTop250BigContainer = (ViewGroup) it.findViewById(R.id.kpRatingTop250BigContainer);
        final TextView kpRatingTop250BigText = (TextView) it.findViewById(R.id.kpRatingTop250BigText);
        final TextView kpRatingBigText = (TextView) it.findViewById(R.id.kpRatingBigText);
        // checkNotNullExpressionValue throws when the layout lacks the id, so a missing required
        // view stops the render with that id in the message.
        Intrinsics.checkNotNullExpressionValue(kpRatingBigText, "it.findViewById(R.id.kpRatingBigText)");
        final TextView userRatingBigText = (TextView) it.findViewById(R.id.userRatingBigText);
        Intrinsics.checkNotNullExpressionValue(userRatingBigText, "it.findViewById(R.id.userRatingBigText)");
        final TextView kpRatingText = (TextView) it.findViewById(R.id.kpRatingText);
        Intrinsics.checkNotNullExpressionValue(kpRatingText, "it.findViewById(R.id.kpRatingText)");
        final TextView userRatingText = (TextView) it.findViewById(R.id.userRatingText);
        Intrinsics.checkNotNullExpressionValue(userRatingText, "it.findViewById(R.id.userRatingText)");
        final ImageView top250LogoImage = (ImageView) it.findViewById(R.id.top250LogoImage);
        Intrinsics.checkNotNullExpressionValue(top250LogoImage, "it.findViewById(R.id.top250LogoImage)");
        final ImageView top10LogoImage = (ImageView) it.findViewById(R.id.top10LogoImage);
        Intrinsics.checkNotNullExpressionValue(top10LogoImage, "it.findViewById(R.id.top10LogoImage)");
        final TextView top250PlaceText = (TextView) it.findViewById(R.id.top250PlaceText);
        Intrinsics.checkNotNullExpressionValue(top250PlaceText, "it.findViewById(R.id.top250PlaceText)");
        final TextView top10PlaceText = (TextView) it.findViewById(R.id.top10PlaceText);
        Intrinsics.checkNotNullExpressionValue(top10PlaceText, "it.findViewById(R.id.top10PlaceText)");
        Intrinsics.checkNotNullExpressionValue(kpRatingTop250Text, "kpRatingTop250Text");
        // Both top-250 texts get their gradient before any rating values are bound.
        RatingViews.applyTop250Gradient(kpRatingTop250Text);
        Intrinsics.checkNotNullExpressionValue(kpRatingTop250BigText, "kpRatingTop250BigText");
        RatingViews.applyTop250Gradient(kpRatingTop250BigText);
        final TextView yearsAndGenresText = (TextView) it.findViewById(R.id.yearsAndGenresText);
        // Optional views like this one are skipped when the layout has no such id, leaving the
        // line without that piece.
        if (yearsAndGenresText != null) {
            RatingViews.setGenresText(yearsAndGenresText, header.originalTitle, header.genres, 2);
        }
        final TextView durationOrSeasonsCountText = (TextView) it.findViewById(R.id.durationOrSeasonsCountText);
        if (durationOrSeasonsCountText != null) {
            final Context context = it.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            // Seasons text wins, and only when it is null does the duration text take its place,
            // so this one view shows either value and never both.
            String seasonsText = header.seasonsText(context);
            if (seasonsText == null) {
                final Context context2 = it.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "it.context");
                seasonsText = header.durationText(context2);
            }
            // The identity mapper hands the chosen string through unchanged.
            UiUtilsKt.setTextOrHide(durationOrSeasonsCountText, seasonsText, t -> t);
        }
        final TextView countriesText = (TextView) it.findViewById(R.id.countriesText);
        if (countriesText != null) {
            // A null countries list passes null for the text.
            final List<String> countries = header.countries;
            // firstOrNull also yields null for an empty list, and when there are several countries
            // only the first is shown.
            UiUtilsKt.setTextOrHide(countriesText, countries == null ? null : (String) CollectionsKt.firstOrNull(countries), t -> t);
        }
        final TextView ageRestrictionText = (TextView) it.findViewById(R.id.ageRestrictionText);
        if (ageRestrictionText != null) {
            final Context context = it.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            UiUtilsKt.setTextOrHide(ageRestrictionText, header.ageRestrictionText(context), t -> t);
        }
        final View uhdLabel = it.findViewById(R.id.uhdLabel);
        if (uhdLabel != null) {
            // Each feature label is visible exactly when header.features contains its feature, so
            // a header with no features shows none of the three.
            UiUtilsKt.setVisible(uhdLabel, header.features.contains(HdContentFeature.UHD));
        }
        final View hdrLabel = it.findViewById(R.id.hdrLabel);
        if (hdrLabel != null) {
            UiUtilsKt.setVisible(hdrLabel, header.features.contains(HdContentFeature.HDR));
        }
        final View dolbyDigitalLabel = it.findViewById(R.id.dolbyDigitalLabel);
        if (dolbyDigitalLabel != null) {
            UiUtilsKt.setVisible(dolbyDigitalLabel, header.features.contains(HdContentFeature.DOLBY_DIGITAL));
        }
        Intrinsics.checkNotNullExpressionValue(kpRatingTop250Container, "kpRatingTop250Container");
        Intrinsics.checkNotNullExpressionValue(kpRatingTop250BigContainer, "kpRatingTop250BigContainer");
        RatingViews.bindRatingBlock(header, kpRatingBigText, userRatingBigText, kpRatingText, userRatingText, kpRatingTop250Container, kpRatingTop250Text, kpRatingTop250BigContainer, kpRatingTop250BigText, withRatings);
        // Place badges are bound after the rating block, using the same withRatings flag.
        RatingViews.bindPlaceBadges(header, top250LogoImage, top10LogoImage, top250PlaceText, top10PlaceText, withRatings);
    }
}
