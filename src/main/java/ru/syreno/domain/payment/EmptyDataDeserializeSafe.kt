package ru.syreno.domain.payment

import app.adapter.JsonFieldParsing
import app.content.PciDssData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

/**
 * Delegates to JsonFieldParsing.deserializeAs with PciDssData.EmptyData as the target class.
 */
object EmptyDataDeserializeSafe : (JsonDeserializationContext, JsonElement) -> Any? by fun(t: JsonDeserializationContext, it: JsonElement): Any? =
  JsonFieldParsing.deserializeAs(t, "\$this\$deserializeSafe", it, "it", it, PciDssData.EmptyData::class.java)
