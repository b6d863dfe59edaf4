package preview

import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.C
import ru.syreno.tv.presentation.player.timebar.PreviewTimeBar

/**
 * Keeps the views shown with the time bar: the played progress text and the preview frame. They
 * are shown while the preview is enabled, the bar is enabled and the duration is known.
 */
class PreviewController(private val timeBar: PreviewTimeBar, private val halfScrubberSize: Int) {

    var playedProgressTextView: TextView? = null
    var previewView: View? = null
    var previewHolder: View? = null
    var previewLoader: PreviewLoader? = null
    var showPlayedProgress: Boolean = false

    fun onTextViewChanged() {
        refresh()
    }

    fun refresh() {
        val visible = showPlayedProgress && timeBar.isEnabled && timeBar.getDuration() != C.TIME_UNSET
        playedProgressTextView?.visibility = if (visible) View.VISIBLE else View.GONE
        playedProgressTextView?.text = timeBar.contentDescription
        previewHolder?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Places the preview centered over a bar position, kept within the bar, and asks for its frame.
     */
    fun showPreview(x: Int, position: Long) {
        val holder = previewHolder ?: return
        val half = holder.width / 2
        val minX = timeBar.left + halfScrubberSize
        val maxX = timeBar.right - halfScrubberSize
        holder.translationX = (x.coerceIn(minX, maxX) - half).toFloat()
        previewLoader?.loadPreview(position, timeBar.getDuration())
    }
}
