/*
 * Reports playback features for the device. The screen size comes from scanning the available
 * displays, while the HDR mode and codec strings are taken from featuresImpl of the base holder.
 */
package ru.syreno.domain.utils

import android.content.Context
import android.graphics.Point
import app.android.res.GridPosition
import ui.selection.ContentLoader
import kotlin.math.max

class DefaultPlaybackFeaturesHolder(appContext: Context,
                                    device: GridPosition) : BasePlaybackFeaturesHolder(appContext, device) {

    private val primaryFeatures = featuresImpl
    /**
     * All three aliases refer to the same featuresImpl object.
     */
    private val secondaryFeatures = primaryFeatures
    private val tertiaryFeatures = secondaryFeatures

    /** A size of biggest possible screen on the current device */
    private val maxDisplaySize by lazy {
        val displays = ui.selection.ContentLoader()?.run {
            var w = 0
            var h = 0
            forEach {
                w = max(w, it.size.x)
                h = max(h, it.size.y)
            }
            // Width and height are maximised separately, so displays of 1920x1080 and 1280x1440
            // give 1920x1440.
            w to h
        }
        // Null when there are no displays or either maximum is zero; the value is computed once
        // per holder.
        displays?.first?.takeIf { it > 0 }?.let { width ->
            displays.second.takeIf { it > 0 }?.let { height -> Point(width, height) }
        }
    }

    override fun getScreenSize(): Point? = maxDisplaySize
    override fun getHdrModes(): String? = tertiaryFeatures.d()
    override fun getVideoCodecs(): String? = primaryFeatures.g()
    override fun getAudioCodecs(): String? = secondaryFeatures.h()

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
