package preview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import ru.syreno.tv.presentation.player.timebar.PreviewTimeBar

/**
 * Once the preview animation ends, the time bar's preview views are brought up to date.
 */
class PreviewAnimatorListener(private val timeBar: PreviewTimeBar) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        timeBar.previewController.refresh()
    }
}
