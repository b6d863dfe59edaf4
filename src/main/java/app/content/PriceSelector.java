/*
 * Picks the price to display for a watching option. The base price comes from the option's price
 * details or its minimum price details, depending on the type. A discount price replaces it when
 * lower.
 */
package app.content;

import ru.syreno.data.model.PriceDetails;
import watchoption.WatchingOption;

public final class PriceSelector {

    public static final PriceDetails selectPrice(WatchingOption watchingOption) {
        PriceDetails selectedPrice;
        PriceDetails discountPrice;

        switch (watchingOption.getType()) {
            case PAID:
                selectedPrice = watchingOption.getPriceDetails();
                break;
            case PAID_MULTIPLE:
                selectedPrice = watchingOption.getMinimumPriceDetails();
                break;
            // Any other option type has no base price, so only a discount can give a result. With
            // neither, the method returns null.
            default:
                selectedPrice = null;
                break;
        }

        discountPrice = watchingOption.getDiscountPriceDetails();

        // a discount price wins when there is no base price or it is lower
        if (discountPrice != null && (selectedPrice == null || discountPrice.compareTo(selectedPrice) < 0)) {
            selectedPrice = discountPrice;
        }

        return selectedPrice;
    }
}
