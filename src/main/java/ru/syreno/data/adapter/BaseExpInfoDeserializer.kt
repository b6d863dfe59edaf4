/*
 * Base for Gson deserializers that build ExpInfo from an experiment id, its JSON and raw setting
 * text.
 */
package ru.syreno.data.adapter

import app.adapter.ErrorReportingDeserializer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import app.experiments.ExpInfo
import app.experiments.ExpRegistry
import app.experiments.ExpSetting
import kotlin.random.a_2
import app.reporting.ErrorReporter

abstract class BaseExpInfoDeserializer<T>(
    private val typeRegistry: ExpRegistry,
    errorReporter: ErrorReporter
) : ErrorReportingDeserializer<T>(errorReporter) {

    fun deserializeInfo(
        expId: String?,
        json: JsonObject?,
        rawSetting: String?,
        gson: JsonDeserializationContext
    ): ExpInfo? {
        // Only missing inputs give null.
        if (expId == null || json == null || rawSetting == null) return null

        val desc = typeRegistry[expId]
        val configClass = desc?.configClass
        // The setting is parsed only when the registry knows the id and has a config class.
        // Otherwise, or when parsing yields null, the ExpInfo still returns with DisabledSetting,
        // keeping rawSetting and json.
        val config =
            if (desc != null && configClass != null) {
                a_2.f(gson, json, errorReporter) { context, element ->
                    context.deserialize<ExpSetting>(element, configClass)
                }
            } else {
                null
            } ?: return ExpInfo(expId, ExpSetting.DisabledSetting.instance, rawSetting, json)

        return ExpInfo(expId, config, rawSetting, json)
    }
}
