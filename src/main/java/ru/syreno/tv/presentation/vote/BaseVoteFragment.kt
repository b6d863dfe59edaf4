/*
 * Runs a star-rating screen for a film or series. When the view is created, it reports a view
 * event if the purchase has both a monetization model and a product type, binds the views and
 * builds a chain of three animations on the chosen-rating badge. Clicking the bar or the action
 * button with a nonzero rating calls submitRating. That method disables both controls, observes
 * the view model's rating state and sends the rounded rating. A non-null state that is not a
 * Throwable starts the animation chain, whose last step calls viewModel.onFinish 1500 ms later,
 * while a Throwable state turns the action button into a retry.
 */
package ru.syreno.tv.presentation.vote

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible

import app.featureflags.ChannelToggle

import kotlin.math.roundToInt

import app.android.res.getColorCompat

import ru.Marker

import ru.syreno.data.model.content.ContentType
import ru.syreno.domain.viewmodel.BaseVoteViewModel
import ru.syreno.tv.utils.animateFocusScale
import ru.syreno.tv.utils.createAnimationEndListener
import ru.syreno.tv.utils.createChildFragmentHost
import ru.syreno.zeasn.tv.R

import ui.overlay.BaseFragment

abstract class BaseVoteFragment<VM : BaseVoteViewModel> : BaseFragment(), Marker {
    companion object {
        const val DEFAULT_RATING = 0
    }

    lateinit var ratingBar: RatingBar
    lateinit var ratingIndicator: TextView
    lateinit var ratingGroup: Group
    lateinit var emptyRatingIndicator: Group
    lateinit var actionView: View
    private lateinit var voteHintText: TextView
    lateinit var chosenRating: FrameLayout
    /**
     * Must be assigned before onViewCreated runs, because it is invoked there and reading it unset
     * throws.
     */
    lateinit var statusSystemFlag: ChannelToggle
    private val fragmentHost by lazy {
        createChildFragmentHost(R.id.voteDock)
    }
    abstract val viewModel: VM
    abstract val contentType: ContentType?
    private val showAnimationSet = AnimationSet(false).apply { duration = 250 }
    private val hideAnimationSet = AnimationSet(false).apply { duration = 150 }
    private val bounceAnimationSet = AnimationSet(false).apply { duration = 100 }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val voteStat = viewModel.voteStat
        val filmId = viewModel.filmId
        viewModel.purchase?.let {
            val monetizationModel = it.monetizationModel
            val productType = it.productType
            if (monetizationModel != null && productType != null) {
                voteStat.reporter.reportEvent(
                    "S:FilmRaitingPutView", mapOf(
                        "film_id" to filmId,
                        "film_quality" to productType.name,
                        "film_license" to monetizationModel.name,
                    )
                )
            }
        }
        voteHintText = view.findViewById(R.id.voteHintText)
        chosenRating = view.findViewById(R.id.chosenRating)
        actionView = view.findViewById(R.id.actionButton)
        voteHintText.text = context?.getString(
            if (contentType == ContentType.TV_SERIES) R.string.hd_vote_series
            else R.string.hd_vote_movie
        )
        // The sets are fields that outlive the view, so if the view is created again, clearing
        // them stops a second copy of each animation from being added.
        showAnimationSet.animations.clear()
        hideAnimationSet.animations.clear()
        bounceAnimationSet.animations.clear()
        // The three sets play one after another: pop in, overshoot, settle, then finish.
        showAnimationSet.addAnimation(ScaleAnimation(0.8f, 1.1f, 0.8f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        showAnimationSet.addAnimation(AlphaAnimation(0f, 0.9f))
        showAnimationSet.addAnimation(RotateAnimation(20f, -8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        // Each set's end listener starts the next set on the same badge, so only showAnimationSet
        // ever needs to be started directly.
        showAnimationSet.createAnimationEndListener { chosenRating.startAnimation(hideAnimationSet) }
        hideAnimationSet.addAnimation(ScaleAnimation(1.1f, 0.89f, 1.1f, 0.89f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        hideAnimationSet.addAnimation(AlphaAnimation(0.9f, 1f))
        hideAnimationSet.addAnimation(RotateAnimation(-8f, 14f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        hideAnimationSet.createAnimationEndListener { chosenRating.startAnimation(bounceAnimationSet) }
        bounceAnimationSet.addAnimation(ScaleAnimation(0.89f, 1f, 0.89f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        bounceAnimationSet.addAnimation(RotateAnimation(14f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        // Posted on the main looper, so onFinish runs on the UI thread 1.5 s after the badge
        // settles.
        bounceAnimationSet.createAnimationEndListener { Handler(Looper.getMainLooper()).postDelayed(viewModel::onFinish, 1500) }
        ratingBar = view.findViewById(R.id.ratingBar)
        ratingIndicator = view.findViewById(R.id.ratingIndicator)
        ratingGroup = view.findViewById(R.id.ratingGroup)
        emptyRatingIndicator = view.findViewById(R.id.emptyRatingIndicator)

        val bar = ratingBar
        bar.setOnRatingBarChangeListener { _, rating, _ ->
            val isEmpty = rating == 0f
            // The number is rounded for display, so a rating of 3.5 is shown as 4.
            ratingIndicator.text = rating.roundToInt().toString()
            // At zero the number group is hidden and the empty-state hint is shown, and the
            // reverse happens at any nonzero value.
            ratingGroup.isVisible = !isEmpty
            emptyRatingIndicator.isVisible = isEmpty
        }
        bar.setOnClickListener {
            val rating = ratingBar.rating
            // A click with no stars chosen only shows the empty-state hint and sends nothing.
            if (rating == 0f) {
                emptyRatingIndicator.isVisible = true
            } else {
                submitRating(rating)
            }
        }
        // Losing focus with no stars chosen also shows the hint, so leaving the bar empty is
        // flagged even without a click.
        bar.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && bar.rating == 0f) {
                emptyRatingIndicator.isVisible = true
            }
        }

        actionView.setOnClickListener {
            // The action button ignores a zero rating and does not show the hint.
            if (ratingBar.rating != 0F) {
                submitRating(ratingBar.rating)
            }
        }
        // When the toggle is off, only the progress layer is tinted with the accent colour. A
        // drawable that is not a LayerDrawable, or that has no progress layer, is left untouched.
        if (!statusSystemFlag()) {
            (ratingBar.progressDrawable as? LayerDrawable)?.findDrawableByLayerId(android.R.id.progress)?.setColorFilter(
                PorterDuffColorFilter(
                    requireContext().getColorCompat(R.color.ui_kit_accent),
                    PorterDuff.Mode.SRC_ATOP
                )
            )
        } else {
            actionView.animateFocusScale(1.06f)
        }
    }

    override fun onBackPressed(): Boolean {
        viewModel.onFinish()
        // Returning true consumes the back press after asking the view model to finish.
        return true
    }

    fun submitRating(rating: Float) {
        // Both controls are disabled so the rating cannot be sent again while the request is
        // pending.
        ratingBar.isClickable = false
        actionView.isClickable = false
        val intRating = rating.roundToInt()
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        viewModel.ratingState.observe(viewLifecycleOwner) { state -> onUpdatingStateChanged(state, intRating) }
        viewModel.setRating(intRating)
    }

    /**
     * Null states are ignored, a Throwable means the save failed, and any other value means it
     * succeeded.
     */
    private fun onUpdatingStateChanged(state: Any?, rating: Int) {
        if (state is Throwable) {
            // Lets the action button send the same rating again.
            val retry = { viewModel.setRating(rating) }
            actionView.isClickable = true
            // This replaces the earlier listener, so from now on the button resends the captured
            // rating instead of reading the bar, and the bar itself stays unclickable.
            actionView.setOnClickListener { retry() }
        } else if (state != null) {
            chosenRating.startAnimation(showAnimationSet)
        }
    }
}
