/*
 * Holds field checks as shared constants: list rules accept any non-empty list, and value rules
 * accept non-negative integers, doubles from 0.0 to 1.0 inclusive, or non-empty strings, depending
 * on the variant.
 */
package validation;

import java.util.List;

/**
 * One shared instance per rule: the variant picks the branch in isValidList and isValidValue, and a variant with no
 * case of its own falls to the default branch. A wrong argument type fails with
 * ClassCastException, and a null boxed number fails with NullPointerException when unboxed.
 */
public final class ValueValidator implements validators.ValueValidator, validators.ListValidator {
    /**
     * Each constant's number selects its branch in both methods below; gaps in the numbering leave
     * some numbers without a constant.
     */
    public static final ValueValidator CHANGE_BOUNDS_TEMPLATE_NON_EMPTY = new ValueValidator(0);
    public static final ValueValidator CHANGE_SET_TEMPLATE_ITEMS = new ValueValidator(1);
    public static final ValueValidator CONTAINER_NON_NEGATIVE = new ValueValidator(2);
    public static final ValueValidator CONTAINER_UNIT_INTERVAL = new ValueValidator(3);
    public static final ValueValidator CONTAINER_ITEMS = new ValueValidator(4);
    public static final ValueValidator CONTAINER_TEMPLATE_LIST_FIRST = new ValueValidator(5);
    public static final ValueValidator CONTAINER_TEMPLATE_LIST_SECOND = new ValueValidator(6);
    public static final ValueValidator CONTAINER_TEMPLATE_LIST_THIRD = new ValueValidator(7);
    public static final ValueValidator CONTAINER_TEMPLATE_LIST_FOURTH = new ValueValidator(8);
    public static final ValueValidator CONTAINER_TEMPLATE_NON_NEGATIVE = new ValueValidator(9);
    public static final ValueValidator CORNERS_RADIUS_NON_NEGATIVE = new ValueValidator(10);
    public static final ValueValidator CORNERS_RADIUS_TEMPLATE_NON_NEGATIVE = new ValueValidator(12);
    public static final ValueValidator CUSTOM_UNIT_INTERVAL = new ValueValidator(14);
    public static final ValueValidator CUSTOM_TEMPLATE_LIST_FIRST = new ValueValidator(16);
    public static final ValueValidator CUSTOM_TEMPLATE_LIST_SECOND = new ValueValidator(17);
    public static final ValueValidator CUSTOM_TEMPLATE_UNIT_INTERVAL = new ValueValidator(18);
    public static final ValueValidator CUSTOM_TEMPLATE_LIST_THIRD = new ValueValidator(19);
    public static final ValueValidator DATA_NON_EMPTY = new ValueValidator(20);
    public static final ValueValidator EDGE_INSETS_NON_NEGATIVE = new ValueValidator(21);
    public static final ValueValidator EDGE_INSETS_TEMPLATE_NON_NEGATIVE = new ValueValidator(23);
    public static final ValueValidator FADE_TRANSITION_UNIT_INTERVAL = new ValueValidator(25);
    public static final ValueValidator FADE_TRANSITION_TEMPLATE_UNIT_INTERVAL = new ValueValidator(26);
    public static final ValueValidator FADE_TRANSITION_TEMPLATE_NON_NEGATIVE = new ValueValidator(27);
    /**
     * FOCUS_ITEMS (29) has no case of its own, so it gets both default branches: a list with at
     * least one element and a non-negative Integer.
     */
    public static final ValueValidator FOCUS_ITEMS = new ValueValidator(29);

    // Selects which rule this shared instance applies.
    public final int variant;

    /**
     * Every branch, default included, applies the same size >= 1 test, so the result never depends
     * on variant: an empty list fails, one element passes, and a null list throws
     * NullPointerException.
     */
    @Override
    public boolean isValidList(List list) {
        switch (variant) {
            case 1:
                return list.size() >= 1;
            case 4:
                return list.size() >= 1;
            case 5:
                return list.size() >= 1;
            case 6:
                return list.size() >= 1;
            case 7:
                return list.size() >= 1;
            case 8:
                return list.size() >= 1;
            case 16:
                return list.size() >= 1;
            case 17:
                return list.size() >= 1;
            case 19:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
        }
    }

    /**
     * Integer rules (2, 9 to 12, 21 to 23, 27 and the default) accept zero and above, so -1 fails
     * and 0 passes; Double rules (3, 13, 14, 18, 25, 26) accept 0.0 to 1.0; String rules (0, 15,
     * 20, 24) need at least one character.
     */
    @Override
    public boolean isValidValue(Object obj) {
        switch (variant) {
            case 0:
                String str = (String) obj;
                return str.length() >= 1;
            case 2:
                return (Integer) obj >= 0;
            case 3:
                // Both ends are inclusive, so 0.0 and 1.0 pass while 1.0001 fails; NaN fails,
                // since every comparison with NaN is false.
                return (Double) obj >= 0.0 && (Double) obj <= 1.0;
            case 9:
                return (Integer) obj >= 0;
            case 10:
                return (Integer) obj >= 0;
            case 11:
                return (Integer) obj >= 0;
            case 12:
                return (Integer) obj >= 0;
            case 13:
                return (Double) obj >= 0.0 && (Double) obj <= 1.0;
            case 14:
                return (Double) obj >= 0.0 && (Double) obj <= 1.0;
            case 15:
                String str2 = (String) obj;
                return str2.length() >= 1;
            case 18:
                return (Double) obj >= 0.0 && (Double) obj <= 1.0;
            case 20:
                String str3 = (String) obj;
                return str3.length() >= 1;
            case 21:
                return (Integer) obj >= 0;
            case 22:
                return (Integer) obj >= 0;
            case 23:
                return (Integer) obj >= 0;
            case 24:
                String str4 = (String) obj;
                return str4.length() >= 1;
            case 25:
                return (Double) obj >= 0.0 && (Double) obj <= 1.0;
            case 26:
                return (Double) obj >= 0.0 && (Double) obj <= 1.0;
            case 27:
                return (Integer) obj >= 0;
            default:
                return (Integer) obj >= 0;
        }
    }

    /**
     * Being public, the constructor lets callers build further instances with any number; two
     * instances with the same variant give the same results but are distinct objects.
     */
    public ValueValidator(int variant) {
        this.variant = variant;
    }
}
