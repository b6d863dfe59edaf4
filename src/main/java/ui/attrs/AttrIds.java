/*
 * Groups attribute id arrays for three custom views; WAVES_VIEW reuses the generated styleable
 * array instead of listing literal ids.
 */
package ui.attrs;

// Attribute id arrays used as styleables.
public final class AttrIds {
    public static final int[] TintableCarouselImageView = {2130969678, 2130969679, 2130969689, 2130969702, 2130969703, 2130969704};
    public static final int[] NavigationTabView = {2130969643};
    public static final int[] WAVES_VIEW = ru.syreno.zeasn.tv.R.styleable.WavesView;
}
