package ru.syreno.domain.payment

import app.adapter.JsonFieldParsing
import app.content.PciDssData
import com.google.gson.m_2
import com.google.gson.o_2

/**
 * Delegates to JsonFieldParsing.deserializeChecked with PciDssData.CardData as the target class.
 */
object CardDataDeserializeSafe : (m_2, o_2) -> Any? by fun m_2.(it: o_2): Any? =
  JsonFieldParsing.deserializeChecked(this, "\$this\$deserializeSafe", it, "it", it, PciDssData.CardData::class.java)
