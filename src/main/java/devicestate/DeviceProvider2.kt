package devicestate

import com.yandex.media.cyvitec.service.Device
import hostdeps.DeviceProvider

/** This device as the connect state announces it; the connect client reads it as a [DeviceProvider]. */
interface DeviceProvider2 : DeviceProvider {

    fun provideDevice(): Device

    /** Whether the device announces itself as the active player when the state is first sent. */
    fun isFallback(): Boolean

    override fun device(): Device = provideDevice()

    override suspend fun isActive(): Boolean = isFallback()
}
