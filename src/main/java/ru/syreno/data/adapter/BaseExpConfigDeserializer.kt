/*
 * Base for Gson deserializers that turn an experiment id plus its JSON object into an
 * ExpConfigEntry. The setting type is looked up in the registry by id.
 */
package ru.syreno.data.adapter

import app.adapter.ErrorReportingDeserializer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import app.experiments.ExpConfigEntry
import app.experiments.ExpRegistry
import app.experiments.ExpSetting
import kotlin.random.a_2
import app.reporting.ErrorReporter

/**
 * Преобразует конфиг для настроек экспериментов по ID эксперимента и объекту с настройками
 */
abstract class BaseExpConfigDeserializer<T>(
    private val typeRegistry: ExpRegistry,
    errorReporter: ErrorReporter
) : ErrorReportingDeserializer<T>(errorReporter) {

    fun deserializeConfig(
        expId: String?,
        json: JsonObject?,
        gson: JsonDeserializationContext
    ): ExpConfigEntry? {
        // Missing input gives null instead of an exception.
        if (expId == null || json == null) return null

        // An id absent from the registry, or one without a config class, also gives null.
        val desc = typeRegistry[expId] ?: return null
        val configClass = desc.configClass ?: return null

        // The element is deserialized as that config class. A null result drops the entry.
        val setting = a_2.f(gson, json, errorReporter) { context, element ->
            context.deserialize<ExpSetting>(element, configClass)
        } ?: return null
        return ExpConfigEntry(expId, setting)
    }
}
