/*
 * Reads the player screen's launch values from the fragment's arguments bundle by fixed string
 * keys. The two parcelable readers throw IllegalArgumentException when a value cannot be read. The
 * hd-card reader requires a bundle but accepts a missing key.
 */
package ru.syreno.tv.utils

import android.content.Intent
import android.os.Parcelable
import app.content.StartedFromHdCard
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.player.VideoPlaybackInfo
import ru.syreno.tv.presentation.player.ContentPlayerFragment

/**
 * Throws when the arguments are absent, the key is missing, or the value has another type.
 */
fun ContentPlayerFragment.getFilmInfoContent(): FilmInfo.Content =
    arguments?.getParcelable<Parcelable>("FILM_INFO_KEY") as? FilmInfo.Content
        ?: throw IllegalArgumentException(
            "${Intent::class.java.simpleName} must has ${FilmInfo.Content::class.java.simpleName} extra by key FILM_INFO_KEY"
        )

/**
 * The value is read as Parcelable and narrowed with as?, so a value of another type becomes null
 * and reaches the same throw instead of a ClassCastException.
 */
fun ContentPlayerFragment.extractVideoPlaybackInfo(): VideoPlaybackInfo =
    arguments?.getParcelable<Parcelable>("VIDEO_PLAYBACK_INFO_KEY") as? VideoPlaybackInfo
        ?: throw IllegalArgumentException(
            "${Intent::class.java.simpleName} must has ${VideoPlaybackInfo::class.java.simpleName} extra by key VIDEO_PLAYBACK_INFO_KEY"
        )

/**
 * requireArguments throws IllegalStateException when there is no bundle; a missing key passes null
 * to StartedFromHdCard.
 */
fun ContentPlayerFragment.extractStartedFromHdCardArgs(): StartedFromHdCard = requireArguments().let { bundle ->
    return@let StartedFromHdCard(bundle.getString("STARTED_FROM_HD_CARD_KEY"))
}
