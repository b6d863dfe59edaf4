/*
 * Validates state property values and lists using a rule selected by an integer index fixed at
 * construction. isValidValue switches on the index: several indices need a Double from 0 to 1
 * inclusive, indices 15, 20, 23 and 28 need a String of one or more characters, and the remaining
 * indices, including any with no case, need a non-negative Integer. isValidList returns true for
 * any list with at least one element, regardless of index. Because the index never changes, the
 * static instances at the end are shared by all callers.
 */
package validation;

import java.util.List;

import validators.ListValidator;
import validators.ValueValidator;

public final class DivStatePropertyValidator implements ValueValidator, ListValidator {

    /**
     * The only state of the class. Both methods branch on it, and indices with no case take each
     * method's default path.
     */
    private final int index;
    public DivStatePropertyValidator(int index) {
        this.index = index;
    }
    @Override
    public boolean isValidValue(Object value) {
        // The value must already be of the type its index expects. A mismatched type throws
        // ClassCastException, and a null Integer or Double throws NullPointerException on
        // unboxing. For example, index 0 accepts 1.0, since both bounds are inclusive, and rejects
        // 1.0001.
        switch (index) {
            case 0:
                double it0 = (Double) value;
                return it0 >= 0.0 && it0 <= 1.0;
            case 1:
                return (Integer) value >= 0;
            case 2:
                return (Integer) value >= 0;
            case 3:
                double it3 = (Double) value;
                return it3 >= 0.0 && it3 <= 1.0;
            case 6:
                return (Integer) value >= 0;
            case 8:
                double it8 = (Double) value;
                return it8 >= 0.0 && it8 <= 1.0;
            case 10:
                return (Integer) value >= 0;
            case 11:
                return (Integer) value >= 0;
            case 12:
                return (Integer) value >= 0;
            case 16:
                double it16 = (Double) value;
                return it16 >= 0.0 && it16 <= 1.0;
            case 21:
                return (Integer) value >= 0;
            case 25:
                return (Integer) value >= 0;
            // These String indices reject an empty string. A null value throws
            // NullPointerException at length().
            case 15:
                String it15 = (String) value;
                return it15.length() >= 1;
            case 20:
                String it20 = (String) value;
                return it20.length() >= 1;
            case 23:
                String it23 = (String) value;
                return it23.length() >= 1;
            case 28:
                String it28 = (String) value;
                return it28.length() >= 1;
            // Unlike the other two validators, here an index without a case, such as 27, must be a
            // non-negative Integer. The same applies to a list index such as 4 passed to this
            // method, so a String value throws ClassCastException.
            default:
                return (Integer) value >= 0;
        }
    }
    @Override
    public boolean isValidList(List valueList) {
        // All cases and the return after the switch test the same thing, so any non-empty list
        // passes, an empty one fails and a null one throws NullPointerException.
        switch (index) {
            case 4:
                return valueList.size() >= 1;
            case 5:
                return valueList.size() >= 1;
            case 7:
                return valueList.size() >= 1;
            case 9:
                return valueList.size() >= 1;
            case 13:
                return valueList.size() >= 1;
            case 14:
                return valueList.size() >= 1;
            case 17:
                return valueList.size() >= 1;
            case 18:
                return valueList.size() >= 1;
            case 19:
                return valueList.size() >= 1;
            case 22:
                return valueList.size() >= 1;
            case 24:
                return valueList.size() >= 1;
            case 26:
                return valueList.size() >= 1;
        }
        return valueList.size() >= 1;
    }

    /**
     * Shared instances for the indices in use. Each holds only a final index, so the same object
     * can validate every value of its property.
     */
    public static final DivStatePropertyValidator validator0 = new DivStatePropertyValidator(0);
    public static final DivStatePropertyValidator validator1 = new DivStatePropertyValidator(1);
    public static final DivStatePropertyValidator validator2 = new DivStatePropertyValidator(2);
    public static final DivStatePropertyValidator validator3 = new DivStatePropertyValidator(3);
    public static final DivStatePropertyValidator validator4 = new DivStatePropertyValidator(4);
    public static final DivStatePropertyValidator validator5 = new DivStatePropertyValidator(5);
    public static final DivStatePropertyValidator validator6 = new DivStatePropertyValidator(6);
    public static final DivStatePropertyValidator validator7 = new DivStatePropertyValidator(7);
    public static final DivStatePropertyValidator validator8 = new DivStatePropertyValidator(8);
    public static final DivStatePropertyValidator validator9 = new DivStatePropertyValidator(9);
    public static final DivStatePropertyValidator validator10 = new DivStatePropertyValidator(10);
    public static final DivStatePropertyValidator validator12 = new DivStatePropertyValidator(12);
    public static final DivStatePropertyValidator validator13 = new DivStatePropertyValidator(13);
    public static final DivStatePropertyValidator validator14 = new DivStatePropertyValidator(14);
    public static final DivStatePropertyValidator validator15 = new DivStatePropertyValidator(15);
    public static final DivStatePropertyValidator validator16 = new DivStatePropertyValidator(16);
    public static final DivStatePropertyValidator validator17 = new DivStatePropertyValidator(17);
    public static final DivStatePropertyValidator validator18 = new DivStatePropertyValidator(18);
    public static final DivStatePropertyValidator validator19 = new DivStatePropertyValidator(19);
    public static final DivStatePropertyValidator validator20 = new DivStatePropertyValidator(20);
    public static final DivStatePropertyValidator validator22 = new DivStatePropertyValidator(22);
    public static final DivStatePropertyValidator validator24 = new DivStatePropertyValidator(24);
    public static final DivStatePropertyValidator validator25 = new DivStatePropertyValidator(25);
    public static final DivStatePropertyValidator validator26 = new DivStatePropertyValidator(26);
    public static final DivStatePropertyValidator validator27 = new DivStatePropertyValidator(27);
    public static final DivStatePropertyValidator validator28 = new DivStatePropertyValidator(28);
}
