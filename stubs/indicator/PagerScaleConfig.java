package indicator;

/** Stand-in for the div SDK's pager indicator style (the SDK is not in the tree): the item's colours and size. */
public final class PagerScaleConfig {
    public final int color;
    public final int activeColor;
    public final float width;
    public final float height;

    public PagerScaleConfig(int color, int activeColor, float width, float height) {
        this.color = color;
        this.activeColor = activeColor;
        this.width = width;
        this.height = height;
    }
}
