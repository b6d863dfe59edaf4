package playeranimation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * For a hiding animation: when it ends the view is gone, and then onEnd runs.
 */
class ViewAnimatorEndListener(private val onEnd: () -> Unit, private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        onEnd()
    }
}
