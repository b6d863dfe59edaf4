/*
 * Lists sport event states bound to Gson JSON names, with a reverse lookup by stateName.
 */
package ru.syreno.data.model.sport

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class SportEventState(val stateName: String = ""){
    @b_2("ANNOUNCE") ANNOUNCE("ANNOUNCE") ,
    @b_2("LIVE") LIVE("LIVE") ,
    /**
     * The JSON name and stateName are "RECORD" while the constant is RECORDED, so
     * findByStateName("RECORD") returns RECORDED.
     */
    @b_2("RECORD") RECORDED("RECORD") ,
    @RuntimeFieldAnnotation
    UNKNOWN("")
    ,
    ;

    companion object {
        fun findByStateName(stateName: String): SportEventState? = SportEventState.values().find { it.stateName == stateName }
    }
}
