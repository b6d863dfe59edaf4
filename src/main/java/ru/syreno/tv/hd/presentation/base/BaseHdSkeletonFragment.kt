/*
 * Inflates the subclass's layout and runs a looping pulse of alpha animations over the placeholder
 * views that the subclass returns, grouped by column. Each column starts 200 ms after the one
 * before it, so the pulse sweeps across the columns. The whole set is rebuilt in onViewCreated,
 * started in onResume and cancelled in onPause. A listener on the set restarts it after each end,
 * unless that end came from a cancel.
 */
package ru.syreno.tv.hd.presentation.base

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.properties.Delegates
import ru.syreno.tv.utils.ExtendedAnimatorListener
import ru.syreno.tv.utils.createAnimatorEndListener
import ui.overlay.BaseFragment

abstract class BaseHdSkeletonFragment : BaseFragment() {

    abstract val layoutId: Int

    private var skeletonAnimator = AnimatorSet()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onPause() {
        super.onPause()
        skeletonAnimator.cancel()
    }

    override fun onResume() {
        super.onResume()
        if (!skeletonAnimator.isStarted) {
            skeletonAnimator.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The old set's loop listener sees the cancel and does not restart, and is then detached,
        // so only the set built for this view keeps looping.
        skeletonAnimator.cancel()
        skeletonAnimator.removeAllListeners()
        skeletonAnimator = AnimatorSet()

        createSkeletonViews(view).forEachIndexed { col, views ->
            views.forEach {
                // A zero-length hold at 0.1 that carries the column delay; one cycle is hold, rise
                // to 0.25 over 500 ms, fall back over 500 ms, then 100 ms at 0.1.
                val start = ObjectAnimator.ofFloat(it, "alpha", 0.1f, 0.1f).apply {
                    duration = 0L
                }
                val mid = ObjectAnimator.ofFloat(it, "alpha", 0.1f, 0.25f).apply {
                    duration = 500L
                }
                val end = ObjectAnimator.ofFloat(it, "alpha", 0.25f, 0.1f).apply {
                    duration = 500L
                }
                val wait = ObjectAnimator.ofFloat(it, "alpha", 0.1f, 0.1f).apply {
                    duration = 100L
                }

                // Column 0 starts at once, column 1 after 200 ms, column 2 after 400 ms.
                start.startDelay = 200L * col

                AnimatorSet().apply {
                    var counter = true
                    createAnimatorEndListener {
                        if (counter) {
                            counter = false
                            startDelay = 0L
                        }
                    }
                    playSequentially(start, mid, end, wait)
                }.also {
                    skeletonAnimator.playTogether(it)
                }
            }
        }

        // Loops the skeleton animation until it gets cancelled
        skeletonAnimator.addListener(object : ExtendedAnimatorListener {
            // Reset on every start; a cancel is followed by an end callback, and this flag keeps
            // that end from restarting the loop.
            var cancelled by Delegates.notNull<Boolean>()
            override fun onAnimationStart(animation: Animator) {
                cancelled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) {
                    skeletonAnimator.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }
        })
    }

    abstract fun createSkeletonViews(view: View): List<List<View>>
}
