package ru.syreno.tv.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.IntRange
import ru.syreno.data.model.content.PromotionDiscount

/**
 * buildPromotionText with no text style: baseDiscount is the aggregated discount, the cash-back
 * amount is drawn by getCashbackLabelDrawable (as a styled text span when withEstBadge is set) and
 * the discount icons are scaled to discountBadgeSize.
 */
fun PromotionDiscount.buildPromotionTextWithDefaults(
    context: Context,
    baseDiscount: PromotionDiscount? = null,
    getCashbackLabelDrawable: (context: Context, qty: String) -> Drawable,
    withEstBadge: Boolean = false,
    discountIcons: Map<String, Drawable>? = null,
    @IntRange(from = 0) discountBadgeSize: Int = 0
): CharSequence? = buildPromotionText(
    context,
    baseDiscount,
    getCashbackLabelDrawable,
    withEstBadge,
    discountIcons,
    discountBadgeSize
)
