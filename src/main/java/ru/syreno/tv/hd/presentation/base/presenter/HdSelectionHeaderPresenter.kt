/*
 * Drives a selection header through NONE, HEADER and HINT states, toggling two frames and
 * animating the content's scale and alpha. bindHeader fills the poster, background and title, then
 * moves to HEADER. When there is neither poster nor title, it hides the dock and moves to NONE
 * instead. Every state change goes through handleChangeState, which the grid focus search callback
 * also calls, and animation end callbacks then move focus or swap frames.
 */
package ru.syreno.tv.hd.presentation.base.presenter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.content.HdSelectionHeader
import ru.syreno.tv.utils.createAnimatorEndListener
import ru.syreno.tv.utils.isViewVisible
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.tv.utils.setViewVisible
import ru.syreno.zeasn.tv.R

class HdSelectionHeaderPresenter(view: View, private val showTitle: Boolean) {

    /**
     * Looked up lazily, so first access must come after the layout holding selectionHeaderDock
     * exists.
     */
    private val dock: View by lazy { view.findViewById(R.id.selectionHeaderDock) }
    private val frame1: View by lazy { dock.findViewById(R.id.selectionHeaderFrame1) }
    private val frame2: View by lazy { dock.findViewById(R.id.selectionHeaderFrame2) }
    private val background: ImageView by lazy { dock.findViewById(R.id.selectionHeaderBackground) }
    private val content: View by lazy { dock.findViewById(R.id.selectionHeaderContent) }
    private val posterCard: View by lazy { dock.findViewById(R.id.selectionHeaderPosterCard) }
    private val posterImage: ImageView by lazy { dock.findViewById(R.id.selectionHeaderPosterImage) }
    private val titleText: TextView by lazy { dock.findViewById(R.id.selectionHeaderTitleText) }

    var onHeaderShown: (() -> Unit)? = null
    var onHeaderHidden: (() -> Unit)? = null

    /** The grid's focus search: moving up past the grid's first row shows the header. */
    val gridOnFocusSearch: (View, View?, Int) -> View? = GridOnFocusSearchCallback(this)

    var state = State.NONE
        private set

    /**
     * Callbacks are stored first so the HEADER transition below can invoke the new onHeaderShown.
     */
    fun bindHeader(header: HdSelectionHeader, onHeaderShown: (() -> Unit), onHeaderHidden: (() -> Unit)) {
        this.onHeaderShown = onHeaderShown
        this.onHeaderHidden = onHeaderHidden

        if (header.poster != null || header.title != null) {
            var headerBind = false
            // Poster branch: the title shows only when showTitle is set, and headerBind records
            // that this branch ran.
            header.poster?.let { poster ->
                headerBind = true
                background.apply {
                    // The background shows only for a BitmapDrawable with an unrecycled bitmap of
                    // positive size; other drawables give null and hide it.
                    val backgroundBitmap = (header.background as? BitmapDrawable)?.bitmap
                    setImageBitmap(backgroundBitmap)
                    setViewVisible(backgroundBitmap?.let { bitmap ->
                        !bitmap.isRecycled && bitmap.width > 0 && bitmap.height > 0
                    } ?: false)
                }
                posterCard.setViewVisible(true)
                posterImage.setImageDrawable(poster)
                titleText.setTextOrHide(if (showTitle) header.title else null)
            }
            // Title only: poster and background are hidden, and the title is shown regardless of
            // showTitle.
            if (!headerBind) {
                background.setViewVisible(false)
                posterCard.setViewVisible(false)
                posterImage.setImageDrawable(null)
                titleText.setTextOrHide(header.title)
            }
            dock.setViewVisible(true)
            content.setViewVisible(true)
            content.setOnKeyListener(KeyListenerAdapter(this))
            // Does nothing if the state is already HEADER, so rebinding replays no animation.
            handleChangeState(State.HEADER)
        } else {
            dock.setViewVisible(false)
            content.setViewVisible(false)
            content.setOnKeyListener(null)
            handleChangeState(State.NONE)
            // Called directly, since the NONE transition never invokes onHeaderHidden.
            onHeaderHidden()
        }
    }

    /**
     * No-op when newState equals the current state; state is set before animations start, so
     * requests made during an animation compare against the new state.
     */
    fun handleChangeState(newState: State) {
        val oldState = state
        if (oldState != newState) {
            state = newState
            when (newState) {
                State.NONE -> {
                    frame1.setViewVisible(false)
                    frame2.setViewVisible(false)
                }

                State.HEADER -> {
                    onHeaderShown?.invoke()
                    frame1.setViewVisible(true)
                    frame2.setViewVisible(false)
                    // From NONE, the content grows from 0.5 to 1 and fades in over 200 ms, but
                    // only if the content is visible; a visible background snaps to alpha 1.
                    if (oldState == State.NONE) {
                        if (content.isViewVisible)
                            animateHeader(0.5f, 0f, 1f, 1f, 200L, animateBackground = false) {
                                frame1.requestFocus()
                            }
                    } else {
                        // From HINT, the content and a visible background zoom from 2 to 1 and
                        // fade in, reversing the HINT exit.
                        animateHeader(2f, 0f, 1f, 1f, 200L, animateBackground = true) {
                            frame1.requestFocus()
                        }
                    }
                    frame1.setViewVisible(true)
                }

                State.HINT -> {
                    if (oldState == State.HEADER) {
                        // Shrink slightly, then zoom out and fade before switching to the hint frame
                        animateHeader(1f, 1f, 0.9f, 1f, 100, false) {
                            animateHeader(0.9f, 1f, 2f, 0f, 200L, animateBackground = true) {
                                // Frames swap and onHeaderHidden fires only after both steps end,
                                // 300 ms in all.
                                onHeaderHidden?.invoke()
                                frame1.setViewVisible(false)
                                frame2.setViewVisible(true)
                            }
                        }
                    } else {
                        // From NONE, the hint frame appears without animation.
                        frame1.setViewVisible(false)
                        frame2.setViewVisible(true)
                    }
                }
            }
        }
    }

    /**
     * Plays content scale X, scale Y and alpha together as one AnimatorSet of the given duration;
     * onEnd goes to createAnimatorEndListener.
     */
    fun animateHeader(
        startScale: Float,
        startAlpha: Float,
        endScale: Float,
        endAlpha: Float,
        duration: Long,
        animateBackground: Boolean,
        onEnd: (() -> Unit)
    ) {
        var animations = mutableListOf<Animator>(
            ObjectAnimator.ofFloat(content, View.SCALE_X, startScale, endScale),
            ObjectAnimator.ofFloat(content, View.SCALE_Y, startScale, endScale),
            ObjectAnimator.ofFloat(content, View.ALPHA, startAlpha, endAlpha)
        )
        // A hidden background is untouched; a visible one fades with the content or jumps to
        // endAlpha.
        if (background.isViewVisible) {
            if (animateBackground) {
                ObjectAnimator.ofFloat(background, View.ALPHA, startAlpha, endAlpha)?.let {
                    animations.add(it)
                }
            } else {
                background.alpha = endAlpha
            }
        }
        AnimatorSet().apply {
            playTogether(animations)
            this.duration = duration
            createAnimatorEndListener(onEnd)
            start()
        }
    }
}
