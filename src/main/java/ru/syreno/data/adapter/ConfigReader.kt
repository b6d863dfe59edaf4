/*
 * Reads a Config through the Gson context; PromotionActionReader uses it to turn
 * promotion_next_screen params into a Config.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import ru.syreno.data.model.promotions.Config

object ConfigReader : (JsonDeserializationContext, JsonElement) -> Config? {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): Config? =
        context.deserialize<Config>(element, Config::class.java)
}
