package app.lyrics2

/**
 * A lyric holder whose text takes a given alpha at once.
 */
interface AlphaApplicable {
    fun applyAlpha(alpha: Float)
}
