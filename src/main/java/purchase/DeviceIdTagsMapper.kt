package purchase

import io.reactivex.functions.Function

/**
 * Turns the device id's arrival into the request: the tags, which by then hold the id.
 */
class DeviceIdTagsMapper(private val tags: MutableMap<String, Any>) : Function<String, Map<String, Any>> {
    override fun apply(deviceId: String): Map<String, Any> = tags
}
