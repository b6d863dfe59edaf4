/*
 * Renders a content card's status actions in one of two modes chosen from the action list. If any
 * Status2 actions are present it shows a row of status buttons, and otherwise it shows a single
 * legacy vote button built from the first action. Subclasses inflate the layout whose ids the lazy
 * lookups resolve, so no lookup may run before that inflation. A button gaining focus reports its
 * kind through the optional callback properties, and actionView returns whichever container the
 * last setActions call made visible.
 */
package ru.syreno.tv.hd.presentation.content.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.animation.ButtonItem
import ru.syreno.domain.model.HdContentAction
import ru.syreno.tv.hd.utils.RatingViews
import ru.syreno.tv.presentation.base.view.HorizontalButtonsGroup
import ru.syreno.tv.utils.autoScaleOnKey
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.scaleOnFocus
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R

open class HdContentStatusActionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val deprecatedVoteButtonText: TextView by lazy {
        findViewById(R.id.voteButtonText)
    }

    private val statusesContainer: HorizontalButtonsGroup by lazy {
        findViewById(R.id.statusesContainer)
    }

    internal val deprecatedVoteButtonContainer: ViewGroup by lazy {
        findViewById(R.id.voteButtonContainer)
    }

    /**
     * Optional listeners, fired when a button of the matching kind gains focus; null means nobody
     * is notified.
     */
    var onVoteSelected: (() -> Unit)? = null
    var onWatchSelected: (() -> Unit)? = null
    var onNotInterestSelected: (() -> Unit)? = null
    /**
     * Written by setActions and read by actionView; false until the first call.
     */
    private var hasStatuses: Boolean = false

    /**
     * Hook called with every focus change of the legacy vote button; it does nothing in this
     * class.
     */
    open fun onVoteSelectionChanged(selected: Boolean) {}

    fun setActions(actions: List<HdContentAction>, requestFocus: Boolean) {
        val statuses = actions.filterIsInstance<HdContentAction.Status2>()
        // Visibility is set before anything is built, so after the call only one of the two modes
        // is visible.
        hasStatuses = statuses.isNotEmpty()
        statusesContainer.setVisible(hasStatuses)
        deprecatedVoteButtonText.setVisible(!hasStatuses)
        deprecatedVoteButtonContainer.setVisible(!hasStatuses)

        if (hasStatuses) {
            // The group's current focused index is passed in with the new buttons, so setButtons
            // receives the position held before the rebuild.
            statusesContainer.setButtons(statuses.map { action ->
                val v = statusesContainer.inflateLayout(R.layout.hd_layout_status_item)
                v.findViewById<TextView>(R.id.actionTitle).setText(action.titleRes)
                val actionText = v.findViewById<TextView>(R.id.actionText)
                val actionIcon = v.findViewById<ImageView>(R.id.actionIcon)
                // A positive vote is shown as a rating badge, anything else falls back to the icon
                ((action as? HdContentAction.Status2.VoteStatus)?.value)
                    ?.takeIf { it > 0 }
                    ?.let { value ->
                        RatingViews.setRatingBadge(actionText, value, true)
                        actionText.setVisible(true)
                        actionIcon.setVisible(false)
                    } ?: action.iconRes?.let {
                    // Reached when there is no positive vote value, for example a VoteStatus with
                    // value 0 or null, or any other status kind; if iconRes is null too, neither
                    // view's visibility is changed.
                    actionIcon.setImageResource(it)
                    actionIcon.setVisible(true)
                    actionText.setVisible(false)
                }
                ButtonItem.ButtonBuilder().apply {
                    this.view = v
                    // A click runs the action's own callback, while focus only notifies the
                    // listeners.
                    this.onClick = { action.callback() }
                    this.onFocus = { _, hasFocus ->
                        if (hasFocus) {
                            // Only focus gain is reported, and each Status2 kind maps to its own
                            // listener.
                            when (action) {
                                is HdContentAction.Status2.VoteStatus -> {
                                    onVoteSelected?.invoke()
                                }

                                is HdContentAction.Status2.WatchStatus -> {
                                    onWatchSelected?.invoke()
                                }

                                is HdContentAction.Status2.NotInterestStatus -> {
                                    onNotInterestSelected?.invoke()
                                }
                            }
                        }
                    }
                }
            }, requestFocus, statusesContainer.focusedChildIndex)
        } else {
            // Stays null only when the action list is empty, and that is the one case that hides
            // the container again below.
            var voteView: View? = null
            // Only the first action is used, and with no Status2 present any further actions are
            // ignored.
            actions.firstOrNull()?.also {
                deprecatedVoteButtonText.setText(it.titleRes)
                voteView = deprecatedVoteButtonContainer.also { v ->
                    v.setVisible(true)
                    // The subclass hook hears both gain and loss of focus, but onVoteSelected
                    // fires only on gain.
                    v.scaleOnFocus { _, hasFocus ->
                        onVoteSelectionChanged(hasFocus)
                        if (hasFocus) {
                            onVoteSelected?.invoke()
                        }
                    }
                    // The key handler scales between 1.0 and 1.1, and the action's callback runs
                    // only when hasFocus is true.
                    v.autoScaleOnKey(1.0f, 1.1f, onClick = { _, hasFocus ->
                        if (hasFocus) {
                            it.callback()
                        }
                    })
                }
            }
            if (voteView == null) {
                deprecatedVoteButtonContainer.setVisible(false)
            }
        }
    }

    /**
     * Before any setActions call hasStatuses is false, so this returns the legacy vote container.
     */
    val actionView: View
        get() = if (hasStatuses) statusesContainer else deprecatedVoteButtonContainer
}
