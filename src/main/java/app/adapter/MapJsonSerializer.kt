/*
 * Builds a flat Gson JSON object from a ParamsRequest's params map: numbers, strings and booleans
 * keep their JSON types, null entries are left out, and any other value is written as its
 * toString() text.
 */
package app.adapter

import java.lang.reflect.Type
import request.ParamsRequest

class MapJsonSerializer : com.google.gson.JsonSerializer<Any> {
    override fun serialize(src: Any?, typeOfSrc: Type, context: com.google.gson.JsonSerializationContext): com.google.gson.JsonElement {
        // The serializer must be registered only for ParamsRequest, because this cast throws for
        // any other type.
        val requestParams = src as ParamsRequest

        return com.google.gson.JsonObject().also { json ->
            requestParams.params.forEach { (key, value) ->
                when (value) {
                    is Number -> json.addProperty(key, value)
                    is String -> json.addProperty(key, value)
                    is Boolean -> json.addProperty(key, value)
                    null -> { }
                    else -> json.addProperty(key, value.toString())
                }
            }
        }
    }
}
