/*
 * Writes a gift action's shared fields to a parcel in a fixed order: background URL, buttons,
 * additional string map, start and end dates as serializables, then the two nullable flags.
 * Whatever reads them back must use the same order.
 */
package app.gift;

import android.os.Parcel;

import androidx.annotation.CallSuper;

import app.utils2.AppHelpers;

import ru.syreno.domain.gift.ValidGiftAction;

public final class ValidGiftParcel {
    @CallSuper
    public static final void writeToParcel(final ValidGiftAction giftAction, final Parcel parcel, final int flags) {
        parcel.writeString(giftAction.getBackgroundUrl());
        parcel.writeTypedList(giftAction.getButtons());
        AppHelpers.writeStringMap(parcel, giftAction.getAdditional());
        parcel.writeSerializable(giftAction.startDateOrNull());
        parcel.writeSerializable(giftAction.getEndDate());
        AppHelpers.writeNullableBoolean(parcel, giftAction.getNewUsersOnly());
        AppHelpers.writeNullableBoolean(parcel, giftAction.getWithoutSubscriptionOnly());
    }
}
