/*
 * Extends the base content player with a live label that fades in and out together with the
 * playback controls overlay. onViewCreated inflates the label into the root view at alpha 0. The
 * show and hide overrides forward to setLiveLabelVisible, and onDestroyView drops the reference.
 * Fade times come from the leanback control fade resources, so the label keeps pace with the
 * controls.
 */
package ru.syreno.tv.presentation.player

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import tv.player.BaseContentPlayerFragment
import app.android.res.getIntegerRes
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.zeasn.tv.R

class ContentPlayerFragment : BaseContentPlayerFragment() {

    private val fragmentHost by lazy {
        createParentFragmentHost(android.R.id.content)
    }
    /**
     * Read on the first animated change, which needs the fragment attached, since requireContext
     * throws otherwise.
     */
    private val showControlsAnimationDuration by lazy {
        requireContext().getIntegerRes(androidx.leanback.R.integer.lb_playback_controls_fade_in_ms).toLong()
    }
    private val hideControlsAnimationDuration by lazy {
        requireContext().getIntegerRes(androidx.leanback.R.integer.lb_playback_controls_fade_out_ms).toLong()
    }
    private var liveLabel: View? = null

    override fun fragmentHost(): FragmentHost {
        return fragmentHost
    }

    override fun hideControlsOverlay(animate: Boolean) {
        super.hideControlsOverlay(animate)
        setLiveLabelVisible(false, animate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label is added only when the root is a ViewGroup; otherwise liveLabel stays null and
        // later visibility calls change nothing.
        if (view is ViewGroup) {
            view.addView(view.inflateLayout(R.layout.layout_player_live_label))
            view.findViewById<View>(R.id.liveLabel).also {
                liveLabel = it
                // Starts hidden until the controls overlay is shown.
                it?.alpha = 0f
            }
        }
    }

    override fun showControlsOverlay(animate: Boolean) {
        super.showControlsOverlay(animate)
        setLiveLabelVisible(true, animate)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the label so the fragment holds no view between onDestroyView and a new view
        // creation.
        liveLabel = null
    }

    fun setLiveLabelVisible(visible: Boolean, animate: Boolean) {
        // For content without a live label nothing changes, and the label keeps its last alpha.
        if (playerViewModel.hasLiveLabel()) {
            liveLabel?.apply {
                if (animate) {
                    animate()
                        .alpha(if (visible) 1f else 0f)
                        .setInterpolator(LinearInterpolator())
                        .setDuration(
                            if (visible) {
                                showControlsAnimationDuration
                            } else {
                                hideControlsAnimationDuration
                            }
                        )
                        .start()
                } else {
                    // Cancelling first stops a running fade from overwriting the alpha set on the
                    // next line.
                    animate().cancel()
                    alpha = if (visible) 1f else 0f
                }
            }
        }
    }
}
