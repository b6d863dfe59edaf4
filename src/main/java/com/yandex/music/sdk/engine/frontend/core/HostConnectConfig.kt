package com.yandex.music.sdk.engine.frontend.core

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelled as a redirector parcelable followed by six booleans; writeToParcel and
 * createFromParcel must list the fields in the same order.
 */
public data class HostConnectConfig(
    val redirector: Redirector,
    val logging: Logging,
    val capabilities: Capabilities
): Parcelable {

    data class Redirector(
        val redirectorServiceUrl: String
    ) : Parcelable {

        /**
         * The URL must have been written non-null, or the !! throws when it is read back.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(redirectorServiceUrl)
        }

        public companion object CREATOR : Parcelable.Creator<Redirector> {

            override fun createFromParcel(source: Parcel): Redirector = Redirector(source)

            override fun newArray(size: Int): Array<Redirector?> = arrayOfNulls(size)
        }
    }

    data class Logging(
        val compact: Boolean = false,
        val verbose: Boolean = false
    )

    data class Capabilities(
        val canBeActive: Boolean = true,
        val canBePassive: Boolean = true,
        val forceActiveOnPlay: Boolean = false,
        val foregroundOnly: Boolean = false,
        val alwaysPublish: Boolean = false,
        val canSetActive: Boolean = false
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Capabilities are written before logging, the reverse of the constructor order.
        // createFromParcel reads them in this same order.
        dest.writeParcelable(redirector, flags)
        dest.writeBoolean(capabilities.canBeActive)
        dest.writeBoolean(capabilities.canBePassive)
        dest.writeBoolean(capabilities.forceActiveOnPlay)
        dest.writeBoolean(capabilities.foregroundOnly)
        dest.writeBoolean(capabilities.alwaysPublish)
        dest.writeBoolean(capabilities.canSetActive)
        dest.writeBoolean(logging.compact)
        dest.writeBoolean(logging.verbose)
    }

    public companion object CREATOR : Parcelable.Creator<HostConnectConfig> {

        override fun createFromParcel(source: Parcel): HostConnectConfig {
            return with(source) {
                // Throws if the redirector was written as null.
                val redirector: Redirector = readParcelable(Redirector::class.java.classLoader)!!
                // Logging and Capabilities are not Parcelable, so their flags are written flat and
                // must be read back one by one in the written order.
                val capabilities = Capabilities(
                    /* canBeActive = */ readBoolean(),
                    /* canBePassive = */ readBoolean(),
                    /* forceActiveOnPlay = */ readBoolean(),
                    /* foregroundOnly = */ readBoolean(),
                    /* alwaysPublish = */ readBoolean(),
                    /* canSetActive = */ readBoolean()
                )
                val logging = Logging(
                    /* compact = */ readBoolean(),
                    /* verbose = */ readBoolean()
                )
                HostConnectConfig(
                    redirector = redirector,
                    logging = logging,
                    capabilities = capabilities
                )
            }
        }

        override fun newArray(size: Int): Array<HostConnectConfig?> = arrayOfNulls(size)
    }
}
