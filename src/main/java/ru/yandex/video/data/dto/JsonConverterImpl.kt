/*
 * Implements JsonConverter by sending both directions through one Gson instance, configured once
 * when the converter is built.
 */
package ru.yandex.video.data.dto

import com.google.gson.GsonBuilder
import app.gson.ObjectMapAdapterFactory

import java.lang.reflect.Type

import ru.yandex.video.player.utils.JsonConverter

class JsonConverterImpl : JsonConverter {

    private val gson = GsonBuilder()
            .registerTypeAdapterFactory(ObjectMapAdapterFactory())
            .disableHtmlEscaping()
            .create()

    override fun <T> from(json: String, type: Type): T? = gson.fromJson(json, type)

    override fun <T> to(model: T): String = gson.toJson(model)
}
