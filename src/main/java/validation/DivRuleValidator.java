/*
 * Provides shared checks, each picked by an integer kind, through two entry points: h tests a
 * single value and d tests a list. Callers share the static RULE_ constants. Since kind is final
 * and there is no other state, one instance can be reused anywhere. In h the kind decides both the
 * type the argument must have (Integer or String) and the test applied. In d the kind only picks a
 * branch, and every branch computes the same result.
 */
package validation;

import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivContainer;
import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivCornersRadius;
import com.yandex.div2.DivCornersRadiusTemplate;
import com.yandex.div2.DivCustom;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivData;
import com.yandex.div2.DivEdgeInsets;
import com.yandex.div2.DivEdgeInsetsTemplate;
import com.yandex.div2.DivExtensionTemplate;
import com.yandex.div2.DivFadeTransition;
import com.yandex.div2.DivFadeTransitionTemplate;
import com.yandex.div2.DivFixedCountTemplate;
import com.yandex.div2.DivFixedSizeTemplate;
import com.yandex.div2.DivFocus;
import com.yandex.div2.DivFocusTemplate;

import java.util.List;

// Value and list rules shared by several div classes; kind selects the rule.
public final class DivRuleValidator implements v7.t_2, v7.k_2 {
    /**
     * Constants exist only for some kinds. The public constructor can build others that h handles
     * but no constant names, such as 7, 12, 18 or 22.
     */
    public static final DivRuleValidator RULE_0 = new DivRuleValidator(0);
    public static final DivRuleValidator RULE_1 = new DivRuleValidator(1);
    public static final DivRuleValidator RULE_2 = new DivRuleValidator(2);
    public static final DivRuleValidator RULE_3 = new DivRuleValidator(3);
    public static final DivRuleValidator RULE_4 = new DivRuleValidator(4);
    public static final DivRuleValidator RULE_5 = new DivRuleValidator(5);
    public static final DivRuleValidator RULE_6 = new DivRuleValidator(6);
    public static final DivRuleValidator RULE_8 = new DivRuleValidator(8);
    public static final DivRuleValidator RULE_9 = new DivRuleValidator(9);
    public static final DivRuleValidator RULE_10 = new DivRuleValidator(10);
    public static final DivRuleValidator RULE_11 = new DivRuleValidator(11);
    public static final DivRuleValidator RULE_13 = new DivRuleValidator(13);
    public static final DivRuleValidator RULE_14 = new DivRuleValidator(14);
    public static final DivRuleValidator RULE_15 = new DivRuleValidator(15);
    public static final DivRuleValidator RULE_16 = new DivRuleValidator(16);
    public static final DivRuleValidator RULE_17 = new DivRuleValidator(17);
    public static final DivRuleValidator RULE_19 = new DivRuleValidator(19);
    public static final DivRuleValidator RULE_20 = new DivRuleValidator(20);
    public static final DivRuleValidator RULE_21 = new DivRuleValidator(21);
    public static final DivRuleValidator RULE_23 = new DivRuleValidator(23);
    public static final DivRuleValidator RULE_24 = new DivRuleValidator(24);
    public static final DivRuleValidator RULE_25 = new DivRuleValidator(25);
    public static final DivRuleValidator RULE_26 = new DivRuleValidator(26);
    public static final DivRuleValidator RULE_28 = new DivRuleValidator(28);
    public static final DivRuleValidator RULE_29 = new DivRuleValidator(29);
    /**
     * Read by h and d on every call to pick a branch. It is set once in the constructor and never
     * changes.
     */
    public final int kind;

    /**
     * There is no range check: any int is accepted, and a value with no matching case goes to the
     * default branch of each switch.
     */
    public DivRuleValidator(int _kind) {
        kind = _kind;
    }

    // Integer rules accept non-negative values, string rules accept non-empty values.
    @Override
    public boolean h(Object o) {
        // The argument is cast to the type its kind expects. Passing a String to an Integer kind,
        // or the reverse, throws ClassCastException, and a null argument fails with
        // NullPointerException on unboxing or on isEmpty.
        boolean retval;
        // Integer kinds are 0, 3, 7, 8, 9, 11, 12, 13, 15, 18, 19, 20, 22, 23, 24 and 25. String
        // kinds are 16, 21, 26, 27 and every kind without a case. Example: RULE_25 given 0 returns
        // true, and given -1 returns false.
        switch (kind) {
            case 18: {
                int res = (Integer) o;
                DivEdgeInsets.a_2 companion = DivEdgeInsets.f;
                // Zero passes; only negative numbers fail.
                retval = res >= 0;
                break;
            }
            case 23: {
                int res = (Integer) o;
                DivFadeTransitionTemplate companion = DivFadeTransitionTemplate.e;
                retval = res >= 0;
                break;
            }
            case 22: {
                int res = (Integer) o;
                DivFadeTransition companion = DivFadeTransition.e;
                retval = res >= 0;
                break;
            }
            case 27:
            case 26: {
                String res = (String) o;
                DivFocus.NextFocusIds.a_2 companion = DivFocus.NextFocusIds.f;
                // Only the empty string fails. A blank string such as " " has length 1 and passes.
                retval = !res.isEmpty();
                break;
            }
            case 25: {
                int res = (Integer) o;
                DivFixedSizeTemplate companion = DivFixedSizeTemplate.c;
                retval = res >= 0;
                break;
            }
            case 24: {
                int res = (Integer) o;
                v7.t_2<Integer> companion = DivFixedCountTemplate.b;
                retval = res >= 0;
                break;
            }
            case 21: {
                String res = (String) o;
                DivExtensionTemplate companion = DivExtensionTemplate.c;
                retval = !res.isEmpty();
                break;
            }
            case 20:
            case 19: {
                int res = (Integer) o;
                DivEdgeInsetsTemplate.a_2 companion = DivEdgeInsetsTemplate.f;
                retval = res >= 0;
                break;
            }
            case 15:
            case 13: {
                int res = (Integer) o;
                DivAccessibility divAccessibility = DivCustomTemplate.A;
                retval = res >= 0;
                break;
            }
            case 16: {
                String res = (String) o;
                DivAccessibility divAccessibility = DivCustomTemplate.A;
                retval = !res.isEmpty();
                break;
            }
            case 11:
            case 12: {
                int res = (Integer) o;
                DivCustom.a_2 companion = DivCustom.z;
                retval = res >= 0;
                break;
            }
            case 8:
            case 9: {
                int res = (Integer) o;
                DivCornersRadiusTemplate companion = DivCornersRadiusTemplate.e;
                retval = res >= 0;
                break;
            }
            case 7: {
                int res = (Integer) o;
                DivCornersRadius companion = DivCornersRadius.e;
                retval = res >= 0;
                break;
            }
            case 3: {
                int res = (Integer) o;
                DivAccessibility divAccessibility = DivContainerTemplate.H;
                retval = res >= 0;
                break;
            }
            case 0: {
                int res = (Integer) o;
                DivContainer.a_2 companion = DivContainer.H;
                retval = res >= 0;
                break;
            }
            // Reached by every kind without its own case, including 1, 2, 4, 5, 6, 10, 14, 17, 28
            // and 29. So RULE_29 given "" returns false, and given "x" returns true.
            default: {
                String res = (String) o;
                DivFocusTemplate.NextFocusIdsTemplate.a_2 companion = DivFocusTemplate.NextFocusIdsTemplate.f;
                retval = !res.isEmpty();
                break;
            }
        }
        return retval;
    }

    // Every list rule requires at least one element.
    @Override
    public boolean d(List list) {
        // Only the size is checked, not the contents, so a list holding a single null passes, and
        // a null list throws NullPointerException. Example: an empty list gives false for every
        // kind, and a one-item list gives true.
        boolean retval;
        switch (kind) {
            case 17: {
                DivData.a_2 companion = DivData.g;
                retval = list.size() >= 1;
                break;
            }
            case 14: {
                DivAccessibility divAccessibility = DivCustomTemplate.A;
                retval = list.size() >= 1;
                break;
            }
            case 10: {
                DivCustom.a_2 companion = DivCustom.z;
                retval = list.size() >= 1;
                break;
            }
            case 1:
            case 2:
            case 4:
            case 5:
            case 6: {
                DivAccessibility divAccessibility = DivContainerTemplate.H;
                retval = list.size() >= 1;
                break;
            }
            // Covers kinds without a case here, such as 0, 3 and 29, with the same outcome as the
            // other branches.
            default: {
                DivFocusTemplate companion = DivFocusTemplate.e;
                retval = list.size() >= 1;
                break;
            }
        }
        return retval;
    }
}
