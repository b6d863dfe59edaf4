/*
 * Turns the player's current playable into notification metadata and a cover bitmap, and hands
 * both to every registered MetaListener. Playback changes arrive through playerListener, which
 * assigns currentPlayable. Its observer then publishes metadata for the new item, clears the cover
 * state, and sets up a NotificationMetaTarget as frameSink when the cover mapper returns a
 * non-null value. Assigning currentCover publishes again with that bitmap. While the cover is
 * null, a themed placeholder is drawn and cached until night mode changes. update() republishes
 * the current pair on demand, and nothing is sent before a playable has been set.
 */
package com.yandex.music.sdk.helper.foreground.meta

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import app.div.MusicUtils.joinArtistNames
import app.android.res.dpToPx
import app.music.util.MusicHelpers.isNightMode
import app.notification.NotificationMeta
import app.notification.NotificationMetaTarget
import app.tracks.IndexedTrackMapper
import app.ui.player.ThemeExtKt.resolveAttrData
import app.ui.player.ThemeExtKt.resolveAttrResourceId
import app.ui.player.ThemeExtKt.wrapWithTheme
import collections.ListenerList
import com.yandex.music.sdk.api.media.data.playable.Playable
import com.yandex.music.sdk.api.media.data.playable.TrackPlayable
import com.yandex.music.sdk.api.playercontrol.player.Player
import com.yandex.music.sdk.helper.api.ui.MusicUiTheme
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import music.player.listener.PlayerListener
import ru.syreno.zeasn.tv.R
import video.FrameSink
import video.FrameSinkListener
import visitor.PlayableVisitor

internal class NotificationMetaCenter(private val context: Context) {

    /**
     * Receives each published triple; cover is either the real cover or the placeholder bitmap,
     * never null.
     */
    interface MetaListener {

        fun onMetaChanged(meta: NotificationMeta, playable: Playable, cover: Bitmap)

    }

    val metaListeners = ListenerList<MetaListener>()

    /**
     * Separator placed between artist names in NotificationMeta.text.
     */
    private val joinSymbol = context.resources.getString(R.string.music_sdk_helper_artists_join_symbol)

    /**
     * Pixel size of the cover, also passed to the cover mapper when it is first used.
     */
    val coverSize = context.resources.getDimensionPixelSize(R.dimen.music_sdk_helper_media_session_bitmap_size)

    /**
     * Edge length in pixels of the square placeholder bitmap, 160 dp converted for the display
     * density.
     */
    private val placeholderSize = context.dpToPx(160f)

    /**
     * Night mode state that placeholderBitmap was drawn for; comparing it with the current
     * configuration decides whether the cached placeholder can be reused.
     */
    var nightMode = false

    private var placeholderBitmap: Bitmap? = null

    var frameSinkListener: FrameSinkListener? = null

    private val coverVisitor by lazy {
        IndexedTrackMapper(coverSize)
    }

    var frameSink: FrameSink? = null

    /**
     * Setting this, even to null, publishes again through CoverObserver; PlayableObserver resets
     * it to null on every playable change.
     */
    var currentCover by CoverObserver()

    private var currentPlayable by PlayableObserver()

    /**
     * Only track playables are mapped here. A null title becomes empty text, and artists are
     * joined with joinSymbol: two artists give A, joinSymbol, B in one string, and a null list
     * gives empty text.
     */
    private val trackMetaConverter = object : PlayableVisitor<NotificationMeta> {

        override fun visit(trackPlayable: TrackPlayable): NotificationMeta {
            val track = trackPlayable.track

            return NotificationMeta(
                track.title.orEmpty(),
                track.artists?.let { joinArtistNames(it, joinSymbol) }.orEmpty(),
                trackPlayable.durationMs
            )
        }
    }

    /**
     * Only playable changes matter for metadata; every other callback is a no-op.
     */
    val playerListener: PlayerListener = object : PlayerListener {

        override fun onPlayableChanged(playable: Playable) {
            currentPlayable = playable
        }

        override fun onActionsChanged(playerActions: Player.PlayerActions) = Unit
        override fun onError(errorType: Player.ErrorType) = Unit
        override fun onPlaybackCompleted() = Unit
        override fun onProgressChanged(d: Double) = Unit
        override fun onStateChanged(state: Player.State) = Unit
        override fun onVolumeChanged(f: Float) = Unit

    }

    var player: Player? = null

    fun update() = publishMeta()

    /**
     * Опубликовать метаданные трека.
     */
    private fun publishMeta(playable: Playable? = currentPlayable, cover: Bitmap? = currentCover) {
        // The defaults read the current properties, so each observer passes only the value that
        // just changed; with no playable yet, nothing is sent to listeners.
        if (playable == null) {
            return
        }

        val meta = playable.accept(trackMetaConverter)

        // A supplied cover is used as is; otherwise the placeholder path below runs.
        val coverOrPlaceholder = cover ?: run {
            val configuration = context.resources.configuration
            val newNightMode = isNightMode(configuration)

            // The placeholder is cached and only redrawn when the night mode changes
            placeholderBitmap.takeIf { nightMode == newNightMode } ?: run {
                // Reached on the first call, while placeholderBitmap is still null, or after the
                // mode flips. For example, a bitmap cached in light mode followed by a switch to
                // dark compares false with true, so the old bitmap is recycled and a dark one is
                // drawn.
                nightMode = newNightMode
                placeholderBitmap?.recycle()

                val themedContext = wrapWithTheme(
                    context,
                    if (isNightMode(configuration)) MusicUiTheme.DARK else MusicUiTheme.LIGHT
                )
                val placeholder = ContextCompat.getDrawable(
                    themedContext,
                    resolveAttrResourceId(themedContext, R.attr.music_sdk_helper_track_placeholder)
                )
                // The background color layer sits under the placeholder drawable; mutate keeps the
                // bounds set below from altering drawable state shared with other users.
                val drawable = LayerDrawable(
                    arrayOf<Drawable?>(
                        ColorDrawable(
                            resolveAttrData(themedContext, R.attr.music_sdk_helper_track_background)
                        ),
                        placeholder
                    )
                ).mutate()

                Bitmap.createBitmap(placeholderSize, placeholderSize, Bitmap.Config.ARGB_8888).also {
                    val canvas = Canvas(it)
                    // The canvas is filled black or white first, so any area the layers leave
                    // uncovered matches the mode.
                    canvas.drawColor(if (newNightMode) Color.BLACK else Color.WHITE)
                    drawable.setBounds(0, 0, placeholderSize, placeholderSize)
                    drawable.draw(canvas)
                    placeholderBitmap = it
                }
            }
        }

        // Every listener receives the same meta, playable and bitmap instances.
        metaListeners.forEach {
            it.onMetaChanged(
                meta,
                playable,
                coverOrPlaceholder
            )
        }
    }

    /**
     * Runs after currentPlayable is assigned. The first publish therefore uses whatever cover is
     * still stored, and the reset of currentCover below publishes again with the placeholder.
     */
    private inner class PlayableObserver : ObservableProperty<Playable?>(null) {

        override fun afterChange(property: KProperty<*>, oldValue: Playable?, newValue: Playable?) {
            publishMeta(playable = newValue)

            var id = newValue?.accept(coverVisitor)

            frameSink?.let {
                frameSinkListener?.onSinkReady(it)
            }
            frameSink = null
            currentCover = null

            // A NotificationMetaTarget is created only when the cover mapper returned a non-null
            // value for the new playable, and it becomes the current frameSink.
            id?.let {
                NotificationMetaTarget(this@NotificationMetaCenter).run {
                    frameSink = this
                    frameSinkListener?.onSinkFailed(this, it)
                }
            }
        }
    }

    /**
     * Every cover assignment, including null, publishes again together with the current playable.
     */
    private inner class CoverObserver : ObservableProperty<Bitmap?>(null) {

        override fun afterChange(property: KProperty<*>, oldValue: Bitmap?, newValue: Bitmap?) {
            publishMeta(cover = newValue)
        }
    }

}
