/*
 * Builds the leanback transport glue for the player, choosing which controls appear from
 * constructor flags and routing their clicks to the supplied callbacks. The framework calls
 * onCreatePrimaryActions and onCreateSecondaryActions to fill the control rows: previous and next
 * go in the primary row, while closed captions, language and aspect ratio go in the secondary row.
 * onActionClicked looks up the clicked action among the glue's own actions and calls its callback.
 * The aspect ratio action keeps its state in its index, where 0 means fit. DescriptionPresenter
 * fills the title area from the glue itself.
 */
package ru.syreno.tv.presentation.player

import android.content.Context
import androidx.leanback.media.PlaybackBaseControlGlue
import androidx.leanback.media.PlaybackTransportControlGlue
import androidx.leanback.media.PlayerAdapter
import androidx.leanback.widget.AbstractDetailsDescriptionPresenter
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.KinopoiskPlayerControlsRowPresenter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.PlaybackControlsRow
import androidx.leanback.widget.PlaybackRowPresenter
import androidx.leanback.widget.PlaybackTransportRowPresenter
import androidx.leanback.widget.PlayerControlsRowPresenter
import tv.player.AspectRatioAction
import tv.player.GoToLiveAction
import tv.player.LanguageAction

class PlayerGlue(
    context: Context,
    adapter: PlayerAdapter,
    val hasNextAction: Boolean,
    val hasPreviousAction: Boolean,
    unused: Boolean,
    val showSeekBar: Boolean,
    val hasLanguageAction: Boolean,
    val hasClosedCaptions: Boolean,
    val hasAspectRatioAction: Boolean,
    val aspectRatioFit: Boolean,
    val onLiveClick: () -> Unit,
    val onLanguageClick: () -> Unit,
    val onClosedCaptionsClick: () -> Unit,
    val onAspectRatioChanged: (isFitChecked: Boolean) -> Unit
) : PlaybackTransportControlGlue<PlayerAdapter>(context, adapter) {

    /**
     * These actions are lazy, so each is created on first access, which can be the comparison
     * inside onActionClicked.
     */
    val nextAction: PlaybackControlsRow.SkipNextAction by lazy { PlaybackControlsRow.SkipNextAction(context) }
    val previousAction: PlaybackControlsRow.SkipPreviousAction by lazy { PlaybackControlsRow.SkipPreviousAction(context) }
    val goToLiveAction: GoToLiveAction by lazy { GoToLiveAction(context) }
    val closedCaptionsAction: PlaybackControlsRow.ClosedCaptioningAction by lazy { PlaybackControlsRow.ClosedCaptioningAction(context) }
    val languageAction: LanguageAction by lazy { LanguageAction(context) }

    private val aspectRatioAction by lazy { AspectRatioAction(context) }
    /**
     * Flips the index between 0 and 1, and any index other than 0 becomes 0; for example 1 becomes
     * 0.
     */
    private val toggleAspectRatio: (AspectRatioAction) -> Unit = { action -> action.index = if (action.index == 0) 1 else 0 }

    /**
     * Branches are checked in order by equality, and any action not matched here, including
     * previous and next, is handled by the superclass.
     */
    override fun onActionClicked(action: Action) {
        when (action) {
            goToLiveAction -> onLiveClick()
            closedCaptionsAction -> onClosedCaptionsClick()
            languageAction -> onLanguageClick()
            getAspectRatioAction() -> {
                val secondaryActionsAdapter: ObjectAdapter = controlsRow.secondaryActionsAdapter
                val aspectRatio = getAspectRatioAction()
                toggleAspectRatio(aspectRatio)
                (secondaryActionsAdapter as? ArrayObjectAdapter)?.let {
                    PlaybackBaseControlGlue.notifyItemChanged(it, aspectRatio)
                }
                // The state is read after the toggle, so an index that goes from 1 to 0 reports
                // true (fit).
                onAspectRatioChanged(getAspectRatioAction().index == 0)
            }
            else -> super.onActionClicked(action)
        }
    }

    /**
     * Exposes the private lazy action and fixes the name this method has on the JVM.
     */
    @JvmName("getAspectRatioAction1")
    fun getAspectRatioAction() = aspectRatioAction

    override fun onCreatePrimaryActions(primaryActionsAdapter: ArrayObjectAdapter) {
        // Calling super first keeps the inherited actions ahead of previous and next.
        super.onCreatePrimaryActions(primaryActionsAdapter)
        if (hasPreviousAction) primaryActionsAdapter.add(previousAction)
        if (hasNextAction) primaryActionsAdapter.add(nextAction)
    }

    override fun onCreateRowPresenter(): PlaybackRowPresenter {
        val presenter: PlaybackTransportRowPresenter = KinopoiskPlayerControlsRowPresenter(showSeekBar, this)
        val descriptionPresenter = DescriptionPresenter()
        presenter.setDescriptionPresenter(descriptionPresenter)
        return presenter
    }

    override fun onCreateSecondaryActions(secondaryActionsAdapter: ArrayObjectAdapter) {
        super.onCreateSecondaryActions(secondaryActionsAdapter)
        if (hasClosedCaptions) {
            secondaryActionsAdapter.add(closedCaptionsAction)
        }
        if (hasLanguageAction) {
            secondaryActionsAdapter.add(languageAction)
        }
        if (hasAspectRatioAction) {
            // The index is set from aspectRatioFit each time the row is built, with true giving 0,
            // which matches how clicks report index 0 as fit.
            getAspectRatioAction().index = if (aspectRatioFit) 0 else 1
            secondaryActionsAdapter.add(getAspectRatioAction())
        }
    }

    override fun onHostPause() {
        super.onHostPause()
        (playbackRowPresenter as? PlayerControlsRowPresenter)?.onHostPause()
    }

    class DescriptionPresenter : AbstractDetailsDescriptionPresenter() {
        override fun onBindDescription(viewHolder: ViewHolder, obj: Any) {
            // Title and subtitle are bound only when the item is a glue; for any other item the
            // views keep their old text.
            val glue = obj as? PlaybackBaseControlGlue<*>
            if (glue != null) {
                viewHolder.title.text = glue.title
                viewHolder.subtitle.text = glue.subtitle
            }
        }
    }
}
