package config

/** The bounds a pager's pages scale between: sizes and spacing at scale 0 and 1, and the colours. */
class PagerScaleConfig(
    val heightMin: Float,
    val heightMax: Float,
    val widthMin: Float,
    val widthMax: Float,
    val spacingMin: Float,
    val spacingMax: Float,
    val colorFrom: Int,
    val colorTo: Int
)
