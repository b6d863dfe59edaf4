/*
 * Callbacks that record when a gift was given and whether its promo was shown.
 */
package app.gift;

import ru.syreno.domain.gift.GiftType;

public interface GiftStateListener {
    void markPromoShown(GiftType giftType);

    void recordGiftTime(GiftType giftType);

    void resetGiftTime();
}
