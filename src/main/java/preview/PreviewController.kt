package preview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.C
import ru.syreno.tv.presentation.player.timebar.PreviewTimeBar

/**
 * Keeps the views shown with the time bar: the played progress text and the preview container with
 * its frame and progress text. They are shown while the preview is enabled, the bar is enabled and
 * the duration is known; the frame comes from the preview loader.
 */
class PreviewController(private val timeBar: PreviewTimeBar, private val halfScrubberSize: Int) {

    var playedProgressTextView: TextView? = null
    var container: ViewGroup? = null
    var previewImageView: ImageView? = null
    var previewProgressView: TextView? = null
    var previewLoader: PreviewLoader? = null
    var showPlayedProgress: Boolean = false

    val previewEnabled: Boolean
        get() = showPlayedProgress

    val previewView: View?
        get() = container

    val previewHolder: View?
        get() = previewImageView

    fun onTextViewChanged() {
        refresh()
    }

    fun refresh() {
        val visible = showPlayedProgress && timeBar.isEnabled && timeBar.getDuration() != C.TIME_UNSET
        playedProgressTextView?.visibility = if (visible) View.VISIBLE else View.GONE
        playedProgressTextView?.text = timeBar.contentDescription
        updatePreview()
    }

    /**
     * Shows the progress text in the preview and keeps the container centered over the played
     * part's end, within the bar's bounds.
     */
    fun updatePreview() {
        val preview = container ?: return
        previewProgressView?.text = timeBar.contentDescription
        val textView = playedProgressTextView ?: return
        val center = textView.x + textView.width / 2f
        val minX = timeBar.left + halfScrubberSize.toFloat()
        val maxX = timeBar.right - halfScrubberSize.toFloat()
        preview.translationX = center.coerceIn(minX, maxX.coerceAtLeast(minX)) - preview.width / 2f
    }

    /**
     * Asks the loader for the frame at a position of the content.
     */
    fun loadPreview(position: Long) {
        val imageView = previewImageView ?: return
        previewLoader?.loadPreview(imageView, position, timeBar.getDuration())
    }
}
