package devicestate

import com.yandex.media.cyvitec.service.Device

/** This device as the connect state announces it. */
interface DeviceProvider2 {

    fun provideDevice(): Device

    /** Whether the device stands in only until a real one is known. */
    fun isFallback(): Boolean
}
