/*
 * Builds one background drawable by stacking two gradient layers, at 90 and 180 degrees, each
 * taking its stops from a fixed table. It is created on first read, and that same instance is
 * returned on every later read.
 */
package ru.syreno.tv.presentation.sport.presenter

import android.graphics.drawable.LayerDrawable
import ru.syreno.tv.utils.GradientLayer
import ru.syreno.tv.utils.gradientStop

/**
 * Lazy delegation lets this block use the stop arrays declared below, because they are initialized
 * before its first read.
 */
val BACKGROUND_FADE_DRAWABLE by lazy {
    val gradient90 = GradientLayer(90f, *FADE_STOPS_90_DEG)
    val gradient180 = GradientLayer(180f, *FADE_STOPS_180_DEG)
    LayerDrawable(arrayOf(gradient90, gradient180))
}

val FADE_STOPS_90_DEG = arrayOf(
    gradientStop(1.0f, 8.08f),
    gradientStop(0.863122f, 20.09f),
    gradientStop(0.83398f, 21.96f),
    gradientStop(0.780552f, 25.14f),
    gradientStop(0.663796f, 30.0f),
    gradientStop(0.598341f, 32.24f),
    gradientStop(0.275098f, 41.59f),
    gradientStop(0.138967f, 47.29f),
    gradientStop(0.0f, 57.51f),
    gradientStop(0.0f, 100.0f)
)

val FADE_STOPS_180_DEG = arrayOf(
    gradientStop(0.0f, 0.0f),
    gradientStop(0.14f, 37.9f),
    gradientStop(0.204167f, 47.93f),
    gradientStop(0.359395f, 57.96f),
    gradientStop(0.572625f, 69.27f),
    gradientStop(0.671648f, 74.75f),
    gradientStop(0.729412f, 78.67f),
    gradientStop(0.842752f, 88.04f),
    gradientStop(1.0f, 100.0f)
)
