/*
 * Lists sport editorial kinds bound to Gson JSON names, with a reverse lookup by typeName.
 */
package ru.syreno.data.model.sport

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class SportEditorialType(val typeName: String = "") {
    @b_2("REVIEW") REVIEW("REVIEW") ,
    @b_2("HIGHLIGHT") HIGHLIGHT("HIGHLIGHT") ,
    @RuntimeFieldAnnotation
    UNKNOWN("")
    ,
    ;

    companion object {
        /**
         * Does a linear scan in declaration order. For example, "REVIEW" gives REVIEW, and an
         * unmatched name gives null.
         */
        fun findByTypeName(typeName: String): SportEditorialType? = values().firstOrNull { it.typeName == typeName }
    }
}
