/*
 * Holds the host application's settings for the music SDK and moves them through a Parcel.
 * writeToParcel and CREATOR share one field sequence that must stay aligned. The sequence is three
 * strings, the connect and queue-sync configs as nested parcelables, and five booleans. Then come
 * two nullable strings and three more booleans. toString gives a multi-line summary that leaves
 * out secretKey, baseUrl and isTv.
 */
package com.yandex.music.sdk.engine.frontend.core

import android.os.Parcel
import android.os.Parcelable

public class HostMusicSdkConfig(
    val hostName: String,
    val hostVersion: String,
    val secretKey: String,
    val connect: HostConnectConfig,
    val queueSync: HostQueueSyncConfig,
    val shuffleMemoryEnabled: Boolean,

    val forAlice: Boolean,
    val forNavi: Boolean,
    val forKinopoisk: Boolean,
    val forTaxi: Boolean,

    val baseUrl: String?,
    val forceLanguageCode: String?,
    val autoFlowEnabled: Boolean,
    val explicitForbiddenByDefault: Boolean,
    val isTv: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * trimMargin removes each line's text up to and including the leading '|'. The result starts
     * with "HostMusicSdkConfig {", and field lines keep four spaces of indent.
     */
    override fun toString(): String = """|HostMusicSdkConfig {
                  |    host: $hostName/$hostVersion
                  |    connect: $connect
                  |    queuesTracking: $queueSync 
                  |    shuffleMemory: $shuffleMemoryEnabled
                  |    special(navi=$forNavi, alice=$forAlice, kp=$forKinopoisk, taxi=$forTaxi)
                  |    forceLanguageCode: $forceLanguageCode
                  |    autoFlowEnabled: $autoFlowEnabled
                  |    explicitForbiddenByDefault: $explicitForbiddenByDefault
                  |}""".trimMargin()

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(hostName)
        writeString(hostVersion)
        writeString(secretKey)
        // Each nested config writes its own fields through its writeToParcel, and the stored class
        // name lets CREATOR find the matching creator.
        writeParcelable(connect, flags)
        writeParcelable(queueSync, flags)
        writeBoolean(shuffleMemoryEnabled)
        writeBoolean(forAlice)
        writeBoolean(forNavi)
        writeBoolean(forKinopoisk)
        writeBoolean(forTaxi)
        // writeValue writes a type tag before the value, so a null string comes back from
        // readValue as null.
        writeValue(baseUrl)
        writeValue(forceLanguageCode)
        writeBoolean(autoFlowEnabled)
        writeBoolean(explicitForbiddenByDefault)
        writeBoolean(isTv)
    }

    public companion object CREATOR : Parcelable.Creator<HostMusicSdkConfig> {

        override fun createFromParcel(source: Parcel): HostMusicSdkConfig = with(source) {
            HostMusicSdkConfig(
                /* hostName = */ readString()!!,
                /* hostVersion = */ readString()!!,
                /* secretKey = */ readString()!!,
                /* connect = */ readParcelable(HostConnectConfig::class.java.classLoader)!!,
                /* queueSync = */ readParcelable(HostQueueSyncConfig::class.java.classLoader)!!,
                /* shuffleMemoryEnabled = */ readBoolean(),

                /* forAlice = */ readBoolean(),
                /* forNavi = */ readBoolean(),
                /* forKinopoisk = */ readBoolean(),
                /* forTaxi = */ readBoolean(),

                /* baseUrl = */ readValue(String::class.java.classLoader) as String?,
                /* forceLanguageCode = */ readValue(String::class.java.classLoader) as String?,
                /* autoFlowEnabled = */ readBoolean(),
                /* explicitForbiddenByDefault = */ readBoolean(),
                /* isTv = */ readBoolean()
            )
        }

        override fun newArray(size: Int): Array<HostMusicSdkConfig?> = arrayOfNulls(size)
    }
}
