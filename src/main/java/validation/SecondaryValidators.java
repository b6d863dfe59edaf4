/*
 * Defines shared validators that each carry an integer index, which both interface methods switch
 * on to choose a check. For lists, every index applies the same rule: the list needs one or more
 * elements. For single values, the index selects one of three checks: a Double from 0.0 to 1.0
 * inclusive, an Integer of zero or more, or a String that is not empty. The objects have no
 * mutable state, so the constants may be reused anywhere. The argument's runtime type must match
 * the branch, since nothing checks it before casting.
 */
package validation;

import java.util.List;

import validators.ListValidator;
import validators.ValueValidator;

/**
 * Validators picked by index: list checks require at least one item, value checks
 * require a unit range, a non-negative number or a non-empty string.
 */
@SuppressWarnings({"rawtypes", "ConstantConditions"})
public final class SecondaryValidators implements ListValidator, ValueValidator {
    // Each constant's index selects the branch used by both methods, and the name has no effect on
    // the check. For example, SLIDER_TEXT_STYLE_VALIDATOR (19) expects a non-negative Integer, and
    // STATE_ITEMS_VALIDATOR_5 (27) falls to the Integer default in isValidValue.
    public static final SecondaryValidators SEPARATOR_ITEMS_VALIDATOR = new SecondaryValidators(0);
    public static final SecondaryValidators SEPARATOR_ITEMS_VALIDATOR_ALT = new SecondaryValidators(1);
    public static final SecondaryValidators SEPARATOR_TEXT_VALIDATOR = new SecondaryValidators(3);
    public static final SecondaryValidators NON_EMPTY_TEXT_VALIDATOR = new SecondaryValidators(4);
    public static final SecondaryValidators SEPARATOR_ITEMS_VALIDATOR_2 = new SecondaryValidators(5);
    public static final SecondaryValidators SEPARATOR_ITEMS_VALIDATOR_3 = new SecondaryValidators(6);
    public static final SecondaryValidators SEPARATOR_ITEMS_VALIDATOR_4 = new SecondaryValidators(7);
    public static final SecondaryValidators SHADOW_RANGE_VALIDATOR = new SecondaryValidators(9);
    public static final SecondaryValidators SLIDE_NON_NEGATIVE_VALIDATOR = new SecondaryValidators(11);
    public static final SecondaryValidators SLIDER_ITEMS_VALIDATOR = new SecondaryValidators(12);
    public static final SecondaryValidators SLIDER_NON_NEGATIVE_VALIDATOR = new SecondaryValidators(13);
    public static final SecondaryValidators SLIDER_NON_NEGATIVE_VALIDATOR_2 = new SecondaryValidators(14);
    public static final SecondaryValidators SLIDER_NON_NEGATIVE_VALIDATOR_3 = new SecondaryValidators(15);
    public static final SecondaryValidators SLIDER_ITEMS_VALIDATOR_2 = new SecondaryValidators(16);
    public static final SecondaryValidators SLIDER_ITEMS_VALIDATOR_3 = new SecondaryValidators(17);
    public static final SecondaryValidators SLIDER_NON_NEGATIVE_VALIDATOR_4 = new SecondaryValidators(18);
    public static final SecondaryValidators SLIDER_TEXT_STYLE_VALIDATOR = new SecondaryValidators(19);
    public static final SecondaryValidators STATE_ITEMS_VALIDATOR = new SecondaryValidators(20);
    public static final SecondaryValidators STATE_ITEMS_VALIDATOR_2 = new SecondaryValidators(21);
    public static final SecondaryValidators STATE_ITEMS_VALIDATOR_3 = new SecondaryValidators(22);
    public static final SecondaryValidators STATE_TEXT_VALIDATOR = new SecondaryValidators(23);
    public static final SecondaryValidators STATE_ITEMS_VALIDATOR_4 = new SecondaryValidators(24);
    public static final SecondaryValidators STATE_RANGE_VALIDATOR = new SecondaryValidators(25);
    public static final SecondaryValidators STATE_NON_NEGATIVE_VALIDATOR = new SecondaryValidators(26);
    public static final SecondaryValidators STATE_ITEMS_VALIDATOR_5 = new SecondaryValidators(27);
    public static final SecondaryValidators STROKE_NON_NEGATIVE_VALIDATOR = new SecondaryValidators(28);

    // This is the sole input to the switch in both methods and cannot change after construction.
    // An index missing from a method's case list, such as 0 in isValidValue, uses that method's
    // default.
    public final int index;

    // No range check is made, so a negative or very large index is accepted and behaves like the
    // default branch in each method, which requires a non-empty list and a non-negative Integer.
    public SecondaryValidators(int index) {
        this.index = index;
    }

    // All branches share one test, so the result depends only on size: an empty list gives false
    // and a list of three elements gives true. Passing null throws NullPointerException rather
    // than returning false.
    @Override
    public boolean isValidList(List list) {
        switch (index) {
            case 0:
                return list.size() >= 1;
            case 1:
                return list.size() >= 1;
            case 5:
                return list.size() >= 1;
            case 6:
                return list.size() >= 1;
            case 7:
                return list.size() >= 1;
            case 12:
                return list.size() >= 1;
            case 16:
                return list.size() >= 1;
            case 17:
                return list.size() >= 1;
            case 20:
                return list.size() >= 1;
            case 21:
                return list.size() >= 1;
            case 22:
                return list.size() >= 1;
            case 24:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
        }
    }

    // The argument is cast without an instanceof test, so a mismatched type throws
    // ClassCastException. For example, Integer 0 passed to index 9 fails the Double cast, Double
    // 2.0 passed to index 2 fails the Integer cast, and null throws NullPointerException on
    // unboxing.
    @Override
    public boolean isValidValue(Object obj) {
        switch (index) {
            case 2:
                return ((Integer) obj).intValue() >= 0;
            case 3:
                // Length one or more passes, so "a" is accepted and "" is rejected; whitespace is
                // not trimmed.
                return ((String) obj).length() >= 1;
            case 4:
                return ((String) obj).length() >= 1;
            case 8:
                // The range is closed at both ends, so 0.0 and 1.0 pass and 1.01 fails; NaN fails
                // both comparisons and returns false.
                return ((Double) obj).doubleValue() >= 0.0 && ((Double) obj).doubleValue() <= 1.0;
            case 9:
                return ((Double) obj).doubleValue() >= 0.0 && ((Double) obj).doubleValue() <= 1.0;
            case 10:
                return ((Integer) obj).intValue() >= 0;
            case 11:
                return ((Integer) obj).intValue() >= 0;
            case 13:
                return ((Integer) obj).intValue() >= 0;
            case 14:
                return ((Integer) obj).intValue() >= 0;
            case 15:
                return ((Integer) obj).intValue() >= 0;
            case 18:
                return ((Integer) obj).intValue() >= 0;
            case 19:
                return ((Integer) obj).intValue() >= 0;
            case 23:
                return ((String) obj).length() >= 1;
            case 25:
                return ((Double) obj).doubleValue() >= 0.0 && ((Double) obj).doubleValue() <= 1.0;
            case 26:
                return ((Integer) obj).intValue() >= 0;
            case 28:
                return ((Integer) obj).intValue() >= 0;
            // Handles every index not listed above, such as 0, 12 and 20, so a value passed to
            // those must be a non-negative Integer.
            default:
                return ((Integer) obj).intValue() >= 0;
        }
    }
}
