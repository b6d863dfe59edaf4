/*
 * Holds shared validator instances that each carry an integer index, which both interface methods
 * switch on to pick a check. isValidList gives the same answer for every index: true only for a
 * list with at least one element. isValidValue maps each index to one of three checks: a Double in
 * the closed range 0.0 to 1.0, a non-negative Integer, or a String of length one or more.
 * Instances hold no mutable state, so the static constants can be shared freely, but callers must
 * pass the object type the index expects because the casts are unchecked.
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
public final class PrimaryValidators implements ValueValidator, ListValidator {
    // Each constant's index selects the branch used by both isValidList and isValidValue, and the
    // name has no effect on the check. For example, index 12 is checked as a non-negative Integer and
    // index 20 as a non-empty String.
    public static final PrimaryValidators UNIT_RANGE_VALIDATOR = new PrimaryValidators(0);
    public static final PrimaryValidators NON_NEGATIVE_VALIDATOR = new PrimaryValidators(1);
    public static final PrimaryValidators SEPARATOR_ITEMS_VALIDATOR = new PrimaryValidators(2);
    public static final PrimaryValidators SEPARATOR_ITEMS_VALIDATOR_ALT = new PrimaryValidators(3);
    public static final PrimaryValidators NON_EMPTY_TEXT_VALIDATOR = new PrimaryValidators(5);
    public static final PrimaryValidators NON_NEGATIVE_VALIDATOR_2 = new PrimaryValidators(6);
    public static final PrimaryValidators SEPARATOR_TEMPLATE_ITEMS_VALIDATOR = new PrimaryValidators(7);
    public static final PrimaryValidators SEPARATOR_TEMPLATE_ITEMS_VALIDATOR_2 = new PrimaryValidators(8);
    public static final PrimaryValidators SEPARATOR_ITEMS_VALIDATOR_2 = new PrimaryValidators(9);
    public static final PrimaryValidators SHADOW_RANGE_VALIDATOR = new PrimaryValidators(10);
    public static final PrimaryValidators SLIDE_NON_NEGATIVE_VALIDATOR = new PrimaryValidators(11);
    public static final PrimaryValidators SLIDE_TEMPLATE_VALIDATOR = new PrimaryValidators(12);
    public static final PrimaryValidators SLIDER_ITEMS_VALIDATOR = new PrimaryValidators(13);
    public static final PrimaryValidators SLIDER_NON_NEGATIVE_VALIDATOR = new PrimaryValidators(16);
    public static final PrimaryValidators SLIDER_ITEMS_VALIDATOR_2 = new PrimaryValidators(17);
    public static final PrimaryValidators SLIDER_RANGE_VALIDATOR = new PrimaryValidators(18);
    public static final PrimaryValidators SLIDER_NON_NEGATIVE_VALIDATOR_2 = new PrimaryValidators(19);
    public static final PrimaryValidators SLIDER_TEXT_VALIDATOR = new PrimaryValidators(20);
    public static final PrimaryValidators STATE_NON_NEGATIVE_VALIDATOR = new PrimaryValidators(21);
    public static final PrimaryValidators STATE_RANGE_VALIDATOR = new PrimaryValidators(22);
    public static final PrimaryValidators STATE_TEXT_VALIDATOR = new PrimaryValidators(23);
    public static final PrimaryValidators STATE_RANGE_VALIDATOR_2 = new PrimaryValidators(24);
    public static final PrimaryValidators STATE_ITEMS_VALIDATOR = new PrimaryValidators(25);
    public static final PrimaryValidators STATE_ITEMS_VALIDATOR_2 = new PrimaryValidators(26);
    public static final PrimaryValidators STATE_ITEMS_VALIDATOR_3 = new PrimaryValidators(27);
    public static final PrimaryValidators STATE_ITEMS_VALIDATOR_4 = new PrimaryValidators(28);
    public static final PrimaryValidators STATE_ITEMS_VALIDATOR_5 = new PrimaryValidators(29);

    // Set once in the constructor and never changed, this is the only input to the branch choice
    // in both methods. An index with no case of its own in a method, such as 2 in isValidValue,
    // takes that method's default branch.
    public final int index;

    // Any int is accepted, including negatives and values beyond the constants. For example, new
    // PrimaryValidators(99) requires a non-empty list and a non-negative Integer, because both
    // methods fall to their defaults.
    public PrimaryValidators(int index) {
        this.index = index;
    }

    // Every case, including default, returns the same test, so the index has no effect here: an
    // empty list gives false and a one-element list gives true. A null list throws
    // NullPointerException from size() instead of returning false.
    @Override
    public boolean isValidList(List list) {
        switch (index) {
            case 2:
                return list.size() >= 1;
            case 3:
                return list.size() >= 1;
            case 7:
                return list.size() >= 1;
            case 8:
                return list.size() >= 1;
            case 9:
                return list.size() >= 1;
            case 13:
                return list.size() >= 1;
            case 17:
                return list.size() >= 1;
            case 25:
                return list.size() >= 1;
            case 26:
                return list.size() >= 1;
            case 27:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
        }
    }

    // The object is cast to the type the branch expects, so a value of another type throws
    // ClassCastException instead of returning false. For example, Integer 1 given to index 0 fails
    // the Double cast, and a null value throws NullPointerException when it is unboxed.
    @Override
    public boolean isValidValue(Object obj) {
        switch (index) {
            case 0:
                // Both bounds are inclusive, so 0.0 and 1.0 pass while -0.1 and 1.5 fail. NaN
                // fails because every comparison with NaN is false.
                return ((Double) obj).doubleValue() >= 0.0 && ((Double) obj).doubleValue() <= 1.0;
            case 1:
                // Zero counts as valid; -1 fails.
                return ((Integer) obj).intValue() >= 0;
            case 4:
                // Only the length is tested, so a single space passes and the empty string fails.
                return ((String) obj).length() >= 1;
            case 5:
                return ((String) obj).length() >= 1;
            case 6:
                return ((Integer) obj).intValue() >= 0;
            case 10:
                return ((Double) obj).doubleValue() >= 0.0 && ((Double) obj).doubleValue() <= 1.0;
            case 11:
                return ((Integer) obj).intValue() >= 0;
            case 12:
                return ((Integer) obj).intValue() >= 0;
            case 14:
                return ((Integer) obj).intValue() >= 0;
            case 15:
                return ((Integer) obj).intValue() >= 0;
            case 16:
                return ((Integer) obj).intValue() >= 0;
            case 18:
                return ((Double) obj).doubleValue() >= 0.0 && ((Double) obj).doubleValue() <= 1.0;
            case 19:
                return ((Integer) obj).intValue() >= 0;
            case 20:
                return ((String) obj).length() >= 1;
            case 21:
                return ((Integer) obj).intValue() >= 0;
            case 22:
                return ((Double) obj).doubleValue() >= 0.0 && ((Double) obj).doubleValue() <= 1.0;
            case 23:
                return ((String) obj).length() >= 1;
            case 24:
                return ((Double) obj).doubleValue() >= 0.0 && ((Double) obj).doubleValue() <= 1.0;
            // Every index without a case above lands here, including list-checking ones such as 2,
            // 3 and 25, so those expect a non-negative Integer from this method.
            default:
                return ((Integer) obj).intValue() >= 0;
        }
    }
}
