/*
 * Holds a rectangle as four public floats (left, top, width, height), set either directly or from
 * whole percentages, and prints them for debugging.
 */
package app.geometry;

import strings.StringBuilderFactory;

public final class Bounds {

    public float left;

    public float top;

    public float width;

    public float height;

    /**
     * Copies the four values as given, with no range or sign check.
     */
    public final void set(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    // The arguments are percentages and are stored as fractions.
    public final void setPercentBounds(int leftPercent, int topPercent, int widthPercent, int heightPercent) {
        // For example, 50 becomes 0.5f and 125 becomes 1.25f; values outside 0–100 are not
        // clamped.
        this.left = leftPercent * 0.01f;
        this.top = topPercent * 0.01f;
        this.width = widthPercent * 0.01f;
        this.height = heightPercent * 0.01f;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("left=");
        sb.append(this.left);
        sb.append(" top=");
        sb.append(this.top);
        sb.append(" width=");
        sb.append(this.width);
        sb.append(" height=");
        sb.append(this.height);
        return sb.toString();
    }
}
