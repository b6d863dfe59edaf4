/*
 * A full-screen overlay for the player that finds its top, bottom, category hint, time and channel
 * grid containers by id and controls their visibility. It overrides focusSearch so that D-pad
 * moves bring in or dismiss these containers instead of following the default focus search: up
 * from the grid, a button or the channel carousel brings in the top container, and down from the
 * categories carousel either opens the bottom container or enters the grid or the error screen.
 * The owner supplies callbacks that react to these moves and choose whether the grid or the reload
 * button takes focus. Containers are hidden by an animation first and set to GONE only in its end
 * callback.
 */
package ru.syreno.tv.presentation.tv.view.playercontrols

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import playeranimation.AnimatorEndListener
import playeranimation.ViewAnimatorEndListener
import ru.syreno.tv.hd.presentation.base.view.rv.HdVerticalGrid
import ru.syreno.tv.presentation.tv.view.categoriescarousel.TvCategoriesHorizontalCarousel
import ru.syreno.tv.presentation.tv.view.channelscarousel.TvChannelsHorizontalCarousel
import ru.syreno.tv.presentation.tv.view.channelsgrid.NoChannelsErrorView
import ru.syreno.tv.hd.presentation.base.view.rv.HdVerticalGrid as TvChannelsGridView
import ru.syreno.tv.utils.isVisible
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.zeasn.tv.R

class TvPlayerControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_FLAG,
) : FrameLayout(context, attrs, defStyleAttr) {
    var channelsGridContainer: ViewGroup? = null
    var topContainer: ViewGroup? = null
    var bottomContainer: ViewGroup? = null
    var categoryHintContainer: ViewGroup? = null
    var timeContainer: ViewGroup? = null

    var onErrorScreenFocused: () -> Unit = {}
    var onTopContainerShow: () -> Unit = {}
    var onTopContainerHide: () -> Unit = {}
    /**
     * The default for needToFocusReloadButton reads needToFocusGrid each time it runs, so
     * replacing only needToFocusGrid also flips the reload button decision.
     */
    var needToFocusGrid: () -> Boolean = {
        true
    }
    var needToFocusReloadButton: () -> Boolean = {
        !needToFocusGrid()
    }

    /**
     * The containers stay null until inflation finishes, and every method below returns early on a
     * null container, so calls made before this point do nothing.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bottomContainer = findViewById(R.id.bottom_container)
        topContainer = findViewById(R.id.top_container)
        categoryHintContainer = findViewById(R.id.categoryHintContainer)
        channelsGridContainer = findViewById(R.id.channelsGridContainer)
        timeContainer = findViewById(R.id.timeContainer)
    }

    // Routes D-pad focus between the channel grid, the carousels and the top/bottom containers
    override fun focusSearch(focused: View?, direction: Int): View? {
        return when {
            // Moving up from the grid requests focus on the top container itself. Every other
            // direction returns the focused view, so focus never leaves the grid by any other
            // route.
            focused is TvChannelsGridView || focused?.parent is HdVerticalGrid -> {
                if (direction == View.FOCUS_UP) {
                    val tc = topContainer ?: return focused
                    tc.requestFocus()
                    return tc
                } else {
                    focused
                }
            }
            // For buttons and views inside the error screen, only a move up has any effect.
            focused is Button || focused?.parent is NoChannelsErrorView -> {
                moveFocusToTopContainer(focused, direction)
            }
            focused?.parent is TvChannelsHorizontalCarousel -> {
                moveFocusToTopContainer(focused, direction)
            }
            focused?.parent is TvCategoriesHorizontalCarousel -> {
                // When there is no channel content, the top container slides out, the category
                // hint is shown and focus goes to the bottom container. Focus still goes to the
                // bottom container when the hint container is missing.
                if (direction == View.FOCUS_DOWN && !isChannelsContentShown()) {
                    val bc = bottomContainer ?: return focused
                    hideTopContainer()
                    val chc = categoryHintContainer ?: return bc
                    chc.setVisibleOrInvisible(true)
                    return bc
                } else if (direction == View.FOCUS_DOWN && isChannelsContentShown()) {
                    // The grid takes priority. onErrorScreenFocused is called even when the reload
                    // button cannot be found, and focus then stays where it is.
                    if (needToFocusGrid() && channelsGridContainer != null) {
                        return channelsGridContainer
                    }
                    if (needToFocusReloadButton() && channelsGridContainer != null) {
                        val reload = noChannelsScreen?.reloadButton
                        onErrorScreenFocused()
                        if (reload != null) {
                            return reload
                        }
                    }
                    return focused
                }
                return focused
            }
            else -> focused ?: this
        }
    }

    private fun moveFocusToTopContainer(focused: View?, direction: Int): View? {
        if (direction == View.FOCUS_UP) {
            val tc = topContainer ?: return focused
            // The slide-in plays only if the container was hidden, so a repeated move up does not
            // replay it. The category hint is then removed at once, without an animation.
            showTopContainer(!tc.isVisible)
            onTopContainerShow()
            hideCategory(needAnimation = false)
            return tc
        }
        return focused
    }

    /**
     * The container stays visible while it slides out. onTopContainerHide runs before it becomes
     * GONE, and onAnimationFinished runs after. If the container is already hidden, neither
     * callback runs.
     */
    fun hideTopContainer(onAnimationFinished: () -> Unit = {}) {
        val tc = topContainer ?: return
        if (!tc.isVisible) return
        runAnimation(tc, R.anim.tv_slide_out_top_anim) {
            onTopContainerHide()
            topContainer?.visibility = View.GONE
            onAnimationFinished()
        }
    }

    /**
     * If the container is already visible, onAnimationFinished is not called. The path without
     * animation resets alpha and translation, which a hide may have left faded and offset.
     * Example: with a height of 200 px, the animated path starts 40 px lower and fades in.
     */
    fun showBottomContainer(animate: Boolean, onAnimationFinished: () -> Unit = {}) {
        val bc = bottomContainer ?: return
        if (bc.isVisible) return
        bc.visibility = View.VISIBLE
        if (!animate) {
            bc.alpha = 1f
            bc.translationY = 0f
            onAnimationFinished()
            return
        }
        val animator = AnimatorSet().apply {
            addListener(AnimatorEndListener(onAnimationFinished))
            duration = bc.context.resources.getInteger(R.integer.player_controls_animation_duration)
                .toLong()
            playTogether(
                ObjectAnimator.ofFloat(bc, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(bc, View.TRANSLATION_Y, bc.height * 0.2f, 0f),
            )
        }
        animator.start()
    }

    /**
     * This method never changes visibility itself. The container is passed to the end listener
     * together with the callback.
     */
    fun hideBottomContainer(onAnimationFinished: () -> Unit = {}) {
        val bc = bottomContainer ?: return
        if (!bc.isVisible) return
        val animator = AnimatorSet().apply {
            addListener(ViewAnimatorEndListener(onAnimationFinished, bc))
            duration = bc.context.resources.getInteger(R.integer.player_controls_animation_duration)
                .toLong()
            playTogether(
                ObjectAnimator.ofFloat(bc, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(bc, View.TRANSLATION_Y, 0f, bc.height * 0.2f),
            )
        }
        animator.start()
    }

    /**
     * moveFocusToTopContainer passes false, so the hint disappears at the same moment the top
     * container appears.
     */
    fun hideCategory(needAnimation: Boolean = true) {
        val chc = categoryHintContainer ?: return
        if (!chc.isVisible) return
        if (needAnimation) {
            runAnimation(chc, R.anim.tv_slide_out_top_anim) {
                categoryHintContainer?.visibility = View.GONE
            }
        } else {
            chc.visibility = View.GONE
        }
    }

    fun hideTimeContainer() {
        val tc = timeContainer ?: return
        if (!tc.isVisible) return
        // Unlike the other hide methods, the end callback uses the captured view rather than
        // reading the field again.
        runAnimation(tc, R.anim.tv_slide_out_top_anim) {
            tc.visibility = View.GONE
        }
    }

    /**
     * There is no visibility check, so with animate set to true the slide-in plays on every call.
     */
    fun showTopContainer(animate: Boolean) {
        topContainer?.let {
            it.visibility = View.VISIBLE
            if (animate) {
                runAnimation(it, R.anim.tv_slide_in_top_anim) {}
            }
        }
    }

    /**
     * Only the end of the view animation is forwarded to the callback. Start and repeat events are
     * ignored.
     */
    fun runAnimation(
        v: View,
        res: Int,
        onAnimationEnd: () -> Unit,
    ) {
        val animation = AnimationUtils.loadAnimation(context, res).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) = Unit

                override fun onAnimationEnd(animation: Animation?) {
                    onAnimationEnd()
                }

                override fun onAnimationRepeat(animation: Animation?) = Unit
            })
        }
        v.startAnimation(animation)
    }

    /**
     * True only when the grid container is visible and either the error screen or the grid inside
     * it is visible.
     */
    fun isChannelsContentShown() = if (noChannelsScreen?.isVisible == true || channelsGrid?.isVisible == true) {
        channelsGridContainer?.isVisible == true
    } else {
        false
    }

    fun isChannelsGridShown() = channelsGridContainer?.isVisible == true

    /**
     * Both getters search the grid container on every access. They give null when the container is
     * null or has no matching child.
     */
    val noChannelsScreen: NoChannelsErrorView?
        get() = channelsGridContainer?.findViewById(R.id.noChannelsScreen)

    val channelsGrid: TvChannelsGridView?
        get() = channelsGridContainer?.findViewById<TvChannelsGridView>(R.id.channelsGrid)

    companion object {
        // A value of 0 for defStyleAttr means no default style attribute is applied.
        const val DEFAULT_FLAG = 0
    }
}
