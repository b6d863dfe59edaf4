/*
 * Helpers for TV screens. They pack fragment arguments into Bundles and read player data back, set
 * up WebViews and build activity routes. They also compose spannable text for cash-back
 * promotions, Plus amounts, discount icons and prices. Fragment creation picks a fixed Bundle key
 * from each argument's runtime type, and extractPlayerData reads the same "PLAYER_DATA_KEY" that
 * create writes. The text builders share appendScaledDrawable and buildIconTextSpan, which attach
 * each icon span to the placeholder text and size it to a requested height, then add a
 * non-breaking space and the label.
 */
package ru.syreno.tv.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.webkit.WebSettings
import app.error.PluralsFormatter.getRussianQuantityString
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import androidx.webkit.WebViewCompat
import com.yandex.passport.api.PassportUid
import rw.ResultProvider
import injection.inject
import kotlin.reflect.KClass
import logging.Logger
import navigation.ArgsValue
import text2.toBundle
import player.ui.state.ContinuePlayback
import ru.Marker
import ru.syreno.data.model.DiscountActionType
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.ContentType
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.PromotionDiscount
import ru.syreno.data.model.purchases.Purchase
import ru.syreno.data.model.subscription.PromocodeError
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.gift.GiftAction
import ru.syreno.domain.model.ActionAndCommunicationId
import ru.syreno.domain.model.ChannelInfo
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PlayerSettings
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SportInfo
import ru.syreno.domain.model.playerdata.PlayerData
import ru.syreno.domain.player.VideoPlaybackInfo
import ru.syreno.domain.stat.FilmPlayerStat
import ru.syreno.tv.di.InjectionException
import ru.syreno.zeasn.tv.R
import app.content.DtDeauthorize
import app.content.IsVoteAvailable
import app.content.MovieFlag
import app.content.StartedFromHdCard
import app.content.StartedSkipConfig

/**
 * Text appended under every icon span in this file, so each icon takes two characters of the built
 * string.
 */
private const val PLACEHOLDER = "Wg"

/**
 * Reads what create stored under "PLAYER_DATA_KEY". A null bundle, a missing entry or a value of
 * another type all throw IllegalArgumentException instead of returning null.
 */
fun Bundle?.extractPlayerData(): PlayerData =
    this?.getParcelable<Parcelable>("PLAYER_DATA_KEY") as? PlayerData
        ?: throw IllegalArgumentException(
            "${Intent::class.java.simpleName} must has ${PlayerData::class.java.simpleName} extra by key PLAYER_DATA_KEY"
        )

/**
 * Reading this calls handleBack. The result is true only for a BackHandler fragment whose
 * handleBack returns true, and any other fragment gives false.
 */
val Fragment.isActive: Boolean
    get() = (this as? BackHandler)?.handleBack() ?: false

/**
 * Injection runs only for Marker fragments. An IllegalArgumentException from inject is logged and
 * also passed to the application's ResultProvider when the application context is one, so it does
 * not propagate. Other exception types still propagate.
 */
fun Fragment.injectOrReport(context: Context) {
    if (this is Marker) {
        try {
            inject()
        } catch (ie: IllegalArgumentException) {
            Logger.e(InjectionException(this))
            (context.applicationContext as? ResultProvider)?.result?.logError(ie, null)
        }
    }
}

/**
 * A null package or a null or empty version name gives false, so availability means a current
 * WebView package with a non-empty version name.
 */
fun isWebViewAvailable(context: Context): Boolean {
    val currentWebViewPackage: PackageInfo? = WebViewCompat.getCurrentWebViewPackage(context)
    return !currentWebViewPackage?.versionName.isNullOrEmpty()
}

/**
 * The fragment is built through reflection with its no-argument constructor. Every non-null
 * argument goes under a key chosen by its runtime type, and nulls are skipped. The first matching
 * branch wins, a later argument of the same type overwrites an earlier one, and an unlisted type
 * throws. For example, a FilmId with id "42" plus a MovieFlag with isMovie true gives FILM_ID_KEY
 * "42" and IS_MOVIE_KEY true.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <T : Fragment> Class<T>.create(vararg args: Any?): T =
    args.toList().let { argsList ->
        newInstance().apply {
            arguments = Bundle().apply {
                // A screen-args object replaces all other arguments
                val arg = argsList.firstOrNull { it is ArgsValue } as? Parcelable
                if (arg != null) {
                    putParcelable("SCREEN_ARGS_EXTRA", arg)
                } else {
                    argsList.filterNotNull().forEach { arg ->
                        when (arg) {
                            is StartedSkipConfig -> putBoolean("STARTED_SKIP_CONFIG_KEY", arg.autoSkipIntroActivated)
                            is GiftAction -> putParcelable("GIFT_ACTION_KEY", arg)
                            is ActionAndCommunicationId -> putParcelable("ACTION_AND_COMMUNICATION_ID_KEY", arg)
                            is FilmId -> putString("FILM_ID_KEY", arg.id)
                            is MovieFlag -> putBoolean("IS_MOVIE_KEY", arg.isMovie)
                            is SportInfo -> putParcelable("SPORT_INFO_KEY", arg)
                            is FilmInfo -> putParcelable("FILM_INFO_KEY", arg)
                            is FilmPurchaseOption -> putParcelable("FILM_PURCHASE_OPTION_KEY", arg)
                            is SubscriptionOption -> putParcelable("SUBSCRIPTION_OPTION_KEY", arg)
                            is PromocodeError -> putParcelable("PROMOCODE_ERROR_KEY", arg)
                            is PlayerSettings -> putParcelable("PLAYER_SETTINGS_KEY", arg)
                            is PlayerData -> putParcelable("PLAYER_DATA_KEY", arg)
                            is IsVoteAvailable -> putBoolean("IS_VOTE_AVAILABLE_KEY", arg.isVoteAvailable)
                            is VideoPlaybackInfo -> putParcelable("VIDEO_PLAYBACK_INFO_KEY", arg)
                            is ContinuePlayback -> putBoolean("CONTINUE_PLAYBACK_KEY", arg.continuePlayback)
                            is FilmReferrer -> putParcelable("FILM_REFERRER_KEY", arg)
                            is FromBlock -> putSerializable("FROM_BLOCK_KEY", arg)
                            is PurchasePage -> putSerializable("PURCHASE_PAGE_KEY", arg)
                            is FilmPlayerStat.FilmPlayerReferrer -> putSerializable("FILM_PLAYER_REFERRER_KEY", arg)
                            is Purchase -> putParcelable("PURCHASE_KEY", arg)
                            is ContentType -> putSerializable("CONTENT_TYPE_KEY", arg)
                            is PassportUid -> putBundle("PASSPORT_UID_KEY", arg.toBundle())
                            is DtDeauthorize -> putBoolean("DT_DEAUTHTORIZE_KEY", arg.shouldDtDeauthorize)
                            is StartedFromHdCard -> putString("STARTED_FROM_HD_CARD_KEY", arg.filmId)
                            is ChannelInfo -> putParcelable("CHANNEL_INFO_KEY", arg)
                            else -> throw IllegalArgumentException("Unable to start fragment. Not supported type of argument ${arg::class.java.simpleName}")
                        }
                    }
                }
            }
        }
    }

/**
 * A new fragment of the class whose arguments carry args, as create puts them.
 */
fun <T : Fragment> createFragment(fragmentClass: Class<T>, vararg args: Any?): T = fragmentClass.create(*args)

/**
 * Turns on JavaScript and network and image loading, turns off both caches and every zoom control.
 * The deprecation suppression covers setAppCacheEnabled.
 */
@Suppress("DEPRECATION")
fun WebSettings.init() {
    javaScriptEnabled = true
    blockNetworkLoads = false
    blockNetworkImage = false
    loadsImagesAutomatically = true
    cacheMode = WebSettings.LOAD_NO_CACHE
    setAppCacheEnabled(false)
    builtInZoomControls = false
    displayZoomControls = false
    setSupportZoom(false)
}

/**
 * An empty vararg is passed on as null, not as an empty list.
 */
fun KClass<out Activity>.newActivityRoute(
    flags: Int = 0,
    vararg args: Any?
): StartParams = StartParams(java, flags, args.takeIf { it.isNotEmpty() }?.toList())

/**
 * Output comes only from a CASH_BACK discount that has text. Resolved template parts are copied as
 * is, three literal names are replaced by amounts or the payment-system icon and name, and any
 * other literal is dropped.
 */
fun PromotionDiscount.buildPromotionText(
    context: Context,
    aggregatedDiscount: PromotionDiscount? = null,
    getAmountLabel: (context: Context, qty: String) -> Drawable,
    fromTextSpan: Boolean,
    iconsMap: Map<String, Drawable>?,
    @IntRange(from = 0) iconHeight: Int = 0,
    @StyleRes textAppearance: Int? = null,
    @ColorInt textColor: Int? = null
): CharSequence? {
    val thisBuf = takeIf { it.actionType == DiscountActionType.CASH_BACK} ?: return null
    val textApi = thisBuf.text ?: return null
    return SpannableStringBuilder().apply {
        parseApiTemplate(textApi).forEach { src ->
            when (src) {
                is TextSource.Resolved -> {
                    append(src.text)
                }
                is TextSource.Literal -> {
                    when (src.text) {
                        "plusAmount" -> {
                            // Uses the aggregated discount's amount only when it is a different
                            // object than this one and is itself CASH_BACK, otherwise this
                            // discount's amount. toInt drops any fraction, so 150.9 is shown as
                            // "150".
                            val discount = aggregatedDiscount.takeIf { thatBuf -> thatBuf != thisBuf }
                                ?.takeIf { it.actionType == DiscountActionType.CASH_BACK }?.amount ?: thisBuf.amount
                            appendAmountLabel(fromTextSpan, context, getAmountLabel, iconHeight, textAppearance, textColor, discount.value.toInt().toString())
                        }
                        "plusMastercardAmount" -> {
                            appendAmountLabel(fromTextSpan, context, getAmountLabel, iconHeight, textAppearance, textColor, thisBuf.amount.value.toInt().toString())
                        }
                        "mastercardPaymentSystem" -> {
                            // The icon key is the second icon URL. A null map, a short or null
                            // list or an unmapped URL only skips the icon, while the non-breaking
                            // space and the localized name are still appended.
                            iconsMap?.let { map ->
                                thisBuf.iconUrls
                                    ?.getOrNull(1)
                                    ?.let(map::get)
                                    ?.let { image ->
                                        appendScaledDrawable(image, iconHeight)
                                    }
                            }
                            append("\u00a0").append(context.getString(R.string.payment_system_mastercard))
                        }
                    }
                }
            }
        }
    }
}

fun SpannableStringBuilder.appendAmountLabel(
    fromTextSpan: Boolean,
    context: Context,
    getAmountLabel: (context: Context, qty: String) -> Drawable,
    iconHeight: Int,
    textAppearance: Int?,
    textColor: Int?,
    amount: String
) {
    // True gives icon, space and the amount text, styled over its whole length because the split
    // point equals amount.length. False gives only the amount drawable, with no text.
    when (fromTextSpan) {
        true -> append(buildIconTextSpan(context, getAmountLabel(context, amount), amount, iconHeight, amount.length, textAppearance, textColor))
        else -> appendScaledDrawable(getAmountLabel(context, amount), iconHeight)
    }
}

/**
 * Same as buildPlusAmountText with the drawable's own size and no text styling.
 */
fun buildPlusBalanceText(
    context: Context,
    amount: Int,
    getAmountLabel: (context: Context, qty: String) -> Drawable
): SpannableStringBuilder = buildPlusAmountText(context, amount, getAmountLabel, 0, null, null)

fun buildPlusAmountText(
    context: Context,
    amount: Int,
    getAmountLabel: (context: Context, qty: String) -> Drawable,
    iconHeight: Int,
    @StyleRes textAppearance: Int?,
    @ColorInt textColor: Int?
): SpannableStringBuilder {
    // The label drawable comes from the amount's digits, and the text is built from a template
    // with the Russian plural form of the balance.
    val appearance = getAmountLabel(context, amount.toString())
    val text = context.getString(
        R.string.template_amount_text,
        getRussianQuantityString(context, R.plurals.wallet_balance, amount),
        context.getString(R.string.plus_amount_charged)
    )
    // Styling covers the first amount.toString().length characters of the text, so for 250 the
    // first three characters are styled.
    return buildIconTextSpan(
        context,
        appearance,
        text,
        iconHeight,
        amount.toString().length,
        textAppearance,
        textColor
    )
}

fun SpannableStringBuilder.appendScaledDrawable(
    drawable: Drawable,
    iconHeight: Int
): SpannableStringBuilder = append(PLACEHOLDER, drawable.run {
    // A non-positive iconHeight keeps the intrinsic size. Otherwise the height becomes iconHeight
    // and the width scales by integer math, so 40×20 at height 30 becomes 60×30.
    setBounds(0, 0, if (iconHeight <= 0) intrinsicWidth else intrinsicWidth * iconHeight / intrinsicHeight, if (iconHeight <= 0) intrinsicHeight else iconHeight)
    CenteredImageSpan(this)
}, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

fun buildIconTextSpan(
    context: Context,
    appearance: Drawable,
    text: String,
    iconHeight: Int,
    delimeter: Int,
    @StyleRes textAppearance: Int? = null,
    @ColorInt textColor: Int? = null
): SpannableStringBuilder {
    // The result is icon, non-breaking space, text before delimeter with optional appearance and
    // color, then the rest unstyled. delimeter must lie in 0..text.length or substring throws. For
    // example, "250 points" with 3 styles only "250".
    SpannableStringBuilder()
        .appendScaledDrawable(appearance, iconHeight)
        .append("\u00a0")
        .run {
            if (textAppearance != null || textColor != null) {
                val s2 = SpannableString(text.substring(0, delimeter))
                if (textAppearance != null)
                    FontsKt.applyTextAppearance(s2, context, textAppearance, 0, s2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (textColor != null)
                    s2.setSpan(ForegroundColorSpan(textColor), 0, s2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(s2)
            } else {
                append(text.substring(0, delimeter))
            }
        }
        .append(text.substring(delimeter, text.length))
        .let { builder -> return builder }
}

fun PromotionDiscount.buildDiscountIcons(
    iconsMap: Map<String, Drawable>?,
    isReverse: Boolean,
    @IntRange(from = 0) iconHeight: Int = 0,
    @IntRange(from = 0) startSpace: Int = 0,
    @IntRange(from = 0) endSpace: Int = startSpace
): SpannableStringBuilder? {
    // Drawables follow the order of iconUrls, and URLs missing from the map are dropped. A null
    // map, null URLs or no drawable found gives null.
    val appearanceList = iconUrls
        ?.map { it to iconsMap?.get(it) }
        ?.mapNotNull(Pair<*, Drawable?>::second)
        ?.takeIf(List<*>::isNotEmpty)
        ?: return null

    val spans: List<DrawableSpan>

    return SpannableStringBuilder().apply {
        // In reverse mode every icon but the last gets startSpace and the last gets endSpace, as
        // the fourth argument. Otherwise the first icon gets endSpace and the others get
        // startSpace, as the third argument.
        spans = appearanceList.mapIndexed { ix, drawable ->
            when (isReverse) {
                true -> DrawableSpan(
                    drawable, iconHeight, 0,
                    if (ix < appearanceList.lastIndex) startSpace else endSpace, 0, 0, 52
                )
                else -> DrawableSpan(
                    drawable, iconHeight,
                    if (ix > 0) startSpace else endSpace, 0, 0, 0, 56
                )
            }
        }

        // Each span gets its own placeholder, so n icons add 2n characters.
        spans.forEach { span ->
            append(PLACEHOLDER, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

fun PromotionDiscount.buildDiscountLabel(
    iconsMap: Map<String, Drawable>?,
    @IntRange(from = 0) iconHeight: Int = 0,
    @IntRange(from = 0) startSpace: Int = 0,
    @IntRange(from = 0) endSpace: Int = startSpace,
): CharSequence? {
    // Only a DISCOUNT with text yields a label. Icons in reverse spacing come before the text, and
    // with no icons the bare text is returned.
    val thisBuf = takeIf { it.actionType == DiscountActionType.DISCOUNT } ?: return null
    val text = thisBuf.text ?: return null
    return thisBuf.buildDiscountIcons(iconsMap, isReverse = true, iconHeight, startSpace, endSpace)?.append(text) ?: text
}

fun buildPriceText(
    priceFormatter: (priceDetails: PriceDetails) -> String,
    fullPriceDetails: PriceDetails,
    priceDetails: PriceDetails?,
    @IntRange(from = 0) strokeWidth: Int,
    @ColorInt strokeColor: Int,
    @ColorInt strokeBackground: Int? = null
): CharSequence = when {
    // The pair is shown only when the discounted price compares strictly below the full one, for
    // example the discount first, then a space, then the full price under SlantedUnderlineSpan. A
    // null, equal or higher discounted price shows the full price alone.
    priceDetails != null && priceDetails < fullPriceDetails ->
        SpannableStringBuilder().apply {
            append(priceFormatter(priceDetails))
            append(" ")
            append(
                priceFormatter(fullPriceDetails),
                SlantedUnderlineSpan(strokeWidth, strokeColor, strokeBackground),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    else -> priceFormatter(fullPriceDetails)
}
