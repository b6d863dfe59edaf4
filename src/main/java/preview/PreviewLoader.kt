package preview

import android.widget.ImageView

/**
 * Loads into the image view the preview frame for a position of the content.
 */
interface PreviewLoader {
    fun loadPreview(imageView: ImageView, position: Long, duration: Long)
}
