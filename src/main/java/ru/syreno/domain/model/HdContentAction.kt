/*
 * Models the actions offered on a content screen as a sealed hierarchy, so callers can match each
 * kind exhaustively. Every variant exposes a title string resource, an optional icon, an optional
 * hint and a click callback. Purchase variants carry raw price data and a formatter lambda, so
 * text is built only where the price is shown. Status2 groups status-style actions that share a
 * null hint.
 */
package ru.syreno.domain.model

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.android.res.AnnounceText
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.base.IntroPeriod
import ru.syreno.data.model.content.PromotionDiscount
import ru.syreno.zeasn.tv.R

/**
 * Описывает возможное действие над контентом: кнопка "купить", "посмотреть", подписка, подтверждение платежа и т.д.
 */
sealed class HdContentAction {
    /**
     * String resource id for the action's title; every variant supplies one, either through its
     * constructor or as a fixed value.
     */
    abstract val titleRes: Int

    /**
     * Null means the action has no icon; the purchase and Vote variants always return null.
     */
    abstract val iconRes: Int?

    abstract val callback: () -> Unit

    /**
     * Only PurchaseSvod and WaitForPayment carry a non-null hint; every other variant fixes it to
     * null.
     */
    abstract val hint: String?

    data class PurchaseTvodOrEst(
        @StringRes override val titleRes: Int,
        val tvodAndEstBothAvailable: Boolean,
        val price: PriceDetails,
        val discount: PromotionDiscount?,
        val baseDiscount: PromotionDiscount?,
        val discountIcons: Map<String, Drawable>,
        val priceFormatter: (PriceDetails) -> String,
        override val callback: () -> Unit
    ) : HdContentAction() {
        override val iconRes: Int? = null
        override val hint: String? = null
    }

    /**
     * The intro price, intro period, trial days and offer texts are all separate from the main
     * price; none of them replaces it here.
     */
    data class PurchaseSvod(
        @StringRes override val titleRes: Int,
        override val hint: String,
        val price: PriceDetails,
        val introPrice: PriceDetails?,
        val introPeriod: IntroPeriod?,
        val trialDays: Int,
        val offerText: String?,
        val offerSubtext: String?,
        val priceFormatter: (PriceDetails) -> String,
        override val callback: () -> Unit
    ) : HdContentAction() {
        override val iconRes: Int? = null
    }

    /**
     * Only the hint varies, so two instances with the same hint are equal; the empty callback
     * makes the button do nothing while payment is pending.
     */
    data class WaitForPayment(override val hint: String) : HdContentAction() {
        override val titleRes = R.string.hd_content_action_purchase_progress
        override val iconRes = R.drawable.ic_purchase_progress
        override val callback: () -> Unit = {}
    }

    data class Refund(
        @StringRes override val titleRes: Int,
        @DrawableRes override val iconRes: Int,
        override val callback: () -> Unit
    ) : HdContentAction() {
        override val hint: String? = null
    }

    /**
     * Playback details such as progress and duration are all optional and are passed through
     * unchanged.
     */
    data class WatchContent(
        @StringRes override val titleRes: Int,
        @DrawableRes override val iconRes: Int,
        val infoText: String?,
        val importantInfoText: String?,
        val duration: Int?,
        val progress: Int?,
        val remains: String?,
        val episodeNumber: String?,
        val episodeTitle: String?,
        override val callback: () -> Unit
    ) : HdContentAction() {
        override val hint: String? = null
    }

    data class ChooseEpisode(
        @StringRes override val titleRes: Int,
        @DrawableRes override val iconRes: Int,
        override val callback: () -> Unit
    ) : HdContentAction() {
        override val hint: String? = null
    }

    data class WatchTrailer(
        @StringRes override val titleRes: Int,
        @DrawableRes override val iconRes: Int,
        override val callback: () -> Unit
    ) : HdContentAction() {
        override val hint: String? = null
    }

    data class Vote(
        @StringRes override val titleRes: Int,
        override val callback: () -> Unit
    ) : HdContentAction() {

        override val hint: String? = null
        override val iconRes: Int? = null
    }

    data class SetFavorite(
        @StringRes override val titleRes: Int,
        @DrawableRes override val iconRes: Int,
        val announceInfo: AnnounceText?,
        override val callback: () -> Unit
    ) : HdContentAction() {
        override val hint: String? = null
    }

    /**
     * Unlike Refund or ChooseEpisode, these variants accept a nullable icon id.
     */
    sealed class Status2 : HdContentAction() {
        override val hint: String? = null

        data class WatchStatus(
            @StringRes override val titleRes: Int,
            @DrawableRes override val iconRes: Int?,
            override val callback: () -> Unit
        ) : Status2()

        /**
         * A null value is allowed alongside the title and icon.
         */
        data class VoteStatus(
            @StringRes override val titleRes: Int,
            @DrawableRes override val iconRes: Int?,
            val value: Int?,
            override val callback: () -> Unit
        ) : Status2()

        data class NotInterestStatus(
            @StringRes override val titleRes: Int,
            @DrawableRes override val iconRes: Int?,
            override val callback: () -> Unit
        ) : Status2()
    }
}
