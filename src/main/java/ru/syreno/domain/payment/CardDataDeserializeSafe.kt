package ru.syreno.domain.payment

import app.adapter.JsonFieldParsing
import app.content.PciDssData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

/**
 * Delegates to JsonFieldParsing.deserializeAs with PciDssData.CardData as the target class.
 */
object CardDataDeserializeSafe : (JsonDeserializationContext, JsonElement) -> Any? by fun(t: JsonDeserializationContext, it: JsonElement): Any? =
  JsonFieldParsing.deserializeAs(t, "\$this\$deserializeSafe", it, "it", it, PciDssData.CardData::class.java)
