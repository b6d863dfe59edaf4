/*
 * Holds a user's subscriptions grouped by kind and carries them across Android parcels.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: two typed
 * lists, two nullable parcelables, a typed list, another nullable parcelable, then a boolean.
 * Collections are written as lists and come back as ArrayLists, so their original Collection
 * implementation is not kept across a round trip.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable
import parcels.readBooleanStrict
import parcels.writeBooleanStrict

data class Subscriptions(
    val autoRenewableSubscriptions: Collection<AutoRenewableSubscription>,
    val familyAutoRenewableSubscriptions: Collection<AutoRenewableSubscription>,
    val nonAutoRenewableSubscription: NonAutoRenewableSubscription?,
    val nonAutoRenewableRemainderSubscription: NonAutoRenewableRemainderSubscription?,
    val operatorSubscriptions: Collection<OperatorSubscription>,
    val phonishSubscription: PhonishSubscription?,
    val hadAnySubscription: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeTypedList takes a List, so each Collection is copied with toList before writing.
        parcel.writeTypedList(autoRenewableSubscriptions.toList())
        parcel.writeTypedList(familyAutoRenewableSubscriptions.toList())
        // writeParcelable stores the object's class name, which lets a null value round-trip and
        // lets the reader build the right subclass.
        parcel.writeParcelable(nonAutoRenewableSubscription, flags)
        parcel.writeParcelable(nonAutoRenewableRemainderSubscription, flags)
        parcel.writeTypedList(operatorSubscriptions.toList())
        parcel.writeParcelable(phonishSubscription, flags)
        parcel.writeBooleanStrict(hadAnySubscription)
    }

    companion object CREATOR : Parcelable.Creator<Subscriptions> {
        /**
         * Reads must follow the exact order of writeToParcel. The !! holds because the writer
         * always passes a non-null list, even an empty one.
         */
        override fun createFromParcel(parcel: Parcel): Subscriptions = Subscriptions(
            autoRenewableSubscriptions = parcel.createTypedArrayList(AutoRenewableSubscription.CREATOR)!!,
            familyAutoRenewableSubscriptions = parcel.createTypedArrayList(AutoRenewableSubscription.CREATOR)!!,
            nonAutoRenewableSubscription = parcel.readParcelable(Subscription::class.java.classLoader),
            nonAutoRenewableRemainderSubscription = parcel.readParcelable(Subscription::class.java.classLoader),
            operatorSubscriptions = parcel.createTypedArrayList(OperatorSubscription.CREATOR)!!,
            phonishSubscription = parcel.readParcelable(Subscription::class.java.classLoader),
            hadAnySubscription = parcel.readBooleanStrict()
        )

        override fun newArray(size: Int): Array<Subscriptions?> = arrayOfNulls(size)
    }
}
