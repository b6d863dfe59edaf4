/*
 * Lists sport item kinds whose typeName matches each Gson JSON name. The companion object derives
 * the list of names that have a non-empty typeName.
 */
package ru.syreno.data.model.sport

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class SportItemType(val typeName: String = "") {
    @b_2("SPORT_EVENT") SPORT_EVENT("SPORT_EVENT") ,
    @b_2("EDITORIAL") EDITORIAL("EDITORIAL"),
    @b_2("VERTICAL_EDITORIAL") VERTICAL_EDITORIAL("VERTICAL_EDITORIAL"),
    @b_2("COMPETITION") COMPETITION("COMPETITION"),
    @b_2("TEAM") TEAM("TEAM"),
    @b_2("ITEM_CHANNEL_PROGRAM") ITEM_CHANNEL_PROGRAM("ITEM_CHANNEL_PROGRAM"),
    @b_2("CHANNEL_PROGRAM_PROMO") CHANNEL_PROGRAM_PROMO("CHANNEL_PROGRAM_PROMO"),
    /**
     * Here the JSON name puts PROMO in the middle, but the constant puts it last. The same holds
     * for EDITORIAL_PROMO and "PROMO_EDITORIAL".
     */
    @b_2("SPORT_PROMO_EVENT")SPORT_EVENT_PROMO ("SPORT_PROMO_EVENT"),
    @b_2("PROMO_EDITORIAL") EDITORIAL_PROMO ("PROMO_EDITORIAL"),

    @RuntimeFieldAnnotation
    UNKNOWN("")
    ,
    ;

    companion object {

        /**
         * The list is built on first access with LazyThreadSafetyMode.NONE, which adds no
         * synchronization. It drops UNKNOWN through the isNotEmpty filter, giving the nine JSON
         * names in declaration order.
         */
        val supportedItems by lazy(LazyThreadSafetyMode.NONE) {
            SportItemType.values().filter { it.typeName.isNotEmpty() }.map { it.typeName }
        }
    }
}
