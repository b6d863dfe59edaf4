/*
 * Builds shared, lazily created gradient drawables for faded edges and snippet overlays. Each stop
 * list pairs an alpha-only color from hex with an offset from 0 to 1. GradientLayer turns an angle
 * into start and end corners through corner and passes these points and the stops to
 * LinearGradientDrawable. The two layered drawables stack a left fade under a bottom fade.
 */
package ru.syreno.tv.utils

import android.graphics.PointF
import android.graphics.drawable.LayerDrawable

fun hex(alphaPercent: Float, percent: Float): Pair<Int, Float> {
    // Only the alpha byte is set and RGB stays zero, so every stop is black at the given opacity:
    // 0.5 gives 127 shl 24, which is 0x7F000000.
    val alpha = ((alphaPercent * 255).toInt() and 0xff) shl 24
    // Converts percent to a fraction: 32.88 becomes 0.3288.
    val stopPercent = percent / 100
    val gradientAlpha = alpha
    return gradientAlpha to stopPercent
}

/**
 * Opaque at the start and clear by the midpoint; the wide variant stretches the same alpha curve
 * over the full length.
 */
private val FADE_LEFT_STOPS = arrayOf(
    hex(1f, 0f),
    hex(0.98f, 4.61f),
    hex(0.95f, 9.38f),
    hex(0.88f, 14.24f),
    hex(0.80f, 19.1f),
    hex(0.71f, 23.88f),
    hex(0.61f, 28.5f),
    hex(0.5f, 32.88f),
    hex(0.39f, 36.93f),
    hex(0.29f, 40.59f),
    hex(0.2f, 43.76f),
    hex(0.12f, 46.37f),
    hex(0.05f, 48.33f),
    hex(0.02f, 49.57f),
    hex(0f, 50f),
)

private val FADE_LEFT_WIDE_STOPS = arrayOf(
    hex(1f, 0f),
    hex(0.98f, 9.22f),
    hex(0.95f, 18.76f),
    hex(0.88f, 28.48f),
    hex(0.80f, 38.19f),
    hex(0.71f, 47.75f),
    hex(0.61f, 56.99f),
    hex(0.5f, 65.75f),
    hex(0.39f, 73.87f),
    hex(0.29f, 81.18f),
    hex(0.2f, 87.52f),
    hex(0.12f, 92.74f),
    hex(0.05f, 96.66f),
    hex(0.02f, 99.14f),
    hex(0f, 100f),
)

/**
 * Transparent up to 62.19%, then darkens to fully opaque at the far end.
 */
private val FADE_BOTTOM_STOPS = arrayOf(
    hex(0f, 62.19f),
    hex(0.06f, 64.35f),
    hex(0.12f, 66.76f),
    hex(0.19f, 69.38f),
    hex(0.26f, 72.16f),
    hex(0.34f, 75.07f),
    hex(0.42f, 78.06f),
    hex(0.5f, 81.09f),
    hex(0.58f, 84.12f),
    hex(0.66f, 87.12f),
    hex(0.74f, 90.02f),
    hex(0.81f, 92.81f),
    hex(0.88f, 95.42f),
    hex(0.94f, 97.84f),
    hex(1f, 100f),
)

private val FADE_LEFT_DRAWABLE: GradientDrawable by lazy {
    GradientDrawable(90f, *FADE_LEFT_STOPS)
}
private val FADE_LEFT_WIDE_DRAWABLE: GradientDrawable by lazy {
    GradientDrawable(90f, *FADE_LEFT_WIDE_STOPS)
}
private val FADE_BOTTOM_DRAWABLE: GradientDrawable by lazy {
    GradientDrawable(180f, *FADE_BOTTOM_STOPS)
}

val FADE_LEFT_BOTTOM_DRAWABLE: LayerDrawable by lazy {
    LayerDrawable(
        arrayOf(
            FADE_LEFT_DRAWABLE,
            FADE_BOTTOM_DRAWABLE,
        )
    )
}

/**
 * Builds its own bottom gradient instead of reusing FADE_BOTTOM_DRAWABLE, so its bottom layer is a
 * separate object.
 */
val FADE_LEFT_WIDE_BOTTOM_DRAWABLE: LayerDrawable by lazy {
    LayerDrawable(
        arrayOf(
            FADE_LEFT_WIDE_DRAWABLE,
            GradientDrawable(180f, *FADE_BOTTOM_STOPS),
        )
    )
}

private val SNIPPET_DURATION_STOPS = arrayOf(
    hex(0.80f, 0f),
    hex(0.10f, 30.85f),
    hex(0.04f, 35.06f),
    hex(0f, 39.03f),
    hex(0f, 69.54f),
)

private val SNIPPET_PROGRESS_STOPS = arrayOf(
    hex(0.16f, 6.1f),
    hex(0.02f, 22.51f),
    hex(0.008f, 25.52f),
    hex(0f, 28.34f),
    hex(0f, 50f),
)

val SNIPPET_DURATION_DRAWABLE: GradientDrawable by lazy {
    GradientDrawable(302.67f, *SNIPPET_DURATION_STOPS)
}

val SNIPPET_PROGRESS_DRAWABLE: GradientDrawable by lazy {
    // An angle of 0.71 falls in quarter 0, so it uses the same corners as 0: from (0,1) to (1,0).
    GradientDrawable(0.71f, *SNIPPET_PROGRESS_STOPS)
}

/**
 * A linear gradient at angle degrees, 0 pointing up and 90 to the right: its line runs from the
 * corner the angle points away from to the opposite corner, so the first stop lies on that corner.
 */
class GradientLayer(angle: Float, vararg stops: Pair<Int, Float>) :
    LinearGradientDrawable(angle, corner(angle, 0), corner(angle, 2), *stops)

typealias GradientDrawable = GradientLayer

/** The corners in turn from the bottom left, clockwise, starting at the one the angle points away from. */
private fun corner(angle: Float, turn: Int): PointF {
    // Normalises any angle, negative ones included, into 0 to 360 and takes its quarter. For
    // 302.67, 302.67 / 90 = 3.36, so the quarter is 3, the start is (1,1) and the end (turn 2) is
    // (0,0).
    val quarter = ((((angle % 360f) + 360f) % 360f) / 90f).toInt() % 4
    // Adding two turns lands on the diagonally opposite corner.
    return when ((quarter + turn) % 4) {
        0 -> PointF(0f, 1f)
        1 -> PointF(0f, 0f)
        2 -> PointF(1f, 0f)
        else -> PointF(1f, 1f)
    }
}

fun gradientStop(alphaPercent: Float, percent: Float): Pair<Int, Float> = hex(alphaPercent, percent)

fun getFadeLeftWideBottomDrawable(): LayerDrawable = FADE_LEFT_WIDE_BOTTOM_DRAWABLE

val fadeLeftWideBottomDrawable: LayerDrawable
    @JvmName("fadeLeftWideBottom") get() = FADE_LEFT_WIDE_BOTTOM_DRAWABLE

fun getSnippetDurationDrawable(): GradientDrawable = SNIPPET_DURATION_DRAWABLE

fun getSnippetProgressDrawable(): GradientDrawable = SNIPPET_PROGRESS_DRAWABLE
