/*
 * Binds an announce to three labels of a snippet: a date title, a date subtitle and an origin
 * line. The constructor looks up the labels once and sets the default styles. bind then picks
 * text, text appearance and visibility from the announce's concrete type and the selection type,
 * and calls hideAll when there is no announce. The three style fields are mutable shared state.
 * bind overwrites them for the three listed selection types and keeps the previous values for any
 * other type, so a later bind can reuse styles chosen by an earlier one.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.text2.StringUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

import app.android.res.AnnounceText;
import res.DimensionUtils;

/**
 * Класс группирует представления сниппета информации UI. В зависимости от данных, предоставленных для привязки, сниппет
 * информации может изменяться по стилю и видимым элементам.
 */
public final class InfoSnippetViews {
    /**
     * Label for DateAnnounce.dayText. It is made visible only for date announces.
     */
    public final TextView dateTitleView;
    /**
     * Label made visible for every non-null announce. It shows the month text for dates and the
     * promise text for promises.
     */
    public final TextView dateSubtitleView;
    /**
     * Label for the announce's type text. It is hidden when that text is null or blank.
     */
    public final TextView originView;

    /**
     * Соответствующий стиль [dateTitleView]. По умолчанию: [R.style.HdTextAppearance_Snippets_DateTitle].
     */
    @StyleRes
    @SuppressWarnings("MemberVisibilityCanBePrivate")
    public int dateTitleStyle;

    /**
     * Соответствующий стиль [dateSubtitleView]. По умолчанию: [R.style.HdTextAppearance_Snippets_DateSubtitle].
     */
    @StyleRes
    @SuppressWarnings("MemberVisibilityCanBePrivate")
    public int dateSubtitleStyle;

    /**
     * Соответствующий стиль [originView]. По умолчанию: [R.style.HdTextAppearance_Snippets_Origin].
     */
    @StyleRes
    @SuppressWarnings("MemberVisibilityCanBePrivate")
    public int originStyle;

    public InfoSnippetViews(@NotNull View rootView) {
        // Each lookup throws if the id is absent under rootView, and the cast throws if the view
        // found is not a TextView. A mismatched layout therefore fails at construction rather than
        // at bind time.
        View titleLabel = rootView.findViewById(R.id.dateTitleLabel);
        Intrinsics.checkNotNullExpressionValue(titleLabel, "rootView.findViewById(R.id.dateTitleLabel)");
        dateTitleView = (TextView) titleLabel;
        View subtitleLabel = rootView.findViewById(R.id.dateSubtitleLabel);
        Intrinsics.checkNotNullExpressionValue(subtitleLabel, "rootView.findViewById(R.id.dateSubtitleLabel)");
        dateSubtitleView = (TextView) subtitleLabel;
        View originLabel = rootView.findViewById(R.id.originLabel);
        Intrinsics.checkNotNullExpressionValue(originLabel, "rootView.findViewById(R.id.originLabel)");
        originView = (TextView) originLabel;
        // These defaults equal the regular (non-Original) styles, which bind also picks for
        // ITEM_CONTENT and ITEM_ANNOUNCE.
        dateTitleStyle = R.style.HdTextAppearance_Snippets_DateTitle;
        dateSubtitleStyle = R.style.HdTextAppearance_Snippets_DateSubtitle;
        originStyle = R.style.HdTextAppearance_Snippets_Origin;
    }

    /**
     * Делает все представления в этом классе невидимыми.
     */
    public final void hideAll() {
        // Called by bind when announce is null. It changes only visibility and leaves text and
        // styles as they were.
        UiUtilsKt.setVisibleOrInvisible(dateTitleView, false);
        UiUtilsKt.setVisibleOrInvisible(dateSubtitleView, false);
        UiUtilsKt.setVisibleOrInvisible(originView, false);
    }

    /**
     * Заполняет представления из этого класса анонсом [announce] с типом выбора [selectionType].
     * Если [announce] равен null, все представления становятся невидимыми.
     * В противном случае [dateSubtitleView] видим, [dateTitleView] видим только для [AnnounceText.DateAnnounce],
     * а [originView] видим, если у анонса есть текст типа.
     */
    public final void bind(@Nullable Context context, @Nullable AnnounceText announce, @NotNull SelectionType selectionType) {
        Intrinsics.checkNotNullParameter(selectionType, "selectionType");

        // unit stays null only when announce is null, and that single condition routes to hideAll
        // at the end of the method.
        Unit unit;

        if (announce == null) {
            unit = null;
        } else {
            if (announce instanceof AnnounceText.DateAnnounce) {
                AnnounceText.DateAnnounce dateAnnounce = (AnnounceText.DateAnnounce) announce;

                // The title's text and visibility are set before the style switch.
                // setTextAppearance below then restyles the text already set.
                dateTitleView.setText(dateAnnounce.dayText);
                UiUtilsKt.setVisibleOrInvisible(dateTitleView, true);

                // Any selection type other than the three listed keeps the style fields from the
                // previous bind, or the constructor defaults.
                switch (selectionType) {
                    case ITEM_CONTENT:
                    case ITEM_ANNOUNCE: {
                        dateTitleStyle = R.style.HdTextAppearance_Snippets_DateTitle;
                        dateSubtitleStyle = R.style.HdTextAppearance_Snippets_DateSubtitle;
                        originStyle = R.style.HdTextAppearance_Snippets_Origin;
                        break;
                    }

                    case ITEM_ORIGINAL_ANNOUNCE: {
                        dateTitleStyle = R.style.HdTextAppearance_Snippets_Original_DateTitle;
                        dateSubtitleStyle = R.style.HdTextAppearance_Snippets_Original_DateSubtitle;
                        originStyle = R.style.HdTextAppearance_Snippets_Original_Origin;
                        break;
                    }

                    default:
                        break;
                }

                // Only the title and subtitle appearances are applied here. originStyle is applied
                // later, and only if the type text is shown.
                TextViewCompat.setTextAppearance(dateTitleView, dateTitleStyle);
                TextViewCompat.setTextAppearance(dateSubtitleView, dateSubtitleStyle);

                dateSubtitleView.setText(dateAnnounce.monthText);

            } else if (announce instanceof AnnounceText.PromiseAnnounce) {
                AnnounceText.PromiseAnnounce promiseAnnounce = (AnnounceText.PromiseAnnounce) announce;

                // The promise branch hides the title and leaves dateTitleStyle unchanged.
                UiUtilsKt.setVisibleOrInvisible(dateTitleView, false);

                switch (selectionType) {
                    case ITEM_CONTENT:
                    case ITEM_ANNOUNCE: {
                        // The style depends on the promise text length. More than 6 characters
                        // gives Long, exactly 6 gives Average, and 5 or fewer gives Short. For
                        // example, lengths 7, 6 and 3 give Long, Average and Short.
                        dateSubtitleStyle = promiseAnnounce.promiseText.length() > 6
                                ? R.style.HdTextAppearance_Snippets_PromiseLongSubtitle
                                : (promiseAnnounce.promiseText.length() > 5
                                ? R.style.HdTextAppearance_Snippets_PromiseAverageSubtitle
                                : R.style.HdTextAppearance_Snippets_PromiseShortSubtitle);
                        originStyle = R.style.HdTextAppearance_Snippets_Origin;
                        break;
                    }

                    case ITEM_ORIGINAL_ANNOUNCE: {
                        // Same length thresholds as the branch above, but choosing the Original
                        // style variants.
                        dateSubtitleStyle = promiseAnnounce.promiseText.length() > 6
                                ? R.style.HdTextAppearance_Snippets_Original_PromiseLongSubtitle
                                : (promiseAnnounce.promiseText.length() > 5
                                ? R.style.HdTextAppearance_Snippets_Original_PromiseAverageSubtitle
                                : R.style.HdTextAppearance_Snippets_Original_PromiseShortSubtitle);
                        originStyle = R.style.HdTextAppearance_Snippets_Original_Origin;
                        break;
                    }

                    default:
                        break;
                }

                TextViewCompat.setTextAppearance(dateSubtitleView, dateSubtitleStyle);

                dateSubtitleView.setText(promiseAnnounce.promiseText);
            }

            // Reached for every non-null announce. This includes a subtype matched by neither
            // branch, whose subtitle keeps its previous text and style but is still made visible.
            UiUtilsKt.setVisibleOrInvisible(dateSubtitleView, true);

            // getTypeText is null-checked first, so isBlank only sees a non-null value. Blank or
            // whitespace-only type text hides the origin label.
            if (announce.getTypeText() != null && !StringUtils.isBlank(announce.getTypeText())) {
                // originStyle here may be the value chosen in this call or, for an unlisted
                // selection type, a value left from before.
                TextViewCompat.setTextAppearance(originView, originStyle);
                originView.setText(announce.getTypeText());
                UiUtilsKt.setVisibleOrInvisible(originView, true);
            } else {
                UiUtilsKt.setVisibleOrInvisible(originView, false);
            }

            // Set after every setTextAppearance call in this method, so dark gray overrides any
            // text color the chosen style defines.
            dateSubtitleView.setTextColor(DimensionUtils.getColorCompat(context, R.color.dark_gray));

            unit = Unit.INSTANCE;
        }

        if (unit == null) {
            hideAll();
        }
    }
}
