/*
 * Checks slider property values and lists with a rule chosen by an integer index set at
 * construction. isValidValue switches on the index: index 0 needs a strictly positive Double,
 * indices 2 and 4 need a Double of at least 0, indices 13 and 16 need a Double from 0 to 1
 * inclusive, several others need a non-negative Integer, and the rest need a String of one or more
 * characters. isValidList accepts any non-empty list, for every index. The index is the only state
 * and never changes, so the static instances at the end can be reused.
 */
package validation;

import java.util.List;

import validators.ListValidator;
import validators.ValueValidator;

public final class DivSliderPropertyValidator implements ValueValidator, ListValidator {

    /**
     * Fixed at construction and read by both methods. An index without a case takes each method's
     * default path.
     */
    private final int index;
    public DivSliderPropertyValidator(int index) {
        this.index = index;
    }
    @Override
    public boolean isValidValue(Object value) {
        // The casts assume the value has the type its index expects. A mismatch throws
        // ClassCastException, and a null Integer or Double throws NullPointerException on
        // unboxing. For example, index 0 rejects 0.0 but accepts 0.1, while index 3 accepts 0 and
        // rejects -1.
        switch (index) {
            case 0:
                return (Double) value > 0.0;
            case 1:
                return (Integer) value >= 0;
            case 2:
                // Indices 2 and 4 have no upper bound, so 2.5 passes here but would fail the 0 to
                // 1 range of indices 13 and 16.
                return (Double) value >= 0.0;
            case 3:
                return (Integer) value >= 0;
            case 4:
                return (Double) value >= 0.0;
            case 7:
                return (Integer) value >= 0;
            case 12:
                return (Integer) value >= 0;
            case 13:
                double it13 = (Double) value;
                return it13 >= 0.0 && it13 <= 1.0;
            case 14:
                return (Integer) value >= 0;
            case 15:
                return (Integer) value >= 0;
            case 19:
                return (Integer) value >= 0;
            case 24:
                return (Integer) value >= 0;
            case 26:
                return (Integer) value >= 0;
            case 16:
                double it16 = (Double) value;
                return it16 >= 0.0 && it16 <= 1.0;
            // Index 27 and every index without its own case, such as 29, require a String of
            // length at least 1. An empty string gives false, and null throws NullPointerException
            // at length().
            case 27:
                String it27 = (String) value;
                return it27.length() >= 1;
            default:
                String it29 = (String) value;
                return it29.length() >= 1;
        }
    }
    @Override
    public boolean isValidList(List valueList) {
        // All cases and the return after the switch apply one test: true when the list has at
        // least one element, false when it is empty. A null list throws NullPointerException.
        switch (index) {
            case 5:
                return valueList.size() >= 1;
            case 6:
                return valueList.size() >= 1;
            case 8:
                return valueList.size() >= 1;
            case 9:
                return valueList.size() >= 1;
            case 10:
                return valueList.size() >= 1;
            case 11:
                return valueList.size() >= 1;
            case 17:
                return valueList.size() >= 1;
            case 18:
                return valueList.size() >= 1;
            case 20:
                return valueList.size() >= 1;
            case 21:
                return valueList.size() >= 1;
            case 22:
                return valueList.size() >= 1;
            case 23:
                return valueList.size() >= 1;
            case 25:
                return valueList.size() >= 1;
        }
        return valueList.size() >= 1;
    }

    /**
     * Reusable instances, one per index. The list rule is the same for all of them, so they differ
     * only in how isValidValue behaves.
     */
    public static final DivSliderPropertyValidator validator1 = new DivSliderPropertyValidator(1);
    public static final DivSliderPropertyValidator validator3 = new DivSliderPropertyValidator(3);
    public static final DivSliderPropertyValidator validator4 = new DivSliderPropertyValidator(4);
    public static final DivSliderPropertyValidator validator5 = new DivSliderPropertyValidator(5);
    public static final DivSliderPropertyValidator validator6 = new DivSliderPropertyValidator(6);
    public static final DivSliderPropertyValidator validator7 = new DivSliderPropertyValidator(7);
    public static final DivSliderPropertyValidator validator8 = new DivSliderPropertyValidator(8);
    public static final DivSliderPropertyValidator validator9 = new DivSliderPropertyValidator(9);
    public static final DivSliderPropertyValidator validator10 = new DivSliderPropertyValidator(10);
    public static final DivSliderPropertyValidator validator11 = new DivSliderPropertyValidator(11);
    public static final DivSliderPropertyValidator validator12 = new DivSliderPropertyValidator(12);
    public static final DivSliderPropertyValidator validator13 = new DivSliderPropertyValidator(13);
    public static final DivSliderPropertyValidator validator14 = new DivSliderPropertyValidator(14);
    public static final DivSliderPropertyValidator validator15 = new DivSliderPropertyValidator(15);
    public static final DivSliderPropertyValidator validator17 = new DivSliderPropertyValidator(17);
    public static final DivSliderPropertyValidator validator18 = new DivSliderPropertyValidator(18);
    public static final DivSliderPropertyValidator validator20 = new DivSliderPropertyValidator(20);
    public static final DivSliderPropertyValidator validator21 = new DivSliderPropertyValidator(21);
    public static final DivSliderPropertyValidator validator22 = new DivSliderPropertyValidator(22);
    public static final DivSliderPropertyValidator validator23 = new DivSliderPropertyValidator(23);
    public static final DivSliderPropertyValidator validator24 = new DivSliderPropertyValidator(24);
    public static final DivSliderPropertyValidator validator25 = new DivSliderPropertyValidator(25);
    public static final DivSliderPropertyValidator validator28 = new DivSliderPropertyValidator(28);
    public static final DivSliderPropertyValidator validator29 = new DivSliderPropertyValidator(29);
}
