package ru.syreno.domain.payment

import app.adapter.JsonFieldParsing
import com.google.gson.JsonDeserializationContext as m_2
import com.google.gson.JsonElement as o_2
import ru.syreno.domain.model.PciDssMessageType

/**
 * Delegates to JsonFieldParsing.deserializeAs with PciDssMessageType as the target class.
 */
object PciDssMessageTypeDeserializeSafe : (m_2, o_2) -> Any? by fun(t: m_2, it: o_2): Any? =
  JsonFieldParsing.deserializeAs(t, "\$this\$deserializeSafe", it, "it", it, PciDssMessageType::class.java)
