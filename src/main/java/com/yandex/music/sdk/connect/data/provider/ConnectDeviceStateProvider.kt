/*
 * Describes this device to the connect library as a Device message. The message is built on the
 * first provideDevice call from the app id, the manufacturer and model, the TV flag and the host's
 * canBeActive setting. It is then returned unchanged on every later call.
 */
package com.yandex.music.sdk.connect.data.provider

import android.os.Build
import app.network3.NetworkConfig
import com.yandex.media.cyvitec.service.Device
import com.yandex.media.cyvitec.service.DeviceCapabilities
import com.yandex.media.cyvitec.service.DeviceInfo
import com.yandex.music.sdk.engine.frontend.core.HostMusicSdkConfig
import devicestate.DeviceProvider2

internal class ConnectDeviceStateProvider(
    private val config: HostMusicSdkConfig,
    private val networkConfig: NetworkConfig
) : DeviceProvider2 {

    /**
     * NONE skips locking; the built value is cached, so config changes made after the first
     * provideDevice call are not reflected.
     */
    private val deviceLazy = lazy(LazyThreadSafetyMode.NONE) {
        val builder = Device.newBuilder()
        val id = networkConfig.appId
        // For example, MANUFACTURER "Maker" and MODEL "X1" give the title "Maker X1".
        val title = Build.MANUFACTURER + " " + Build.MODEL
        val type = if (config.isTv) {
            DeviceInfo.DeviceType.ANDROID_TV
        } else {
            DeviceInfo.DeviceType.ANDROID
        }
        val deviceInfo = DeviceInfo.newBuilder().run {
            setDeviceId(id)
            setTitle(title)
            setType(type)
            build()
        }
        val deviceCapabilities = DeviceCapabilities.newBuilder().run {
            setCanBePlayer(config.connect.capabilities.canBeActive)
            build()
        }
        builder.run {
            setInfo(deviceInfo)
            // Volume is always reported as 0.0; no actual volume is read here.
            setVolume(0.0)
            setCapabilities(deviceCapabilities)
            build()
        }
    }

    override fun provideDevice() = deviceLazy.value

    override fun isFallback() = false
}
