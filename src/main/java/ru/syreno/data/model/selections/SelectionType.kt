/*
 * Maps JSON selection type names to enum constants. Each constant's typeName repeats its JSON
 * name, even where the constant is named differently. Some item types and UNKONWN have an empty
 * typeName and no JSON name. The companion object adds a Java-visible alias and a reverse lookup
 * by typeName.
 */
package ru.syreno.data.model.selections

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class SelectionType(val typeName: String = "") {
    @b_2("FEATURE")
    FEATURE("FEATURE"),

    @b_2("SELECTION")
    SELECTION("SELECTION"),

    @b_2("ORIGINALS")
    ORIGINAL("ORIGINALS"),

    @b_2("NEW_YEAR_HOT")
    NEW_YEAR_HOT("NEW_YEAR_HOT"),

    @b_2("PROMO")
    PROMO("PROMO"),

    /**
     * The JSON name and typeName are "OTT_TOP", yet the constant is TOP10, so
     * findByTypeName("OTT_TOP") returns TOP10.
     */
    @b_2("OTT_TOP")
    TOP10("OTT_TOP"),

    @b_2("OTT_TOP_YEAR")
    TOP_YEAR("OTT_TOP_YEAR"),

    @b_2("MULTISELECTION")
    MULTISELECTION("MULTISELECTION"),

    @b_2("MYKP")
    FAVORITES("MYKP"),

    @b_2("GENRE")
    GENRE("GENRE"),

    @b_2("UPSALE")
    UPSALE("UPSALE"),

    @b_2("ANNOUNCE")
    ANNOUNCE("ANNOUNCE"),

    @b_2("CHANNEL_PROGRAMS")
    CHANNEL_PROGRAMS("CHANNEL_PROGRAMS"),

    
    /**
     * Unlike most constants here, this one has no SerializedName annotation.
     */
    CONTINUE_WATCHING(""),

    
    @b_2("ITEM_CONTENT")
    ITEM_CONTENT("ITEM_CONTENT"),

    @b_2("ITEM_ANNOUNCE")
    ITEM_ANNOUNCE("ITEM_ANNOUNCE"),

    @b_2("ITEM_ORIGINAL")
    ITEM_ORIGINAL("ITEM_ORIGINAL"),

    @b_2("ITEM_ORIGINAL_ANNOUNCE")
    ITEM_ORIGINAL_ANNOUNCE("ITEM_ORIGINAL_ANNOUNCE"),

    @b_2("ITEM_FEATURE")
    ITEM_FEATURE("ITEM_FEATURE"),

    /**
     * "SNIPPET" maps to ITEM_SELECTION_WINDOW, so lookups must use "SNIPPET" and not the constant
     * name.
     */
    @b_2("SNIPPET")
    ITEM_SELECTION_WINDOW("SNIPPET"),

    @b_2("ITEM_CHANNEL_PROGRAM")
    ITEM_CHANNEL_PROGRAM("ITEM_CHANNEL_PROGRAM"),

    ITEM_GENRE(""),

    ITEM_CONTINUE_WATCHING(""),

    @RuntimeFieldAnnotation
    UNKONWN(""),
    ;

    companion object {
        @JvmField
        val ITEM_SELECTION = SELECTION
        
        /**
         * Scans the constants in declaration order and returns the first one whose typeName equals
         * the argument. If none matches, it returns null.
         */
        fun findByTypeName(typeName: String): SelectionType? {
            return values().firstOrNull { it.typeName == typeName }
        }
    }

}
