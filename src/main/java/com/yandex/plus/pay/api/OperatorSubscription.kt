/*
 * Represents a subscription tagged with SubscriptionType.OPERATOR for the Subscription base class,
 * holding an id, a phone, deactivation instructions and an optional payment regularity. Its fields
 * go out as id, the phone as a nested parcelable, a count with that many instructions, then the
 * optional string, and createFromParcel reads them back in the same order.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

class OperatorSubscription(
    val id: String,
    val phone: Phone,
    val deactivation: Collection<Instruction>,
    val paymentRegularity: String?,
) : Subscription(SubscriptionType.OPERATOR) {

    override fun describeContents() = 0

    /**
     * Only this class's own fields are written; nothing is written for the type passed to the base
     * class, which the reader restores by constructing OperatorSubscription again.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(phone, flags)
        parcel.writeInt(deactivation.size)
        for (instruction in deactivation) {
            parcel.writeParcelable(instruction, 0)
        }
        parcel.writeString(paymentRegularity)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperatorSubscription) return false

        if (id != other.id) return false
        if (phone != other.phone) return false
        if (deactivation != other.deactivation) return false
        if (paymentRegularity != other.paymentRegularity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + deactivation.hashCode()
        result = 31 * result + (paymentRegularity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OperatorSubscription(id=$id, phone=$phone, deactivation=$deactivation, paymentRegularity=$paymentRegularity)"
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<OperatorSubscription> {
            override fun createFromParcel(parcel: Parcel): OperatorSubscription {
                val id = parcel.readString()!!
                // phone must be present; a null marker in the parcel makes the !! throw
                // NullPointerException.
                val phone = parcel.readParcelable<Phone>(Phone::class.java.classLoader)!!
                val deactivationSize = parcel.readInt()
                val deactivation = ArrayList<Instruction>(deactivationSize)
                for (i in 0 until deactivationSize) {
                    deactivation.add(parcel.readParcelable<Instruction>(Instruction::class.java.classLoader)!!)
                }
                return OperatorSubscription(
                    id = id,
                    phone = phone,
                    deactivation = deactivation,
                    paymentRegularity = parcel.readString(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<OperatorSubscription>(size)
        }
    }
}
