package tags

import io.reactivex.functions.Consumer

/**
 * Writes the device id into the tags under "deviceId", replacing any id already there.
 */
class DeviceIdTagsConsumer(private val tags: MutableMap<String, Any>) : Consumer<String> {
    override fun accept(deviceId: String) {
        tags["deviceId"] = deviceId
    }
}
