/*
 * Checks property values and value lists against a rule picked by an integer index set at
 * construction. isValidValue switches on that index: some indices need a non-negative Integer,
 * index 2 needs a strictly positive Double, others need a Double of at least 0 or within 0 to 1
 * inclusive, and the rest need a String of one or more characters. isValidList accepts any list
 * with at least one element, whatever the index. The index is the only state and never changes, so
 * the static instances at the end can be reused by every caller.
 */
package validation;

import java.util.List;

import validators.ListValidator;
import validators.ValueValidator;

public final class DivPropertyValidator implements ListValidator, ValueValidator {

    /**
     * Chooses the rule in both methods. An index with no case of its own falls to the default
     * branch of isValidValue and to the final return of isValidList.
     */
    private final int index;
    public DivPropertyValidator(int index) {
        this.index = index;
    }
    @Override
    public boolean isValidValue(Object value) {
        // The value must already have the type its index expects. A wrong type throws
        // ClassCastException at the cast, and a null Integer or Double throws NullPointerException
        // when unboxed. For example, index 3 gives true for 0.5 and for the bounds 0.0 and 1.0,
        // and false for 1.5.
        switch (index) {
            case 1:
                return (Integer) value >= 0;
            case 2:
                // Index 2 alone is strictly positive, so 0.0 fails here even though it passes the
                // Double checks for indices 4 and 6.
                return (Double) value > 0.0;
            case 3:
                double it3 = (Double) value;
                return it3 >= 0.0 && it3 <= 1.0;
            case 4:
                double it4 = (Double) value;
                return it4 >= 0.0;
            case 5:
                double it5 = (Double) value;
                return it5 >= 0.0 && it5 <= 1.0;
            case 6:
                double it6 = (Double) value;
                return it6 >= 0.0;
            case 8:
                double it8 = (Double) value;
                return it8 >= 0.0 && it8 <= 1.0;
            case 13:
                double it13 = (Double) value;
                return it13 >= 0.0 && it13 <= 1.0;
            case 16:
                return (Integer) value >= 0;
            case 7:
                return (Integer) value >= 0;
            case 14:
                return (Integer) value >= 0;
            case 17:
                return (Integer) value >= 0;
            case 21:
                return (Integer) value >= 0;
            case 28:
                return (Integer) value >= 0;
            case 19:
                double it19 = (Double) value;
                return it19 >= 0.0 && it19 <= 1.0;
            case 26:
                double it26 = (Double) value;
                return it26 >= 0.0 && it26 <= 1.0;
            case 15:
                return (Integer) value >= 0;
            case 20:
                String it20 = (String) value;
                return it20.length() >= 1;
            // Index 20 and every index without its own case, such as 27, need a String of length
            // at least 1, so an empty string gives false. A null value throws NullPointerException
            // at length().
            default:
                String it27 = (String) value;
                return it27.length() >= 1;
        }
    }
    @Override
    public boolean isValidList(List valueList) {
        // Every case and the return after the switch apply the same test, so the result is true
        // exactly when the list has one or more elements. An empty list gives false, and a null
        // list throws NullPointerException.
        switch (index) {
            case 9:
                return valueList.size() >= 1;
            case 11:
                return valueList.size() >= 1;
            case 12:
                return valueList.size() >= 1;
            case 18:
                return valueList.size() >= 1;
            case 22:
                return valueList.size() >= 1;
            case 23:
                return valueList.size() >= 1;
            case 24:
                return valueList.size() >= 1;
            case 25:
                return valueList.size() >= 1;
            case 0:
                return valueList.size() >= 1;
            case 10:
                return valueList.size() >= 1;
            case 29:
                return valueList.size() >= 1;
        }
        return valueList.size() >= 1;
    }

    /**
     * Shared instances, one per index. Each holds only its fixed index, so one object can serve
     * every check for that property.
     */
    public static final DivPropertyValidator validator0 = new DivPropertyValidator(0);
    public static final DivPropertyValidator validator1 = new DivPropertyValidator(1);
    public static final DivPropertyValidator validator2 = new DivPropertyValidator(2);
    public static final DivPropertyValidator validator4 = new DivPropertyValidator(4);
    public static final DivPropertyValidator validator5 = new DivPropertyValidator(5);
    public static final DivPropertyValidator validator6 = new DivPropertyValidator(6);
    public static final DivPropertyValidator validator9 = new DivPropertyValidator(9);
    public static final DivPropertyValidator validator10 = new DivPropertyValidator(10);
    public static final DivPropertyValidator validator11 = new DivPropertyValidator(11);
    public static final DivPropertyValidator validator12 = new DivPropertyValidator(12);
    public static final DivPropertyValidator validator13 = new DivPropertyValidator(13);
    public static final DivPropertyValidator validator14 = new DivPropertyValidator(14);
    public static final DivPropertyValidator validator16 = new DivPropertyValidator(16);
    public static final DivPropertyValidator validator17 = new DivPropertyValidator(17);
    public static final DivPropertyValidator validator18 = new DivPropertyValidator(18);
    public static final DivPropertyValidator validator19 = new DivPropertyValidator(19);
    public static final DivPropertyValidator validator21 = new DivPropertyValidator(21);
    public static final DivPropertyValidator validator22 = new DivPropertyValidator(22);
    public static final DivPropertyValidator validator23 = new DivPropertyValidator(23);
    public static final DivPropertyValidator validator24 = new DivPropertyValidator(24);
    public static final DivPropertyValidator validator25 = new DivPropertyValidator(25);
    public static final DivPropertyValidator validator27 = new DivPropertyValidator(27);
    public static final DivPropertyValidator validator28 = new DivPropertyValidator(28);
    public static final DivPropertyValidator validator29 = new DivPropertyValidator(29);
}
