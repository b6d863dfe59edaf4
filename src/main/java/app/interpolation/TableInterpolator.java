/*
 * Base for interpolators built on a table of samples spaced evenly over inputs 0 to 1; step is the
 * input distance between neighbouring samples.
 */
package app.interpolation;

import android.view.animation.Interpolator;

public abstract class TableInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public TableInterpolator(float[] values) {
        this.values = values;
        // The table needs at least two samples: with one, step is infinite and position becomes
        // -1.
        step = 1f / (this.values.length - 1);
    }

    // Interpolates linearly between the two table samples around the input.
    @Override
    public float getInterpolation(float input) {
        if (input <= 0f) {
            return 0f;
        }
        if (input >= 1f) {
            return 1f;
        }

        // With 5 samples, step is 0.25, and input 0.6 gives position 2 and fraction (0.6 - 0.5) /
        // 0.25 = 0.4. The clamp keeps position + 1 inside the table.
        int position = (int) ((values.length - 1) * input);
        int endPosition = values.length - 2;
        if (position > endPosition) {
            position = endPosition;
        }

        return androidx.appcompat.graphics.drawable.a_2.a(
            values[position + 1],
            values[position],
            (input - position * step) / step,
            values[position]
        );
    }
}
