package preview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.Util
import java.util.Formatter
import java.util.Locale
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

    /**
     * The position the views were last brought to.
     */
    var position: Long = C.TIME_UNSET

    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())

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
        playedProgressTextView?.let { textView ->
            if (position != C.TIME_UNSET) {
                updateProgressText(textView, position)
                updateProgressPosition(textView, position)
            }
        }
        updatePreview()
    }

    fun updateProgressText(textView: TextView, position: Long) {
        textView.text = Util.getStringForTime(formatBuilder, formatter, position)
    }

    /**
     * Moves the text over the point of the bar that stands for the position, kept within the bar.
     */
    fun updateProgressPosition(textView: TextView, position: Long) {
        val duration = timeBar.getDuration()
        if (duration == C.TIME_UNSET || duration <= 0) return
        val barStart = timeBar.left + halfScrubberSize.toFloat()
        val barWidth = (timeBar.width - 2 * halfScrubberSize).coerceAtLeast(0)
        val x = barStart + barWidth * (position.coerceIn(0, duration).toFloat() / duration)
        textView.translationX = (x - textView.width / 2f).coerceIn(timeBar.left.toFloat(), (timeBar.right - textView.width).toFloat().coerceAtLeast(timeBar.left.toFloat()))
    }

    /**
     * Shows the progress text in the preview and keeps the container centered over the played
     * part's end, within the bar's bounds.
     */
    fun updatePreview() {
        val preview = container ?: return
        previewProgressView?.text = timeBar.contentDescription
        if (position != C.TIME_UNSET) {
            loadPreview(position)
        }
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
