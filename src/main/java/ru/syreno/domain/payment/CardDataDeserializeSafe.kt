package ru.syreno.domain.payment

import app.adapter.JsonFieldParsing
import app.content.PciDssData
import com.google.gson.JsonDeserializationContext as m_2
import com.google.gson.JsonElement as o_2

/**
 * Delegates to JsonFieldParsing.deserializeAs with PciDssData.CardData as the target class.
 */
object CardDataDeserializeSafe : (m_2, o_2) -> Any? by fun(t: m_2, it: o_2): Any? =
  JsonFieldParsing.deserializeAs(t, "\$this\$deserializeSafe", it, "it", it, PciDssData.CardData::class.java)
