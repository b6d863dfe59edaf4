package preview

/**
 * Loads the preview frame shown over the time bar for a position of the content.
 */
interface PreviewLoader {
    fun loadPreview(position: Long, duration: Long)
}
