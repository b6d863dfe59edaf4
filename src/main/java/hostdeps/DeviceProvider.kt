package hostdeps

import com.yandex.media.cyvitec.service.Device

/** This device as the connect client announces it. */
interface DeviceProvider {

    fun device(): Device

    /** Whether this device is the active player at the moment. */
    suspend fun isActive(): Boolean
}
