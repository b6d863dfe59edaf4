/*
 * Lists kinds of content, each paired with the JSON string that Gson reads and writes for it.
 */
package ru.syreno.data.model.content

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class ContentType {

    @b_2("CHANNEL")
    CHANNEL,

    /**
     * This constant and MOVIE use lowercase hyphenated JSON names, unlike the uppercase names of
     * the other constants.
     */
    @b_2("tv-series")
    TV_SERIES,

    @b_2("SEASON")
    SEASON,

    @b_2("EPISODE")
    EPISODE,

    /**
     * The constant name differs from its JSON string, so a lookup by name() and a lookup by JSON
     * value are not interchangeable.
     */
    @b_2("ott-movie")
    MOVIE,

    @b_2("TRAILER")
    TRAILER,

    @b_2("COLLECTION")
    COLLECTION,

    @b_2("COLLECTION_ITEM")
    COLLECTION_ITEM,

    @b_2("BROADCAST")
    BROADCAST,

    @b_2("KP_TRAILER")
    KP_TRAILER,

    @b_2("MUSIC_CLIP")
    MUSIC_CLIP,

    @b_2("LINKED_VIDEO")
    LINKED_VIDEO,

    @b_2("MUSIC_KARAOKE")
    MUSIC_KARAOKE,

    @b_2("VOD_LIBRARY")
    VOD_LIBRARY,

    @b_2("LINKED_TRAILER")
    LINKED_TRAILER,

    @b_2("LINKED_MUSIC_CLIP")
    LINKED_MUSIC_CLIP,

    @b_2("VIDEO_KARAOKE")
    VIDEO_KARAOKE,

    @b_2("VIDEO_EPISODE")
    VIDEO_EPISODE,

    @b_2("VIDEO_PROGRAM")
    VIDEO_PROGRAM,

    /**
     * This is the only constant with no SerializedName.
     */
    @RuntimeFieldAnnotation
    UNKNOWN
}
