package ru.syreno.domain.payment

import app.adapter.JsonFieldParsing
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import ru.syreno.domain.model.PciDssMessageType

/**
 * Delegates to JsonFieldParsing.deserializeAs with PciDssMessageType as the target class.
 */
object PciDssMessageTypeDeserializeSafe : (JsonDeserializationContext, JsonElement) -> Any? by fun(t: JsonDeserializationContext, it: JsonElement): Any? =
  JsonFieldParsing.deserializeAs(t, "\$this\$deserializeSafe", it, "it", it, PciDssMessageType::class.java)
