/*
 * Writes a titled gift action to a parcel: first the base gift fields from ValidGiftParcel, then
 * its title, offer text and offer subtext, in that order.
 */
package app.gift;

import android.os.Parcel;

import androidx.annotation.CallSuper;

import ru.syreno.domain.gift.TitledGiftAction;

public final class TitledGiftParcel {
    @CallSuper
    public static void writeToParcel(final TitledGiftAction giftAction, final Parcel parcel, final int flags) {
        ValidGiftParcel.writeToParcel(giftAction, parcel, flags);
        parcel.writeString(giftAction.getTitle());
        parcel.writeString(giftAction.getOfferText());
        parcel.writeString(giftAction.getOfferSubtext());
    }
}
