/*
 * Static helpers for three concerns. The first picks purchase options and discounts from lists by
 * price. The second routes to the HOME screen from a gift, an action or a deep link intent. The
 * third turns a Throwable into error title and subtitle strings through a ResourceProvider. The
 * price pickers share one scan: filter by monetization model, then keep the element with the
 * smallest PriceDetails. getEffectivePriceDetails substitutes the largest-amount discount's price
 * where one exists. openHomeWithDefaults applies a default mask and then calls openHome.
 */
package app.content2;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import app.android.res.NavigationHelper;
import app.android.res.Navigator;
import app.android.res.Tuple4;
import app.error.ValueHolder;
import app.functions.Function1;
import app.functions.Function2;
import app.presentation.adapter.DelegatingAsyncAdapter;
import app.presentation.adapter.ItemDiffCallback;
import app.sport.SportSelection;
import app.text2.StringUtils;
import app.tv.model.TvProgram;
import app.utils2.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import deeplink.DeepLinkCallback;
import deeplink.DeepLinkHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import retrofit2.HttpException;

import ru.syreno.data.exception.AuthRequiredException;
import ru.syreno.data.exception.FatalApiException;
import ru.syreno.data.exception.NoNetworkConnectionException;
import ru.syreno.data.exception.SystemTimeMayBeInvalidException;
import ru.syreno.data.model.MonetizationModel;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.content.PromotionDiscount;
import ru.syreno.data.model.content.PromotionPaymentSystem;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.model.ActionAndCommunicationId;
import ru.syreno.zeasn.tv.R;
import ru.yandex.video.player.utils.ResourceProvider;

import io.reactivex.Observable;

import showcase.ShowcaseIdBuilder;

public final class ContentUtils {
    /**
     * Bits of i select defaults: 4 drops giftAction, 8 drops actionAndCommunicationId, and 0x10
     * drops deepLinkCallback. The navigator, intent and deepLinkHandler always pass through. For
     * example, i = 0x18 keeps giftAction and nulls the other two optional values.
     */
    public static void openHomeWithDefaults(Navigator navigator, Intent intent, DeepLinkHandler deepLinkHandler, GiftAction giftAction, ActionAndCommunicationId actionAndCommunicationId, DeepLinkCallback deepLinkCallback, int i) {
        GiftAction giftAction2;
        ActionAndCommunicationId actionAndCommunicationId2 = null;
        DeepLinkCallback deepLinkCallback2 = null;
        if ((i & 4) != 0) {
            giftAction2 = null;
        } else {
            giftAction2 = giftAction;
        }
        if ((i & 8) == 0) {
            actionAndCommunicationId2 = actionAndCommunicationId;
        }
        if ((i & 0x10) == 0) {
            deepLinkCallback2 = deepLinkCallback;
        }
        ContentUtils.openHome(navigator, intent, deepLinkHandler, giftAction2, actionAndCommunicationId2, deepLinkCallback2);
    }

    /**
     * Replaces a trailing "orig" with an image size spec via ShowcaseIdBuilder.build(prefix,
     * spec); a string not ending in "orig" is returned unchanged. For example, ".../cover/orig"
     * with spec "300x450" builds from ".../cover/" and "300x450".
     */
    public static final String withImageSizeSpec(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(str2, "imageSizeSpec");
        if (StringUtils.endsWith(str, "orig", false, 2)) {
            // 4 is the length of "orig", so the prefix keeps everything before it, including any
            // trailing slash.
            String prefix = str.substring(0, str.length() - 4);
            Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            str = ShowcaseIdBuilder.build(prefix, str2);
        }
        return str;
    }

    /**
     * The best discount is the one with the largest amount, as chosen by findMaxPriceDiscount.
     */
    public static final PromotionDiscount findBestDiscount(List<PromotionDiscount> list) {
        return findMaxPriceDiscount(list);
    }

    /**
     * Returns the EST option with the lowest effective price, discounted where a discount applies,
     * or null when no option is EST. Ties keep the earlier option, because only a strictly greater
     * current minimum is replaced.
     */
    public static final FilmPurchaseOption findCheapestEstOption(List<FilmPurchaseOption> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList<FilmPurchaseOption> estOptions = new ArrayList<>();
        for (FilmPurchaseOption option : list) {
            if (option.getMonetizationModel() == MonetizationModel.EST) {
                estOptions.add(option);
            }
        }
        // A filtered list that is empty returns null before any price is read. A single option is
        // returned without computing its price.
        Iterator<FilmPurchaseOption> iterator = estOptions.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        FilmPurchaseOption cheapest = iterator.next();
        if (iterator.hasNext()) {
            Comparable minPrice = getEffectivePriceDetails(cheapest);
            do {
                FilmPurchaseOption next = iterator.next();
                Comparable price = getEffectivePriceDetails(next);
                if (minPrice.compareTo(price) > 0) {
                    cheapest = next;
                    minPrice = price;
                }
            } while (iterator.hasNext());
        }
        return cheapest;
    }

    /**
     * Prefers the price of the largest-amount discount. It falls back to the option's own price
     * when there are no discounts, the list is empty, or that discount's price is null. For
     * example, discounts with amounts 100 and 250 make the 250 discount's priceDetails the
     * effective price.
     */
    public static final PriceDetails getEffectivePriceDetails(FilmPurchaseOption filmPurchaseOption) {
        Intrinsics.checkNotNullParameter(filmPurchaseOption, "<this>");
        PriceDetails priceDetails = null;
        List<PromotionDiscount> promotionDiscounts = filmPurchaseOption.getPromotionDiscounts();
        if (promotionDiscounts != null) {
            PromotionDiscount bestDiscount = findBestDiscount(promotionDiscounts);
            if (bestDiscount != null) {
                priceDetails = bestDiscount.getPriceDetails();
            }
        }
        if (priceDetails == null) {
            priceDetails = filmPurchaseOption.getPriceDetails();
        }
        return priceDetails;
    }

    /**
     * Unlike the EST and TVOD pickers, this one compares SVOD options by their own priceDetails
     * and ignores promotion discounts. It returns null when no option is SVOD.
     */
    public static final FilmPurchaseOption findCheapestSvodOption(List<FilmPurchaseOption> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList<FilmPurchaseOption> svodOptions = new ArrayList<>();
        for (FilmPurchaseOption option : list) {
            if (option.getMonetizationModel() == MonetizationModel.SVOD) {
                svodOptions.add(option);
            }
        }
        Iterator<FilmPurchaseOption> iterator = svodOptions.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        FilmPurchaseOption cheapest = iterator.next();
        if (iterator.hasNext()) {
            Comparable minPrice = cheapest.getPriceDetails();
            do {
                FilmPurchaseOption next = iterator.next();
                Comparable price = next.getPriceDetails();
                if (minPrice.compareTo(price) > 0) {
                    cheapest = next;
                    minPrice = price;
                }
            } while (iterator.hasNext());
        }
        return cheapest;
    }

    /**
     * Uses the same scan as findCheapestEstOption, restricted to TVOD options and compared by
     * effective price.
     */
    public static final FilmPurchaseOption findCheapestTvodOption(List<FilmPurchaseOption> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList<FilmPurchaseOption> tvodOptions = new ArrayList<>();
        for (FilmPurchaseOption option : list) {
            if (option.getMonetizationModel() == MonetizationModel.TVOD) {
                tvodOptions.add(option);
            }
        }
        Iterator<FilmPurchaseOption> iterator = tvodOptions.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        FilmPurchaseOption cheapest = iterator.next();
        if (iterator.hasNext()) {
            Comparable minPrice = getEffectivePriceDetails(cheapest);
            do {
                FilmPurchaseOption next = iterator.next();
                Comparable price = getEffectivePriceDetails(next);
                if (minPrice.compareTo(price) > 0) {
                    cheapest = next;
                    minPrice = price;
                }
            } while (iterator.hasNext());
        }
        return cheapest;
    }

    public static final SportSelection.TeamSelection getFirstOfPair(Pair<SportSelection.TeamSelection, ? extends Drawable> pair) {
        return pair.getFirst();
    }

    public static final TvProgram getFirstProgram(Pair<TvProgram, TvProgram> pair) {
        return pair.getFirst();
    }

    /**
     * Reads item0 of a four-element tuple; the three Drawable items are not used.
     */
    public static final SportItem.Event.Announce getFirstOfTriple(Tuple4<SportItem.Event.Announce, Drawable, Drawable, Drawable> triple) {
        Intrinsics.checkNotNullParameter(triple, "<this>");
        return triple.item0;
    }

    /**
     * Navigates to HOME by one of three routes. With a gift action or an action id, HOME opens
     * with both as arguments and the intent attached. Otherwise a non-null intent goes to the deep
     * link handler, and HOME opens with no arguments only if the handler returns false. With none
     * of these, HOME opens with no arguments.
     */
    public static final void openHome(
            Navigator navigator,
            Intent intent,
            DeepLinkHandler deepLinkHandler,
            GiftAction giftAction,
            ActionAndCommunicationId actionAndCommunicationId,
            DeepLinkCallback deepLinkCallback) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        Intrinsics.checkNotNullParameter(deepLinkHandler, "deepLinkHandler");
        // Either value being non-null is enough; the other may still be null inside the arguments
        // array.
        if (!(giftAction == null && actionAndCommunicationId == null)) {
            final Object[] arguments = new Object[]{giftAction, actionAndCommunicationId};
            final String screenName = "HOME";
            NavigationHelper.navigate(navigator, screenName, true, false, 0, null, intent, arguments);
        } else if (intent != null) {
            // When the handler returns true, this method performs no navigation itself.
            if (!deepLinkHandler.handle(navigator, true, 0, intent, deepLinkCallback)) {
                final String screenName2 = "HOME";
                final Object[] arguments2 = new Object[0];
                NavigationHelper.navigate(navigator, screenName2, true, false, 0, null, null, arguments2);
            }
        } else {
            final String screenName3 = "HOME";
            final Object[] arguments3 = new Object[0];
            NavigationHelper.navigate(navigator, screenName3, true, false, 0, null, null, arguments3);
        }
    }

    /**
     * Linear search that returns the first discount whose reason's payment system is ANY, or null
     * if none matches. getReason() is dereferenced on every element visited.
     */
    public static final PromotionDiscount findFirstAnyPaymentDiscount(List<PromotionDiscount> list) {
        PromotionDiscount discount;
        Iterator<PromotionDiscount> iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                discount = null;
                break;
            }
            discount = iterator.next();
            if (discount.getReason().getPaymentSystem() == PromotionPaymentSystem.ANY) {
                break;
            }
        }
        return discount;
    }

    /**
     * Returns the discount with the largest amount, the first one on ties, or null for an empty
     * list. For example, amounts 50, 200, 200 return the first 200 discount, because replacement
     * needs compareTo < 0.
     */
    public static final PromotionDiscount findMaxPriceDiscount(List<PromotionDiscount> list) {
        PromotionDiscount next;
        Iterator<PromotionDiscount> iterator = list.iterator();
        if (!iterator.hasNext()) {
            next = null;
        } else {
            next = iterator.next();
            if (iterator.hasNext()) {
                PriceDetails priceDetails = next.getAmount();
                do {
                    PromotionDiscount next2 = iterator.next();
                    PriceDetails priceDetails2 = next2.getAmount();
                    if (priceDetails.compareTo(priceDetails2) < 0) {
                        next = next2;
                        priceDetails = priceDetails2;
                    }
                } while (iterator.hasNext());
            }
        }
        return next;
    }

    /**
     * Wraps the adapter so that list diffing uses the given function as the item-equality test
     * inside ItemDiffCallback.
     */
    public static final <VH extends RecyclerView.ViewHolder> DelegatingAsyncAdapter<Object, VH> createDiffAdapter(
            RecyclerView.Adapter<VH> adapter,
            Function2<Object, Object, Boolean> function2) {
        Intrinsics.checkNotNullParameter(function2, "equals");
        ItemDiffCallback itemDiffCallback = new ItemDiffCallback<>(function2);
        return new DelegatingAsyncAdapter(adapter, itemDiffCallback, null, 4);
    }

    /**
     * SystemTimeMayBeInvalidException gets the check-system-time subtitle. FatalApiException and
     * AuthRequiredException return null. Every other Throwable gets the refresh subtitle.
     */
    public static final String getErrorSubtitle(Throwable th, ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        if (th instanceof SystemTimeMayBeInvalidException) {
            return resourceProvider.getString(R.string.error_check_system_time_subtitle);
        } else if (th instanceof FatalApiException ? true : th instanceof AuthRequiredException) {
            return null;
        } else {
            return resourceProvider.getString(R.string.error_refresh_subtitle);
        }
    }

    /**
     * Checks types in order, and the first match wins. No network comes first, then HTTP, whose
     * status code fills the template (503 yields a title with 503). Then come fatal API and
     * invalid system time (the SSL connection title), with server unavailable for anything else.
     */
    public static final String getErrorTitle(Throwable th, ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        if (th instanceof NoNetworkConnectionException) {
            return resourceProvider.getString(R.string.error_connection_title);
        } else if (th instanceof HttpException) {
            return resourceProvider.getString(R.string.error_server_code_title_template, Integer.valueOf(((HttpException) th).code()));
        } else if (th instanceof FatalApiException) {
            return resourceProvider.getString(R.string.error_come_back_later_title);
        } else if (th instanceof SystemTimeMayBeInvalidException) {
            return resourceProvider.getString(R.string.error_ssl_connection_title);
        } else {
            return resourceProvider.getString(R.string.error_server_unavailable_title);
        }
    }
}
