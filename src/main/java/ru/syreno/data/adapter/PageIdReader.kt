/*
 * Reads a PageId through the Gson context; PromotionActionReader treats a null result as an
 * invalid deeplink pageId.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import ru.syreno.data.model.promotions.PageId

object PageIdReader : (JsonDeserializationContext, JsonElement) -> PageId? {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): PageId? =
        context.deserialize<PageId>(element, PageId::class.java)
}
