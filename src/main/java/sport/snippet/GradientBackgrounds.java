/*
 * Builds one two-layer gradient drawable when the class is first loaded and exposes it as a static
 * field. Every caller therefore gets the same LayerDrawable instance, for as long as the class
 * stays loaded. The bottom layer is a faded sweep at angle 90. The top layer is a sweep at angle
 * 180.
 */
package sport.snippet;

import android.graphics.drawable.LayerDrawable;

import ru.syreno.tv.utils.GradientLayer;
import ru.syreno.tv.utils.GradientUtilsKt;

public final class GradientBackgrounds {

    public static final LayerDrawable background;

    static {
        // In a LayerDrawable, index 0 is drawn first and index 1 is drawn over it, so the array
        // order sets the stacking.
        GradientLayer[] layers = new GradientLayer[2];
        // Horizontal fade, drawn at half opacity
        GradientLayer fadeLayer = new GradientLayer(
                90.0f,
                GradientUtilsKt.gradientStop(1.0f, 0.0f),
                GradientUtilsKt.gradientStop(0.984314f, 9.22f),
                GradientUtilsKt.gradientStop(0.945098f, 18.76f),
                GradientUtilsKt.gradientStop(0.882353f, 28.48f),
                GradientUtilsKt.gradientStop(0.8f, 38.19f),
                GradientUtilsKt.gradientStop(0.709804f, 47.75f),
                GradientUtilsKt.gradientStop(0.607843f, 56.99f),
                GradientUtilsKt.gradientStop(0.501961f, 65.75f),
                GradientUtilsKt.gradientStop(0.392157f, 73.87f),
                GradientUtilsKt.gradientStop(0.290196f, 81.18f),
                GradientUtilsKt.gradientStop(0.2f, 87.52f),
                GradientUtilsKt.gradientStop(0.117647f, 92.74f),
                GradientUtilsKt.gradientStop(0.054902f, 96.66f),
                GradientUtilsKt.gradientStop(0.015686f, 99.14f),
                GradientUtilsKt.gradientStop(0.0f, 100.0f)
        );
        // 255 * 0.5f is 127.5, and the int cast truncates it to 127.
        fadeLayer.setAlpha((int) (255 * 0.5f));
        layers[0] = fadeLayer;
        // In this layer the first argument rises from 0.0 to 1.0 while the second runs from 23.24
        // to 100.0, over ten stops.
        layers[1] = new GradientLayer(
                180.0f,
                GradientUtilsKt.gradientStop(0.0f, 23.24f),
                GradientUtilsKt.gradientStop(0.014248f, 35.89f),
                GradientUtilsKt.gradientStop(0.04083f, 45.84f),
                GradientUtilsKt.gradientStop(0.079496f, 52.81f),
                GradientUtilsKt.gradientStop(0.129052f, 58.48f),
                GradientUtilsKt.gradientStop(0.163324f, 62.35f),
                GradientUtilsKt.gradientStop(0.222536f, 67.26f),
                GradientUtilsKt.gradientStop(0.282867f, 71.13f),
                GradientUtilsKt.gradientStop(0.396629f, 76.34f),
                GradientUtilsKt.gradientStop(1.0f, 100.0f)
        );
        background = new LayerDrawable(layers);
    }

}
