/*
 * Gives card-details code lazy access to the rating, review, description and label views under
 * rootView. It also provides a helper that binds text and hides empty rows, and empty selection
 * hooks for subclasses. The rating subtree is inflated inside ratingView on first access, so the
 * first read of any property found through ratingView triggers that inflation. The small function
 * classes in this package call the hooks and read kpRatingText.
 */
package ru.syreno.tv.hd.presentation.content.presenter

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.featureflags.ChannelToggle
import ru.syreno.tv.hd.presentation.content.view.HdContentRatingView
import ru.syreno.tv.hd.presentation.content.view.HdContentStatusActionsView
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R

open class BaseHdContentCardDetailsPresenter(
    val rootView: View,
    private val details: ChannelToggle,
    val newRatingLayout: Boolean
) {

    // Inflates either the new or the old rating layout into the rating view
    val ratingView: HdContentRatingView by lazy {
        rootView.findViewById<HdContentRatingView>(R.id.ratingView).apply {
            inEditModePreview = newRatingLayout
            val layout = if (newRatingLayout) {
                R.layout.hd_include_content_card_details_column1_rating_new_view
            } else {
                R.layout.hd_include_content_card_details_column1_rating_old_view
            }
            // Attaches the chosen layout as children of the rating view itself; lazy makes this
            // run once per presenter.
            FrameLayout.inflate(context, layout, this)
        }
    }

    val kpRatingText by lazy { ratingView.findViewById<TextView>(R.id.kpRatingText) }

    val kpVotesCountText by lazy { ratingView.findViewById<TextView>(R.id.kpVotesCountText) }

    /**
     * The cast throws if the id is missing or names a view of another type.
     */
    val statusActionsContainer by lazyNoSync {
        ratingView.findViewById<View>(R.id.hdContentStatusActionsView) as HdContentStatusActionsView
    }

    val positiveReviewsCountText by lazy {
        rootView.findViewById<TextView>(R.id.positiveReviewsCountText)
    }

    val positiveReviewsProgress by lazy {
        rootView.findViewById<ProgressBar>(R.id.positiveReviewsProgress)
    }

    val neutralReviewsCountText by lazy {
        rootView.findViewById<TextView>(R.id.neutralReviewsCountText)
    }

    val neutralReviewsProgress by lazy {
        rootView.findViewById<ProgressBar>(R.id.neutralReviewsProgress)
    }

    val negativeReviewsCountText by lazy {
        rootView.findViewById<TextView>(R.id.negativeReviewsCountText)
    }

    val negativeReviewsProgress by lazy {
        rootView.findViewById<ProgressBar>(R.id.negativeReviewsProgress)
    }

    val reviewsGroup by lazy { rootView.findViewById<View>(R.id.reviewsGroup) }

    val descriptionText: TextView by lazy { rootView.findViewById<TextView>(R.id.descriptionText) }

    val originalTitleText by lazy { rootView.findViewById<TextView>(R.id.originalTitleText) }

    val originalTitleGroup by lazy { rootView.findViewById<View>(R.id.originalTitleGroup) }

    val genresText by lazy { rootView.findViewById<TextView>(R.id.genresText) }

    val genresGroup by lazy { rootView.findViewById<View>(R.id.genresGroup) }

    val audiosText by lazy { rootView.findViewById<TextView>(R.id.audiosText) }

    val audiosGroup by lazy { rootView.findViewById<View>(R.id.audiosGroup) }

    val subtitlesText by lazy { rootView.findViewById<TextView>(R.id.subtitlesText) }

    val subtitlesGroup by lazy { rootView.findViewById<View>(R.id.subtitlesGroup) }

    /**
     * Puts text in labelText, then shows or hides labelGroup, or labelText itself when no group is
     * given; for example, null or "" hides the row, while " " keeps it visible.
     */
    fun bindText(text: String?, labelText: TextView, labelGroup: View?) {
        labelText.text = text
        (labelGroup ?: labelText).setVisible(!text.isNullOrEmpty())
    }

    /**
     * Empty by default, so subclasses override only the selections they react to;
     * VoteSelectedAction, WatchSelectedAction and NotInterestSelectedAction forward to these.
     */
    open fun onFavoriteSelected() {}

    open fun onDescriptionSelected() {}

    open fun onWatchSelected() {}

    open fun onVoteSelected() {}

    open fun onNotInterestSelected() {}

    companion object {
        /**
         * Matches one or more whitespace characters; it is compiled once on first use and shared
         * by every instance.
         */
        val SPACE_PLACEHOLDER by lazy { Regex("\\s+") }
    }
}
