/*
 * Deserializes a JSON element into a TargetScreen by handing it to the Gson context, which picks
 * the type adapter it holds for TargetScreen.
 */
package ru.syreno.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlin.jvm.internal.Lambda
import ru.syreno.data.model.gift.TargetScreen

object GiftButtonSafeTargetScreen : Lambda<TargetScreen?>(2), Function2<JsonDeserializationContext, JsonElement, TargetScreen?> {
    override fun invoke(context: JsonDeserializationContext, element: JsonElement): TargetScreen? {
        return context.deserialize(element, TargetScreen::class.java)
    }
}
