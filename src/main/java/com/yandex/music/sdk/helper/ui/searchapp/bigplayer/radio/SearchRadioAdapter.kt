/*
 * Supplies a RecyclerView with a fixed list of rows, one per FixedItems constant, where a row's
 * position, its view type and the constant's ordinal are the same number. onCreateViewHolder picks
 * the holder class from that number. onBindViewHolder gives each holder the controllers it needs,
 * such as the player, radio playback, like controller, user control or content control, and
 * records the holder in holders. onViewRecycled releases the holder and removes it from the set.
 * The control and description holders register listeners on the shared radioPlayback, and the
 * description holder also registers on contentControl and userControl when bound.
 */
package com.yandex.music.sdk.helper.ui.searchapp.bigplayer.radio

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.default_factory.RadioPlayback
import app.progress.ProgressViewHolder
import app.search.ui2.SearchControlStyledViewHolder
import app.searchui.SearchRadioViewHolder
import app.ui.dashboard.player.BrandingViewHolder
import com.yandex.music.sdk.api.content.control.ContentControl
import com.yandex.music.sdk.api.playercontrol.player.Player
import com.yandex.music.sdk.helper.ui.views.radio_description.RadioDescriptionCommonPresenter
import norbevik.NorbeVikViewHolder
import music.like.LikeController
import music.user.MusicUserApi
import ui.banner.BigBannerViewHolder
import ui.search.SearchHeaderViewHolder

internal class SearchRadioAdapter(
    val player: Player,
    val radioPlayback: RadioPlayback,
    val contentControl: ContentControl,
    val ixriDex: LikeController,
    val userControl: MusicUserApi,
    val hidePlayer: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holders bound and not yet recycled. Because it is a HashSet, a holder that is bound again is
     * stored only once.
     */
    internal val holders = HashSet<RecyclerView.ViewHolder>()

    /**
     * The order of the constants is the display order. getItemViewType returns the position, so
     * each ordinal selects both the row and the holder class.
     */
    enum class FixedItems {
        BRANDING,
        BANNER,
        HEADER,
        PROGRESS,
        RADIO_CONTROL,
        RADIO_DESCRIPTION,
        MORE_MUSIC
    }

    /**
     * Computed once from the enum, so the list always has as many rows as there are constants. A
     * new constant also needs a branch in onCreateViewHolder, or creating its row throws.
     */
    private val itemCount = FixedItems.values().size

    override fun getItemCount() = itemCount

    /**
     * Ignores position and dispatches on the holder's runtime class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // NorbeVikViewHolder has no branch here. It is only recorded in holders.
        when (holder) {
            is BrandingViewHolder -> {
                holder.bind(ixriDex)
            }
            is BigBannerViewHolder -> {
                holder.bind(userControl)
            }
            is SearchHeaderViewHolder -> {
                holder.bind(player)
            }
            is ProgressViewHolder -> {
                holder.bind(player)
            }
            is SearchControlStyledViewHolder -> {
                // Attach the control presenter to the radio playback and the holder's control view
                val presenter = holder.presenter
                val controlView = holder.view.controlView
                // Playback events reach the presenter from this point on. For this holder,
                // releaseHolder only calls detachView.
                radioPlayback.addListener(presenter.radioListener)
                presenter.radioPlayback = radioPlayback
                presenter.attachView(controlView, player, ixriDex)
            }
            is SearchRadioViewHolder -> {
                // Wire the description presenter to the radio, content and user controls and push their current state
                val presenter = holder.presenter
                val descriptionView = holder.view
                // Throws ClassCastException if the presenter carries a different common presenter
                // type.
                val commonPresenter = presenter.commonPresenter as RadioDescriptionCommonPresenter
                val radioView = descriptionView.radioView
                commonPresenter.view = radioView
                radioView.listener = commonPresenter.viewListener
                commonPresenter.radioPlayback = radioPlayback
                radioPlayback.addListener(commonPresenter.radioListener)
                // Replays the current station so the view is filled without waiting for the next
                // change event. If there is no station, nothing is pushed.
                radioPlayback.currentStation()?.let { commonPresenter.radioListener.onStationChanged(it) }
                commonPresenter.contentControl = contentControl
                contentControl.addListener(commonPresenter.qualityListener)
                // If contentControl reports no quality, the view is told NORMAL.
                commonPresenter.qualityListener.onQualityChanged(
                    contentControl.quality() ?: ContentControl.Quality.NORMAL
                )
                commonPresenter.userControl = userControl
                userControl.addListener(commonPresenter.userListener)
                commonPresenter.userListener.onUserChanged(userControl.currentUser())
                // The outer presenter gets its view only after the common presenter is fully
                // wired.
                presenter.view = descriptionView
            }
        }

        // Every holder is recorded, including NorbeVikViewHolder and any class that matched no
        // branch.
        holders.add(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // For example, viewType 3 equals PROGRESS.ordinal and yields a ProgressViewHolder. Any
        // value outside the ordinals throws.
        return if (viewType == FixedItems.BRANDING.ordinal)
            BrandingViewHolder(parent.context, hidePlayer)
        else if (viewType == FixedItems.BANNER.ordinal)
            BigBannerViewHolder(parent.context, 0)
        else if (viewType == FixedItems.HEADER.ordinal)
            SearchHeaderViewHolder(parent.context)
        else if (viewType == FixedItems.PROGRESS.ordinal)
            ProgressViewHolder(parent.context)
        else if (viewType == FixedItems.RADIO_CONTROL.ordinal)
            SearchControlStyledViewHolder(parent.context)
        else if (viewType == FixedItems.RADIO_DESCRIPTION.ordinal)
            SearchRadioViewHolder(parent.context)
        else if (viewType == FixedItems.MORE_MUSIC.ordinal)
            NorbeVikViewHolder(parent.context, hidePlayer)
        else throw IllegalArgumentException("Unsupported view type")
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The holder is released before it leaves the set.
        releaseHolder(holder)
        this.holders.remove(holder)
    }

    private fun releaseHolder(holder: RecyclerView.ViewHolder) {
        // NorbeVikViewHolder has no branch, so recycling it only removes it from holders.
        when (holder) {
            is BrandingViewHolder -> {
                holder.unbind()
            }
            is BigBannerViewHolder -> {
                holder.unbind()
            }
            is SearchHeaderViewHolder -> {
                holder.unbind()
            }
            is SearchControlStyledViewHolder -> {
                holder.presenter.detachView()
            }
            is ProgressViewHolder -> {
                holder.unbind()
            }
            is SearchRadioViewHolder -> {
                holder.presenter.release()
            }
        }
    }

    override fun getItemViewType(position: Int) = position
}
