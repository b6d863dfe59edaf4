/*
 * Describes a rounded rectangle as pixel width, height and corner radius, a fill color and an
 * optional stroke color and width. equals, hashCode and toString cover all six fields. equals and
 * hashCode treat the floats the same way.
 */
package slider.drawable;

import androidx.annotation.Nullable;
import androidx.annotation.Px;

import java.util.Objects;

public final class RoundedRectParams {

    public final float width;
    public final float height;
    public final int color;
    public final float radius;
    /**
     * RoundedRectDrawable draws an outline only when both nullable stroke fields are set.
     */
    @Nullable
    public final Integer strokeColor;
    @Nullable
    public final Float strokeWidth;

    public RoundedRectParams(@Px float width, @Px float height, int color, @Px float radius, @Nullable Integer strokeColor, @Nullable Float strokeWidth) {
        this.width = width;
        this.height = height;
        this.color = color;
        this.radius = radius;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoundedRectParams)) {
            return false;
        }
        RoundedRectParams that = (RoundedRectParams) o;
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which plain ==
        // would not do.
        return Float.compare(this.width, that.width) == 0 && Float.compare(this.height, that.height) == 0 && this.color == that.color && Float.compare(this.radius, that.radius) == 0 && Objects.equals(this.strokeColor, that.strokeColor) && Objects.equals(this.strokeWidth, that.strokeWidth);
    }

    @Override
    public int hashCode() {
        // floatToIntBits makes the hash agree with the Float.compare checks in equals, since it
        // also separates 0.0 from -0.0 and folds all NaNs into one value.
        int result = Float.floatToIntBits(this.width);
        int height = (result * 31) + Float.floatToIntBits(this.height);
        int result2 = (((height * 31) + this.color) * 31) + Float.floatToIntBits(this.radius);
        Integer strokeColorValue = this.strokeColor;
        // A null stroke width contributes 0, the same way a null stroke color does.
        int strokeWidthHash = 0;
        int result3 = (result2 * 31) + (strokeColorValue == null ? 0 : strokeColorValue.hashCode());
        Float strokeWidthValue = this.strokeWidth;
        if (strokeWidthValue != null) {
            strokeWidthHash = strokeWidthValue.hashCode();
        }
        return (result3 * 31) + strokeWidthHash;
    }

    @Override
    public String toString() {
        // Boxed stroke fields print as null when unset.
        StringBuilder sb = new StringBuilder("RoundedRectParams(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", radius=");
        sb.append(this.radius);
        sb.append(", strokeColor=");
        sb.append(this.strokeColor);
        sb.append(", strokeWidth=");
        sb.append(this.strokeWidth);
        sb.append(')');
        return sb.toString();
    }
}
