/*
 * Names the app screens that a Page action can open, each mapped by Gson from the JSON pageId
 * string. Several wire names differ from their constants: "watchlist" maps to FAVORITES and
 * "tvPlayer" maps to TV. "sport_competition" uses an underscore, while "createProfiles" and
 * "childhoodCover" use camelCase. Action.Page parcels this enum with writeSerializable, which
 * stores a constant by its name.
 */
package ru.syreno.data.model.promotions

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName

enum class PageId {
    @SerializedName("library")
    LIBRARY,

    @SerializedName("store")
    STORE,

    @SerializedName("search")
    SEARCH,

    @SerializedName("login")
    LOGIN,

    @SerializedName("logout")
    LOGOUT,

    @SerializedName("profile")
    PROFILE,

    @SerializedName("agreement")
    AGREEMENT,

    @SerializedName("support")
    SUPPORT,

    @SerializedName("film")
    FILM,

    @SerializedName("series")
    SERIES,

    @SerializedName("selection")
    SELECTION,

    @SerializedName("multiselection")
    MULTISELECTION,

    @SerializedName("filmography")
    FILMOGRAPHY,

    @SerializedName("purchases")
    PURCHASES,

    @SerializedName("player")
    PLAYER,

    @SerializedName("payment")
    PAYMENT,

    @SerializedName("trailer")
    TRAILER,

    @SerializedName("createProfiles")
    CREATE_PROFILES,

    @SerializedName("childhoodCover")
    CHILDHOOD_COVER,

    @SerializedName("wallet")
    WALLET,

    @SerializedName("watchlist")
    FAVORITES,

    @SerializedName("music")
    MUSIC,

    @SerializedName("sport")
    SPORT,

    @SerializedName("sport_competition")
    SPORT_COMPETITION,

    @SerializedName("tvPlayer")
    TV,

    /**
     * UNKNOWN has no wire name and carries the RuntimeFieldAnnotation marker instead.
     */
    @RuntimeFieldAnnotation
    UNKNOWN
}
