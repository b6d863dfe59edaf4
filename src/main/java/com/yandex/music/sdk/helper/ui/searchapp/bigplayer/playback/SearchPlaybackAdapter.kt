/*
 * Feeds a RecyclerView with six fixed rows of the player screen, then one row per track, then a
 * closing footer row, mapping each position to a view type and each type to its holder. Binding
 * connects each holder to the shared Player, Playback, ContentControl, like controller and user
 * API. It registers listeners and pushes the current state at once, so rows start up to date.
 * Recycling undoes that wiring through releaseHolder, so bind and recycle must stay paired or
 * listeners pile up on the shared controllers.
 */
package com.yandex.music.sdk.helper.ui.searchapp.bigplayer.playback

import android.content.Context
import android.telephony.TelephonyManager
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.banner.BigBannerViewHolder
import branding.BrandingViewHolder
import com.yandex.music.sdk.api.content.control.ContentControl
import com.yandex.music.sdk.api.media.data.Track
import com.yandex.music.sdk.api.media.data.playable.Playable
import com.yandex.music.sdk.api.playercontrol.playback.Playback
import com.yandex.music.sdk.api.playercontrol.player.Player
import com.yandex.music.sdk.helper.MusicSdkUiImpl
import com.yandex.music.sdk.helper.ui.views.playback_description.PlaybackCommonPresenter
import com.yandex.music.shared.utils.localization.GeoRegion
import app.search.ui2.SearchControlViewHolder
import ui.search.SearchHeaderViewHolder
import music.like.LikeController
import norbevik.NorbeVikViewHolder
import app.progress.ProgressViewHolder
import search.SearchPlaybackViewHolder
import searchui.SearchTrackViewHolder
import music.user.MusicUserApi

internal class SearchPlaybackAdapter(
    private val player: Player,
    private val playback: Playback,
    private val contentControl: ContentControl,
    private val ixriDex: LikeController,
    private val userControl: MusicUserApi,
    private val hidePlayer: (withAnimation: Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Order matters: each constant's ordinal is both the adapter position and the view type of its
     * row, so reordering the constants moves rows on screen.
     */
    internal enum class FixedItems {
        BRANDING,
        BANNER,
        HEADER,
        PROGRESS,
        PLAYBACK_CONTROL,
        PLAYBACK_DESCRIPTION,
    }

    /**
     * Track i is shown at position i plus the fixed row count, and the footer follows the last
     * track.
     */
    var tracks: List<Track> = emptyList()

    private val fixedItemCount: Int = FixedItems.values().size
    /**
     * Holds each holder from its bind until it is recycled.
     */
    private val boundHolders = hashSetOf<RecyclerView.ViewHolder>()

    /**
     * Example: with 3 tracks the count is 6 + 1 + 3 = 10.
     */
    override fun getItemCount(): Int = fixedItemCount + 1 + tracks.size // +1 for tracks list footer

    /**
     * With 3 tracks, positions 0 to 5 return their FixedItems ordinal and position 9 gets the
     * footer type 7. Positions 6 to 8 get type 6, which no FixedItems ordinal uses, so it marks a
     * track row.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < fixedItemCount -> position
        position == itemCount - 1 -> footerViewType
        else -> fixedItemTypeCount
    }

    /**
     * Type 6, the track row type, matches no branch and falls through to the final one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
        viewType == FixedItems.BRANDING.ordinal -> BrandingViewHolder(parent.context, hidePlayer)
        viewType == FixedItems.HEADER.ordinal -> SearchHeaderViewHolder(parent.context)
        viewType == FixedItems.PROGRESS.ordinal -> ProgressViewHolder(parent.context)
        viewType == FixedItems.PLAYBACK_CONTROL.ordinal -> SearchControlViewHolder(parent.context)
        viewType == FixedItems.BANNER.ordinal -> BigBannerViewHolder(parent.context, 0)
        viewType == FixedItems.PLAYBACK_DESCRIPTION.ordinal -> SearchPlaybackViewHolder(parent.context)
        viewType == footerViewType -> NorbeVikViewHolder(parent.context, hidePlayer)
        else -> SearchTrackViewHolder(parent.context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BrandingViewHolder -> holder.bind(ixriDex)
            is BigBannerViewHolder -> holder.bind(userControl)
            is SearchHeaderViewHolder -> holder.bind(player)
            is SearchControlViewHolder -> holder.presenter.attachView(holder.view.controlView, player, ixriDex, playback)
            is SearchPlaybackViewHolder -> {
                val descriptionPresenter = holder.presenter
                val descriptionView = holder.view
                // Any other presenter type makes this cast throw ClassCastException.
                val commonPresenter = descriptionPresenter.commonPresenter as PlaybackCommonPresenter
                val playbackView = descriptionView.playbackView
                playbackView.actions = commonPresenter.viewActions
                commonPresenter.view = playbackView
                commonPresenter.player = player
                // After each listener is added, its callback is called once with the current value
                // (playable, queue, repeat mode, quality, user), so the row is filled without
                // waiting for the next event.
                player.addPlayerEventListener(commonPresenter.playerListener)
                val playable: Playable? = player.currentPlayable()
                if (playable != null) {
                    commonPresenter.playerListener.onPlayableChanged(playable)
                }
                commonPresenter.playback = playback
                playback.addPlaybackEventListener(commonPresenter.playbackListener)
                val queue = playback.currentQueue()
                if (queue != null) {
                    commonPresenter.playbackListener.onQueueChanged(queue)
                }
                commonPresenter.playbackListener.onRepeatModeChanged(playback.repeatMode())
                commonPresenter.updateAvailableActions(playback.availableActions())
                commonPresenter.contentControl = contentControl
                contentControl.addContentControlEventListener(commonPresenter.contentControlListener)
                // A null quality is shown as NORMAL.
                commonPresenter.contentControlListener.onQualityChanged(
                    contentControl.quality() ?: ContentControl.Quality.NORMAL
                )
                commonPresenter.userControl = userControl
                userControl.addUserListener(commonPresenter.userListener)
                commonPresenter.userListener.onUserChanged(userControl.currentUser())
                // The description view is attached only after the common presenter is fully wired.
                descriptionPresenter.view = descriptionView
            }
            is ProgressViewHolder -> holder.bind(player)
            is SearchTrackViewHolder -> {
                // Position 6 maps to track 0 because the fixed rows come first.
                val trackIndex = position - fixedItemCount
                val presenter = holder.presenter
                val trackView = holder.view
                trackView.actions = presenter.viewActions
                presenter.view = trackView
                // Listeners are added on every bind, and releaseHolder removes them when the
                // holder is recycled.
                player.addPlayerEventListener(presenter.playerListener)
                // presenter.track still holds the track from this holder's previous bind, or null
                // for a fresh holder. The first round of updates below uses it, before the new
                // track is assigned further down.
                val currentTrack = presenter.track
                presenter.isCurrent = if (currentTrack == null) false else presenter.isCurrentTrack(currentTrack)
                presenter.isPlaying = player.isPlaying()
                presenter.player = player
                presenter.playback = playback
                ixriDex.addLikeListener(presenter.likeListener)
                presenter.ixriDex = ixriDex
                userControl.addUserListener(presenter.userListener)
                val user = userControl.currentUser()
                presenter.user = user
                presenter.userControl = userControl
                // Without a user there is no lookup, and the region falls back to
                // GeoRegion.DEFAULT. With a user, CDMA phones and an empty ISO code are skipped.
                val region = if (user != null) {
                    // Country reported by the mobile network, otherwise the user's region
                    val telephonyManager =
                        presenter.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    val countryIso = telephonyManager
                        ?.takeIf { it.phoneType != TelephonyManager.PHONE_TYPE_CDMA }
                        ?.networkCountryIso
                        ?.takeIf { it.isNotEmpty() }
                    countryIso?.let { GeoRegion(it) } ?: GeoRegion(user.regionCode)
                } else {
                    null
                }
                presenter.region = region ?: GeoRegion.DEFAULT
                presenter.updateTrackInfo()
                presenter.updatePlayingState()
                presenter.updateLike()
                presenter.updateAvailability()
                presenter.updateCover()

                // The index comes from the position, so tracks must still have the size that
                // getItemCount used. Otherwise get throws IndexOutOfBoundsException.
                val track = tracks[trackIndex]
                presenter.track = track
                presenter.trackIndex = trackIndex
                // isCurrent is recomputed for the new track before the second round of updates
                // redraws the row.
                presenter.isCurrent = presenter.isCurrentTrack(track)
                presenter.updateTrackInfo()
                presenter.updatePlayingState()
                presenter.updateLike()
                presenter.updateAvailability()
                presenter.updateCover()
            }
        }

        boundHolders.add(holder)
    }

    /**
     * RecyclerView calls this when a holder leaves the screen for reuse. Undoing the bind here
     * stops the shared controllers from keeping listeners of rows that are no longer shown.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        releaseHolder(holder)
        boundHolders.remove(holder)
    }

    /**
     * Mirrors onBindViewHolder per holder type. The footer holder has no branch and is left as it
     * is.
     */
    private fun releaseHolder(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is BrandingViewHolder -> holder.unbind()
            is BigBannerViewHolder -> holder.unbind()
            is SearchHeaderViewHolder -> holder.unbind()
            is SearchControlViewHolder -> holder.presenter.detachView()
            is SearchPlaybackViewHolder -> holder.presenter.detachView()
            is ProgressViewHolder -> holder.unbind()
            is SearchTrackViewHolder -> {
                val presenter = holder.presenter
                // The ?. calls skip references already set to null by an earlier release.
                presenter.player?.removePlayerEventListener(presenter.playerListener)
                presenter.player = null
                presenter.ixriDex?.removeLikeListener(presenter.likeListener)
                presenter.ixriDex = null
                presenter.userControl?.removeUserListener(presenter.userListener)
                presenter.userControl = null
                // Cancels any pending cover load, then clears the activated state and the image,
                // so the reused row shows nothing of the old track.
                presenter.view?.coverTarget?.let { MusicSdkUiImpl.imageLoader().cancel(it) }
                presenter.view?.let {
                    it.containerView.isActivated = false
                    it.coverView.setImageDrawable(null)
                }
                presenter.view?.actions = null
                presenter.view = null
            }
        }
    }

    private companion object {
        /**
         * Equals 6. Fixed types take 0 to 5, so as a view type this value names track rows.
         */
        val fixedItemTypeCount: Int = FixedItems.values().size
        /**
         * Equals 7, leaving 6 free for track rows.
         */
        val footerViewType: Int = fixedItemTypeCount + 1
    }
}
