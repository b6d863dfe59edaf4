package listeners

import android.view.View
import ru.syreno.tv.presentation.player.BasePlayerFragment

/**
 * When the player's layout changes size, the known video size is applied again, so the video
 * fits the new bounds.
 */
class VideoLayoutChangeListener(private val fragment: BasePlayerFragment<*>) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            fragment.videoSize?.let { fragment.applyVideoSize(it) }
        }
    }
}
