/*
 * Turns purchase options into display text and analytics values. It maps monetization models to
 * analytics values, picks subscription titles and subtitles with resource fallbacks, builds price
 * text from the largest promotion discount and returns the Mastercard discount amount. Strings
 * come from the ResourceProvider and prices from the PriceFormatter, both given at construction
 * with the analytics instance.
 */
package app.analytics;

import app.android.res.PriceFormatter;
import app.content2.ContentUtils;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.data.model.DiscountActionType;
import ru.syreno.data.model.MonetizationModel;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.content.PromotionDiscount;
import ru.syreno.data.model.content.PromotionPaymentSystem;
import ru.syreno.zeasn.tv.R;
import ru.yandex.video.player.utils.ResourceProvider;

public final class OfferTextFormatter {
	public final EvgenAnalytics analytics;
	public final ResourceProvider resourceProvider;
	public final PriceFormatter priceFormatter;

	public OfferTextFormatter(EvgenAnalytics evgenAnalytics, ResourceProvider resourceProvider, PriceFormatter priceFormatter) {
		Intrinsics.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
		Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
		Intrinsics.checkNotNullParameter(priceFormatter, "priceFormatter");
		this.analytics = evgenAnalytics;
		this.resourceProvider = resourceProvider;
		this.priceFormatter = priceFormatter;
	}

	/**
	 * A null model gives Unknown, as does any model other than TVOD and EST.
	 */
	public final EvgenAnalytics.TransactionMonetization toTransactionMonetization(MonetizationModel monetizationModel) {
		if (monetizationModel == null) {
			return EvgenAnalytics.TransactionMonetization.Unknown;
		}
		switch (monetizationModel) {
			case TVOD:
				return EvgenAnalytics.TransactionMonetization.TVOD;
			case EST:
				return EvgenAnalytics.TransactionMonetization.EST;
			default:
				return EvgenAnalytics.TransactionMonetization.Unknown;
		}
	}

	/**
	 * With a non-null option that has a name, the name is put into the title template. With a null
	 * option or a null name, the common title is used.
	 */
	public final String getSubscriptionTitle(FilmPurchaseOption filmPurchaseOption) {
		String string;
		String name;
		if (filmPurchaseOption != null && (name = filmPurchaseOption.getName()) != null) {
			string = this.resourceProvider.getString(R.string.hd_episodes_offer_subscription_title_template, new Object[]{name});
		} else {
			string = null;
		}
		if (string != null) {
			return string;
		}
		return this.resourceProvider.getString(R.string.hd_episodes_offer_subscription_common_title);
	}

	/**
	 * Any non-null offerText is returned as it is, even an empty one. Only a null option or a null
	 * offerText falls back to the common subtitle.
	 */
	public final String getSubtitle(FilmPurchaseOption filmPurchaseOption) {
		String offerText;
		if (filmPurchaseOption != null) {
			offerText = filmPurchaseOption.getOfferText();
		} else {
			offerText = null;
		}
		if (offerText != null) {
			return offerText;
		}
		return resourceProvider.getString(R.string.hd_episodes_offer_subscription_common_subtitle);
	}

	/**
	 * filmPurchaseOption must be non-null. The discount kind comes from the discount that
	 * ContentUtils.findMaxPriceDiscount picks. No discount, or an action type other than DISCOUNT
	 * or CASH_BACK, gives the plain formatted price. DISCOUNT wraps the formatted price in a
	 * template, and CASH_BACK gives a cashback title with no price.
	 */
	public final String getPriceText(FilmPurchaseOption filmPurchaseOption) {
		DiscountActionType discountActionType;
		List<PromotionDiscount> promotionDiscounts = filmPurchaseOption.getPromotionDiscounts();
		if (promotionDiscounts != null) {
			PromotionDiscount findMaxPriceDiscount = ContentUtils.findMaxPriceDiscount(promotionDiscounts);
			if (findMaxPriceDiscount != null) {
				discountActionType = findMaxPriceDiscount.getActionType();
			} else {
				discountActionType = null;
			}
		} else {
			discountActionType = null;
		}
		if (discountActionType == null) {
			return this.priceFormatter.invoke(filmPurchaseOption.getPriceDetails());
		}
		switch (discountActionType) {
			case DISCOUNT:
				return this.resourceProvider.getString(R.string.hd_episodes_offer_film_discount_price_template,
						new Object[]{this.priceFormatter.invoke(filmPurchaseOption.getPriceDetails())});
			case CASH_BACK:
				return this.resourceProvider.getString(R.string.hd_episodes_offer_film_title_cashback);
			default:
				return this.priceFormatter.invoke(filmPurchaseOption.getPriceDetails());
		}
	}

	/**
	 * Returns 0.0 when the option, its discount list, a Mastercard discount, its amount or the
	 * amount's value is missing. Only the first Mastercard discount in list order counts.
	 */
	public final double getMastercardDiscountPrice(FilmPurchaseOption filmPurchaseOption) {
		double defaultPrice = 0.0d;
		if (filmPurchaseOption != null) {
			List<PromotionDiscount> promotionDiscounts = filmPurchaseOption.getPromotionDiscounts();
			if (promotionDiscounts != null) {
				// First discount that applies to Mastercard payments
				PromotionDiscount promotionDiscount = null;
				Iterator<PromotionDiscount> iterator = promotionDiscounts.iterator();
				while (iterator.hasNext()) {
					PromotionDiscount next = iterator.next();
					// Each discount must have a reason, because it is dereferenced
					// without a null check.
					if (next.getReason().getPaymentSystem() == PromotionPaymentSystem.MASTERCARD) {
						promotionDiscount = next;
						break;
					}
				}
				if (promotionDiscount == null) {
					return defaultPrice;
				}
				PriceDetails amount = promotionDiscount.getAmount();
				if (amount == null) {
					return defaultPrice;
				}
				BigDecimal value = amount.getValue();
				if (value == null) {
					return defaultPrice;
				}
				// The BigDecimal is turned into a double, so an amount of 150.50 comes back as
				// 150.5 and longer decimals are rounded.
				return value.doubleValue();
			}
		}
		return defaultPrice;
	}
}
