/*
 * Aggregates account, subscriptions and plus information into one parcelable value with structural
 * equality. The three parts are written as nested Parcelables and read back in the same order,
 * each with its own type's class loader.
 */
package com.yandex.plus.pay.model

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.api.Account
import com.yandex.plus.pay.api.Plus
import com.yandex.plus.pay.api.Subscriptions

class Status(
    val account: Account,
    val subscriptions: Subscriptions,
    val plus: Plus
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(account, flags)
        dest.writeParcelable(subscriptions, flags)
        dest.writeParcelable(plus, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
            // Every part is required: if any of them reads back as null, the !! throws, so a
            // Status is never built with a part missing.
            return Status(
                account = parcel.readParcelable(Account::class.java.classLoader)!!,
                subscriptions = parcel.readParcelable(Subscriptions::class.java.classLoader)!!,
                plus = parcel.readParcelable(Plus::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other yields a null class here, which never matches, so null is handled without a
        // separate check.
        if (javaClass != other?.javaClass) return false

        other as Status

        if (account != other.account) return false
        if (subscriptions != other.subscriptions) return false
        if (plus != other.plus) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, so equal statuses always produce
        // equal hash codes.
        var result = account.hashCode()
        result = 31 * result + subscriptions.hashCode()
        result = 31 * result + plus.hashCode()
        return result
    }

    override fun toString(): String {
        return "Status(account=$account, subscriptions=$subscriptions, plus=$plus)"
    }
}
