/*
 * Lists sport collection kinds, each with a typeName equal to its Gson JSON name. UNKNOWN has an
 * empty typeName and no JSON name.
 */
package ru.syreno.data.model.sport

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class SportCollectionType(val typeName: String = "") {
    @b_2("PROMOS") PROMOS("PROMOS") ,
    @b_2("ANNOUNCES") ANNOUNCES("ANNOUNCES") ,
    @b_2("LIVES") LIVES("LIVES") ,
    @b_2("RECORDS") RECORDS("RECORDS") ,
    @b_2("REVIEWS") REVIEWS("REVIEWS") ,
    @b_2("HIGHLIGHTS") HIGHLIGHTS("HIGHLIGHTS") ,
    @b_2("VERTICAL_HIGHLIGHTS") VERTICAL_HIGHLIGHTS("VERTICAL_HIGHLIGHTS"),
    @b_2("COMPETITIONS") COMPETITIONS("COMPETITIONS") ,
    @b_2("TEAMS") TEAMS("TEAMS"),
    @b_2("SPORT_CHANNEL_PROGRAMS") SPORT_CHANNEL_PROGRAMS("SPORT_CHANNEL_PROGRAMS") ,
    @RuntimeFieldAnnotation
    UNKNOWN("")
    ,
    ;

    /**
     * The companion object is empty, so this enum offers no typeName lookup like the other enums
     * here.
     */
    companion object {
    }
}
