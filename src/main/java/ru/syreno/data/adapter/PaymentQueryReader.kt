/*
 * Reads a PageQuery.Payment via the Gson context; PromotionActionReader applies it only to the
 * pageQuery of PAYMENT deeplinks.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import ru.syreno.data.model.promotions.PageQuery

object PaymentQueryReader : (JsonDeserializationContext, JsonElement) -> PageQuery.Payment? {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): PageQuery.Payment? =
        context.deserialize<PageQuery.Payment>(element, PageQuery.Payment::class.java)
}
