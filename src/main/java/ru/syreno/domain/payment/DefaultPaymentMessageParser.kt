/*
 * Parses a JSON string into a PciDssPayload with a Gson instance that has an enum adapter factory
 * and custom deserializers for the payload and message types. Any throwable raised while parsing
 * is logged and returned as null.
 */
package ru.syreno.domain.payment

import app.adapter.EnumTypeAdapterFactory
import app.content.PciDssMessage
import app.content.PciDssPayload
import app.reporting.ErrorReporter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import logging.Logger
import purchase.flow.PaymentMessageDeserializer
import purchase.flow.PaymentMessageParser
import purchase.flow.PciDssMessageDeserializer

class DefaultPaymentMessageParser(
  errorReporter: ErrorReporter
) : PaymentMessageParser {


  /**
   * Built on the first invoke and reused by every later call.
   */
  private val gson: Gson by lazy {
    GsonBuilder()
      .registerTypeAdapterFactory(EnumTypeAdapterFactory())
      .registerTypeAdapter(PciDssPayload::class.java, PaymentMessageDeserializer(errorReporter))
      .registerTypeAdapter(PciDssMessage::class.java, PciDssMessageDeserializer(errorReporter))
      .create()
  }

  override fun invoke(json: String): PciDssPayload? {
    return try {
      gson.fromJson(json, PciDssPayload::class.java)
    } catch (throwable: Throwable) {
      Logger.error(throwable)
      null
    }
  }
}
