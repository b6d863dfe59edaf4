/*
 * Carries two queue-sync flags across a Parcel as two booleans. The Parcel constructor reads them
 * in the order writeToParcel writes them, and CREATOR delegates to that constructor, so both must
 * change together.
 */
package com.yandex.music.sdk.engine.frontend.core

import android.os.Parcel
import android.os.Parcelable

public data class HostQueueSyncConfig(
    val enabledPlaybackRecovery: Boolean,
    val enabledFallbackToRadio: Boolean
) : Parcelable {

    constructor(parcel: Parcel) : this(
        enabledPlaybackRecovery = parcel.readBoolean(),
        enabledFallbackToRadio = parcel.readBoolean()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBoolean(enabledPlaybackRecovery)
        dest.writeBoolean(enabledFallbackToRadio)
    }

    public companion object CREATOR : Parcelable.Creator<HostQueueSyncConfig> {
        override fun createFromParcel(source: Parcel): HostQueueSyncConfig {
            return HostQueueSyncConfig(source)
        }

        override fun newArray(size: Int): Array<HostQueueSyncConfig?> = arrayOfNulls(size)
    }
}
