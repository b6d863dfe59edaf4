/*
 * Shows a content card's rating column, with the Top 250 place and its gradient styling and the
 * user's own rating. Child views are looked up lazily by id, so they resolve on first access,
 * after content has been added. In the layout editor the init block inflates the rating layout
 * itself and sets inEditModePreview, which bindTop250Rating checks first. bindUserRating passes
 * the rating to the status-actions child when that child is the new-design variant, and otherwise
 * draws or hides the local badge.
 */
package ru.syreno.tv.hd.presentation.content.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import ru.syreno.tv.hd.utils.RatingViews
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R
import watchoption.Charts

class HdContentRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val kpRatingText: TextView by lazy { findViewById(R.id.kpRatingText) }
    private val userRatingText: TextView by lazy { findViewById(R.id.userRatingText) }
    private val contentStatusActionsView: View by lazy { findViewById(R.id.hdContentStatusActionsView) }
    /**
     * The Top 250 lookups are nullable and every use is null-safe, so a layout without these ids
     * just skips those steps.
     */
    private val top250LogoText: TextView? by lazy { findViewById(R.id.top250LogoText) }
    private val top250PlaceText: TextView? by lazy { findViewById(R.id.top250PlaceText) }
    private val top250Group: Group? by lazy { findViewById(R.id.top250Group) }

    /**
     * Public, so callers may set it as well, and bindTop250Rating does nothing while it is false.
     */
    var inEditModePreview: Boolean = false

    init {
        if (isInEditMode) {
            inEditModePreview = true
            inflate(context, R.layout.hd_include_content_card_details_column1_rating_new_view, this)
        }
    }

    fun bindTop250Rating(charts: Charts?) {
        // Only applied when the layout was inflated for the editor preview
        if (!inEditModePreview) return

        val top = charts?.top10
        // A null charts object, a missing top10 entry, or an entry whose isTop250() is false all
        // take the else branch and hide the group.
        if (top != null && top.isTop250()) {
            val place = resources.getString(R.string.charts_place, top.place)
            top250PlaceText?.setTextOrHide(place)
            top250LogoText?.let { RatingViews.applyTop250Gradient(it) }
            top250PlaceText?.let { RatingViews.applyTop250Gradient(it) }
            // The gradient is applied to the main rating text too, not only to the Top 250 views.
            RatingViews.applyTop250Gradient(kpRatingText)
            top250Group?.setVisible(true)
        } else {
            top250Group?.setVisible(false)
        }
    }


    fun bindUserRating(userRating: Int?, isNewDesign: Boolean) {
        // The safe cast gives null for any other view type, including
        // HdContentStatusActionsOldView, and that decides which branch below runs.
        val contentActionsNewView = contentStatusActionsView as? HdContentStatusActionsNewView

        if (contentActionsNewView != null) {
            contentActionsNewView.setUserRating(userRating)
        } else if (isNewDesign) {
            // In the new design without the new actions view, the local text is hidden instead of
            // getting a badge.
            userRatingText.setVisible(false)
        } else {
            RatingViews.setRatingBadge(userRatingText, userRating, true)
        }
    }
}
