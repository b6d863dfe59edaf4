/*
 * Carries the current user id and its experiment list across IPC as a Parcelable; the Parcel
 * constructor reads the id and then the list, mirroring writeToParcel, and CREATOR only delegates
 * to that constructor.
 */
package com.yandex.music.sdk.experiments.ipc

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.experiments.SdkExperimentInfo

internal class ExperimentsParcelable : Parcelable {
    val currentUserId: String
    val experiments: List<SdkExperimentInfo>

    constructor(currentUserId: String, experiments: List<SdkExperimentInfo>) {
        this.currentUserId = currentUserId
        this.experiments = experiments
    }

    constructor(source: Parcel) {
        currentUserId = source.readString()!!
        val tempList = ArrayList<SdkExperimentInfo>()
        // readList fills tempList and needs a class loader that can find SdkExperimentInfo's
        // CREATOR; this class's own loader is passed for that.
        source.readList(tempList, this::class.java.classLoader)
        experiments = tempList
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(currentUserId)
            // writeList stores each element together with its class name, which lets readList
            // rebuild the SdkExperimentInfo items.
            writeList(experiments)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperimentsParcelable> =
            object : Parcelable.Creator<ExperimentsParcelable> {
                override fun createFromParcel(source: Parcel): ExperimentsParcelable {
                    return ExperimentsParcelable(source)
                }

                override fun newArray(size: Int): Array<ExperimentsParcelable?> = arrayOfNulls(size)
            }
    }
}
