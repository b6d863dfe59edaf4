/*
 * Holds public int arrays grouped by name, and this class only declares them. Any reader that
 * picks elements by position relies on each array's order and length as written here.
 */
package ui.resources;

public final class ResourceIds {

    /**
     * The value in this array also appears in iconAttrs, badgeAttrs and colorAttrs, so the same
     * entry can be reached through several groups. Within every array the entries are kept in
     * ascending order.
     */
    public static final int[] tintAttrs = {2130970002};

    public static final int[] iconAttrs = {2130969369, 2130969735, 2130970002};

    public static final int[] badgeAttrs = {2130969892, 2130970002};

    public static final int[] titleAttrs = {
            2130968729,
            2130968737,
            2130969331,
            2130969369,
            2130970247
    };

    public static final int[] subtitleAttrs = {
            2130968759,
            2130968760,
            2130968761,
            2130968762,
            2130968763
    };

    public static final int[] paddingAttrs = {
            2130969049,
            2130969050,
            2130969051,
            2130969052,
            2130969053,
            2130969054
    };

    public static final int[] colorAttrs = {
            2130969920,
            2130970002,
            2130970248
    };

    public static final int[] marginAttrs = {2130969498, 2130969500};

    public static final int[] shapeAttrs = {
            2130969809,
            2130969810,
            2130969811,
            2130969812,
            2130969813,
            2130969814,
            2130969815,
            2130969816
    };

    public static final int[] dimenAttrs = {2130968966};

    public static final int[] styleAttrs = {
            2130969916,
            2130969917,
            2130969918,
            2130969919
    };

    public static final int[] textAttrs = {
            2130969504,
            2130969506,
            2130969508
    };

    public static final int[] sizeAttrs = {2130970153, 2130970154};
}
