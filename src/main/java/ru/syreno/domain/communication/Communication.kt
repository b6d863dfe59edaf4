/*
 * Holds a communication's id, NPS or NOTIFICATION type and config, and makes it Parcelable.
 * writeToParcel stores id, type, then config, and CREATOR reads them back in that same order. The
 * enum type writes its constant name, which CommunicationTypeCreator turns back into a constant
 * with valueOf.
 */
package ru.syreno.domain.communication

import android.os.Parcel
import android.os.Parcelable
import host.ParcelUtils
import ru.syreno.data.model.promotions.Config

data class Communication(
        val id: String,
        val type: CommunicationType,
        val config: Config
) : Parcelable {
    enum class CommunicationType : Parcelable {
        NPS, NOTIFICATION;

        override fun describeContents(): Int = 0

        /**
         * Only the name is written, so valueOf throws IllegalArgumentException if a parcel holds a
         * name with no matching constant.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CommunicationType> = CommunicationTypeCreator()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeParcelable(type, flags)
        out.writeParcelable(config, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Communication> = object : Parcelable.Creator<Communication> {
            // The read order must match writeToParcel, and the !! calls throw NullPointerException
            // if the id or type was read as null.
            override fun createFromParcel(source: Parcel): Communication =
                    Communication(
                            source.readString()!!,
                            source.readParcelable<CommunicationType>(CommunicationType::class.java.classLoader)!!,
                            ParcelUtils.readParcelable(Config::class.java, source)
                    )

            override fun newArray(size: Int): Array<Communication?> = arrayOfNulls(size)
        }
    }
}

private class CommunicationTypeCreator : Parcelable.Creator<Communication.CommunicationType> {
    override fun createFromParcel(parcel: Parcel): Communication.CommunicationType =
            Communication.CommunicationType.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<Communication.CommunicationType?> = arrayOfNulls(size)
}
