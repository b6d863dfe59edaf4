package ru.syreno.domain.payment

import app.adapter.JsonFieldParsing
import app.content.PciDssMessage
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

/**
 * Delegates to JsonFieldParsing.deserializeAs with PciDssMessage as the target class.
 */
object PaymentMessageDeserializeSafe : (JsonDeserializationContext, JsonElement) -> Any? by fun(t: JsonDeserializationContext, it: JsonElement): Any? =
  JsonFieldParsing.deserializeAs(t, "\$this\$deserializeSafe", it, "it", it, PciDssMessage::class.java)
