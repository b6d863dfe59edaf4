/*
 * Builds the hold-to-exit button used by child mode screens. A linear animator fills the progress
 * bar from 0 to its max over two seconds. Its end listener calls the exit callback only when the
 * bar is full, so a run that stops short does not exit. A state list animator scales the button up
 * when selected and back to normal when activated or idle. Key events go to ExitKeyListener with
 * the animator, the resting elevation and the bar.
 */
package ru.syreno.tv.hd.presentation.child

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import focus.FocusRequester
import java.util.concurrent.TimeUnit
import app.android.res.dpToPx
import ru.syreno.tv.utils.OvershootInterpolator
import ru.syreno.tv.utils.createAnimatorEndListener
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.zeasn.tv.R
import lorvodex.ExitKeyListener

internal val defaultFlag = 0
/**
 * Length of the fill, 2000 ms.
 */
internal val exitDurationMillis = TimeUnit.SECONDS.toMillis(2)

internal fun ViewGroup.initExitButton(
    @StringRes textRes: Int,
    onProfileExitClicked: () -> Unit
) {
    // Clears earlier children so a repeated call leaves one button.
    removeAllViews()
    val container = inflateLayout(R.layout.hd_include_child_mode_exit, attachToRoot = true)
    val exitProgress = container.findViewById<ProgressBar>(R.id.exitProgress)
    val exitAnimation = ObjectAnimator.ofInt(exitProgress, "progress", 0, exitProgress.max).apply {
        duration = exitDurationMillis
        interpolator = LinearInterpolator()
        // Exit only once the progress bar has been filled completely
        createAnimatorEndListener {
            if (exitProgress.progress == exitProgress.max) {
                onProfileExitClicked.invoke()
            }
        }
    }
    container.findViewById<View>(R.id.exitButton).apply exitButton@{
        stateListAnimator = StateListAnimator().apply {
            addState(intArrayOf(android.R.attr.state_activated), createScaleSet(this@exitButton, false))
            addState(intArrayOf(android.R.attr.state_selected), createScaleSet(this@exitButton, true))
            // A StateListAnimator uses the first matching entry, so activated beats selected, and
            // the empty catch-all must stay last.
            addState(intArrayOf(), createScaleSet(this@exitButton, false))
        }
        val buttonElevation = dpToPx(context, 0.5f)
        elevation = buttonElevation
        setOnKeyListener(ExitKeyListener(this, exitAnimation, buttonElevation, exitProgress))
    }
    container.findViewById<TextView>(R.id.exitText).setText(textRes)
    // Besides the immediate request, FocusRequester is posted to run after 300 ms.
    container.postDelayed(FocusRequester(container, 1), 300)
    container.requestFocus()
}

internal fun createScaleSet(view: View, scaleUp: Boolean) = AnimatorSet().apply {
    playTogether(
        createScaleAnimator(view, scaleUp, "scaleX"),
        createScaleAnimator(view, scaleUp, "scaleY")
    )
    duration = 200
    interpolator = OvershootInterpolator.INSTANCE
}

/**
 * With scaleUp the scale goes from 1 to 1.1; otherwise it goes from 1.1 to 1.
 */
internal fun createScaleAnimator(view: View, scaleUp: Boolean, propertyName: String): ObjectAnimator {
    return ObjectAnimator.ofFloat(
        view,
        propertyName,
        if (scaleUp) 1f else BUTTON_SCALE,
        if (!scaleUp) 1f else BUTTON_SCALE
    )
}

private const val BUTTON_SCALE = 1.1f
