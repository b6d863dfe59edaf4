package app.lyrics2

/**
 * A lyric line whose fading can be set directly, without an animation.
 */
interface AlphaApplicable {
    fun applyAlpha(alpha: Float)
}
