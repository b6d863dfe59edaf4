/*
 * New-design status actions view, which inflates its own layout on creation and mirrors vote focus
 * and the user's rating onto a local rating text. setUserRating styles that text and the inherited
 * vote container's background from the same rating value.
 */
package ru.syreno.tv.hd.presentation.content.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import ru.syreno.tv.hd.utils.RatingViews
import ru.syreno.zeasn.tv.R

class HdContentStatusActionsNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : HdContentStatusActionsView(context, attrs, defStyleAttr) {

    private val userRatingText: TextView by lazy {
        findViewById(R.id.userRatingText)
    }

    init {
        inflate(context, R.layout.layout_hd_content_statuses_actions_new, this)
    }

    /**
     * The base class calls this hook on every focus change of the legacy vote button, so the
     * text's selected state follows focus.
     */
    override fun onVoteSelectionChanged(selected: Boolean) {
        userRatingText.isSelected = selected
    }

    fun setUserRating(userRating: Int?) {
        RatingViews.setUserRatingStyle(userRatingText, userRating)
        RatingViews.setRatingButtonBackground(deprecatedVoteButtonContainer, userRating)
    }
}
