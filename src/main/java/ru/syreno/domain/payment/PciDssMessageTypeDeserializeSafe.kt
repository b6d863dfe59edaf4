package ru.syreno.domain.payment

import app.adapter.JsonFieldParsing
import com.google.gson.m_2
import com.google.gson.o_2
import ru.syreno.domain.model.PciDssMessageType

/**
 * Delegates to JsonFieldParsing.deserializeChecked with PciDssMessageType as the target class.
 */
object PciDssMessageTypeDeserializeSafe : (m_2, o_2) -> Any? by fun m_2.(it: o_2): Any? =
  JsonFieldParsing.deserializeChecked(this, "\$this\$deserializeSafe", it, "it", it, PciDssMessageType::class.java)
