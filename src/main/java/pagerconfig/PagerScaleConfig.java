package pagerconfig;

/**
 * The sizes of a pager's pages and of the card that moves over them: baseSize is how far the card
 * travels from one page to the next, index the colour that pages are drawn in.
 */
public final class PagerScaleConfig {
    public final float baseSize;
    public final float cardWidth;
    public final float cardHeight;
    public final float pageWidth;
    public final float pageHeight;
    public final int index;
    public final float spacing;

    public PagerScaleConfig(float baseSize, float cardWidth, float cardHeight, float pageWidth, float pageHeight, int index, float spacing) {
        this.baseSize = baseSize;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.index = index;
        this.spacing = spacing;
    }
}
