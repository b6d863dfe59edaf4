/*
 * Turns one promotion action JSON object into an Action by switching on its "type": accept,
 * deeplink and promotion_next_screen build Action variants, reject and a missing type yield null,
 * and other types become Action.Unknown. Nested PageId, payment query and Config are read via
 * a_2.f with the reader objects, and a missing required field or null read throws
 * JsonParseException.
 */
package ru.syreno.data.adapter

import app.adapter.PromotionActionsDeserializer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlin.random.a_2
import ru.syreno.data.model.promotions.Action
import ru.syreno.data.model.promotions.Config
import ru.syreno.data.model.promotions.PageId
import ru.syreno.data.model.promotions.PageQuery

class PromotionActionReader(
    private val json: JsonElement,
    private val context: JsonDeserializationContext,
    private val deserializer: PromotionActionsDeserializer
) : (JsonDeserializationContext, JsonElement) -> Action? {

    // Reads the captured json with the captured context; the arguments are not used.
    override fun invoke(receiver: JsonDeserializationContext, element: JsonElement): Action? {
        var action: Action? = null

        // A missing "type" key gives null here, which the null branch below turns into a null
        // result.
        val type: String? = json.asJsonObject["type"]?.asString

        // Read for every type but only used by deeplink and promotion_next_screen, which both
        // require it.
        val params: JsonObject? = json.asJsonObject["params"]?.asJsonObject

        when (type) {
            "accept" -> action = Action.Accept
            "reject" -> action = null
            "deeplink" -> {
                if (params == null) throw JsonParseException("PromotionActionsDeserializer: params field of deeplink is null!")

                val pageIdElement: JsonElement = params["pageId"]
                    ?: throw JsonParseException("PromotionActionsDeserializer: pageId field of deeplink params is null!")

                // A null PageId aborts parsing, so Action.Page always carries a PageId.
                val pageId: PageId = a_2.f(context, pageIdElement, deserializer.errorReporter, PageIdReader)
                    ?: throw JsonParseException("PromotionActionsDeserializer: pageId field of deeplink params is invalid!")

                val pageParam: String? = params["pageParam"]?.asString

                val pageQueryElement: JsonElement? = params["pageQuery"]

                // Only the payment page carries a query
                val pageQuery: PageQuery.Payment? = when (pageId) {
                    // For PAYMENT, an absent pageQuery gives a null query, while a present but
                    // unreadable one throws; other pages drop any pageQuery.
                    PageId.PAYMENT -> pageQueryElement?.let {
                        a_2.f(context, it, deserializer.errorReporter, PaymentQueryReader)
                            ?: throw JsonParseException("PromotionActionsDeserializer: pageQuery field of deeplink params is invalid!")
                    }
                    else -> null
                }

                return Action.Page(pageId, pageParam, pageQuery)
            }
            "promotion_next_screen" -> {
                if (params == null) throw JsonParseException("PromotionActionsDeserializer: params field of promotion_next_screen is null!")
                // The whole params object is read as the Config, not a nested field.
                val config: Config = a_2.f(context, params, deserializer.errorReporter, ConfigReader)
                    ?: throw JsonParseException("PromotionActionsDeserializer: config field of promotion_next_screen params is invalid")

                return Action.NextScreen(config)
            }
            null -> return null
            else -> {
                // Unknown types are reported rather than thrown, so parsing goes on and the caller
                // receives Action.Unknown.
                deserializer.errorReporter.reportError(
                    JsonParseException(
                        "PromotionActionsDeserializer: type \"$type\" of promotion action item is unknown!"
                    ),
                    null
                )

                action = Action.Unknown
            }
        }

        return action
    }
}
