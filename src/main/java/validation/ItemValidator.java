/*
 * Provides reusable bounds checks for parsed values and lists. The kind of each instance selects
 * one rule: a non-negative integer, a non-empty string, a double between 0 and 1 inclusive, or a
 * list with at least one element. The returned boolean depends only on the argument, so the shared
 * static instances can be passed wherever a ValueValidator or ListValidator is expected.
 */
package validation;

import checks.ArgumentChecks;

import com.yandex.alicekit.core.json.expressions.Expression;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivChangeBoundsTransition;
import com.yandex.div2.DivChangeBoundsTransitionTemplate;
import com.yandex.div2.DivContainer;
import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivCornersRadius;
import com.yandex.div2.DivCornersRadiusTemplate;
import com.yandex.div2.DivCustom;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivData;
import com.yandex.div2.DivEdgeInsets;
import com.yandex.div2.DivEdgeInsetsTemplate;
import com.yandex.div2.DivExtension;
import com.yandex.div2.DivFadeTransition;
import com.yandex.div2.DivFadeTransitionTemplate;
import com.yandex.div2.DivFixedCount;

import java.util.List;

import validators.ListValidator;
import validators.ValueValidator;

/**
 * One instance per rule, with the kind choosing which switch branch runs. A value instance only
 * makes sense through isValidValue(Object) and a list instance only through isValidList(List), because
 * each switch sends unknown kinds to its own default.
 */
public final class ItemValidator implements ValueValidator, ListValidator {
    /**
     * Integer-rule instances accept 0 and any positive value and reject -1. Passing null to
     * isValidValue fails on unboxing, and passing a non-Integer fails on the cast.
     */
    public static final ItemValidator nonNegativeIntRule1 = new ItemValidator(1);
    public static final ItemValidator nonNegativeIntRule2 = new ItemValidator(2);
    public static final ItemValidator nonEmptyListRule3 = new ItemValidator(3);
    public static final ItemValidator nonEmptyListRule4 = new ItemValidator(4);
    public static final ItemValidator nonEmptyListRule5 = new ItemValidator(5);
    public static final ItemValidator nonEmptyStringRule7 = new ItemValidator(7);
    public static final ItemValidator nonEmptyListRule8 = new ItemValidator(8);
    public static final ItemValidator nonEmptyListRule9 = new ItemValidator(9);
    /**
     * Kinds 10 and 28 take a Double and accept the closed range from 0.0 to 1.0, so 0.0 and 1.0
     * pass while -0.1 and 1.5 fail.
     */
    public static final ItemValidator unitRangeRule10 = new ItemValidator(10);
    public static final ItemValidator nonNegativeIntRule11 = new ItemValidator(11);
    public static final ItemValidator nonNegativeIntRule13 = new ItemValidator(13);
    public static final ItemValidator nonNegativeIntRule14 = new ItemValidator(14);
    public static final ItemValidator nonNegativeIntRule15 = new ItemValidator(15);
    public static final ItemValidator nonEmptyListRule16 = new ItemValidator(16);
    public static final ItemValidator nonEmptyStringRule17 = new ItemValidator(17);
    public static final ItemValidator nonEmptyListRule18 = new ItemValidator(18);
    public static final ItemValidator nonEmptyListRule19 = new ItemValidator(19);
    public static final ItemValidator nonEmptyListRule20 = new ItemValidator(20);
    public static final ItemValidator nonEmptyListRule21 = new ItemValidator(21);
    public static final ItemValidator nonEmptyListRule22 = new ItemValidator(22);
    public static final ItemValidator nonNegativeIntRule24 = new ItemValidator(24);
    public static final ItemValidator nonNegativeIntRule25 = new ItemValidator(25);
    public static final ItemValidator nonEmptyStringRule26 = new ItemValidator(26);
    public static final ItemValidator unitRangeRule28 = new ItemValidator(28);
    // selects which of the merged validation bodies this instance runs
    public final int kind;

    /**
     * The kind is checked against no list of allowed values; an unknown kind reaches the default
     * branch of whichever method is called.
     */
    public ItemValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isValidValue(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 1 and 2 unbox an Integer and accept values from 0 upward, so 5 passes
                // and -3 fails.
                int it = ((Integer) obj).intValue();
                DivChangeBoundsTransition transition = DivChangeBoundsTransition.e;
                return it >= 0;
            case 1:
                int it1 = ((Integer) obj).intValue();
                DivChangeBoundsTransition transition2 = DivChangeBoundsTransition.e;
                return it1 >= 0;
            case 2:
                int it2 = ((Integer) obj).intValue();
                Expression<Integer> expression = DivChangeBoundsTransitionTemplate.e;
                return it2 >= 0;
            case 6:
                String it3 = (String) obj;
                DivContainer.a_2 container = DivContainer.H;
                ArgumentChecks.checkNotNull(it3, "it");
                // String kinds 6, 7, 17 and 26 require a length of at least one, so an empty
                // string fails while a single space passes.
                return it3.length() >= 1;
            case 7:
                String it4 = (String) obj;
                DivAccessibility accessibility = DivContainerTemplate.H;
                ArgumentChecks.checkNotNull(it4, "it");
                return it4.length() >= 1;
            case 10:
                double it5 = ((Double) obj).doubleValue();
                DivAccessibility accessibility2 = DivContainerTemplate.H;
                // Both comparisons are inclusive, so the endpoints pass. NaN fails both
                // comparisons and is therefore rejected.
                return it5 >= 0.0d && it5 <= 1.0d;
            case 11:
                int it6 = ((Integer) obj).intValue();
                DivAccessibility accessibility3 = DivContainerTemplate.H;
                return it6 >= 0;
            case 12:
                int it7 = ((Integer) obj).intValue();
                DivCornersRadius radius = DivCornersRadius.e;
                // Kinds 11 through 15 and 23 through 25 repeat the non-negative integer rule, so 0
                // passes and any negative value fails.
                return it7 >= 0;
            case 13:
                int it8 = ((Integer) obj).intValue();
                DivCornersRadius radius2 = DivCornersRadius.e;
                return it8 >= 0;
            case 14:
                int it9 = ((Integer) obj).intValue();
                DivCornersRadiusTemplate radiusTemplate = DivCornersRadiusTemplate.e;
                return it9 >= 0;
            case 15:
                int it10 = ((Integer) obj).intValue();
                DivCustom.a_2 custom = DivCustom.z;
                return it10 >= 0;
            case 17:
                String it11 = (String) obj;
                DivCustom.a_2 custom2 = DivCustom.z;
                ArgumentChecks.checkNotNull(it11, "it");
                return it11.length() >= 1;
            case 23:
                int it12 = ((Integer) obj).intValue();
                DivEdgeInsets.a_2 insets = DivEdgeInsets.f;
                return it12 >= 0;
            case 24:
                int it13 = ((Integer) obj).intValue();
                DivEdgeInsets.a_2 insets2 = DivEdgeInsets.f;
                return it13 >= 0;
            case 25:
                int it14 = ((Integer) obj).intValue();
                DivEdgeInsetsTemplate.a_2 insetsTemplate = DivEdgeInsetsTemplate.f;
                return it14 >= 0;
            case 26:
                String it15 = (String) obj;
                DivExtension extension = DivExtension.c;
                ArgumentChecks.checkNotNull(it15, "it");
                return it15.length() >= 1;
            case 27:
                int it16 = ((Integer) obj).intValue();
                DivFadeTransition fadeTransition = DivFadeTransition.e;
                // Kind 27 follows the same non-negative rule.
                return it16 >= 0;
            case 28:
                double it17 = ((Double) obj).doubleValue();
                DivFadeTransitionTemplate fadeTransitionTemplate = DivFadeTransitionTemplate.e;
                // Kind 28 repeats the closed 0.0 to 1.0 range of kind 10, with the same rejection
                // of NaN.
                return it17 >= 0.0d && it17 <= 1.0d;
            default:
                // Every kind with no case above lands here, including the list kinds 3 to 5, 8, 9
                // and 16 to 22, and any other int. The argument is then unboxed as an Integer and
                // must be 0 or more.
                int it18 = ((Integer) obj).intValue();
                DivFixedCount fixedCount = DivFixedCount.a;
                return it18 >= 0;
        }
    }

    @Override
    public boolean isValidList(List list) {
        // The listed kinds and the default give the same result, so the kind does not change the
        // outcome: at least one element passes and an empty list fails.
        switch (this.kind) {
            case 3:
                DivContainer.a_2 container = DivContainer.H;
                ArgumentChecks.checkNotNull(list, "it");
                // Each case reads size() only after the null check on the list.
                return list.size() >= 1;
            case 4:
                DivContainer.a_2 container2 = DivContainer.H;
                ArgumentChecks.checkNotNull(list, "it");
                return list.size() >= 1;
            case 5:
                DivContainer.a_2 container3 = DivContainer.H;
                ArgumentChecks.checkNotNull(list, "it");
                return list.size() >= 1;
            case 8:
                DivAccessibility accessibility = DivContainerTemplate.H;
                ArgumentChecks.checkNotNull(list, "it");
                return list.size() >= 1;
            case 9:
                DivAccessibility accessibility2 = DivContainerTemplate.H;
                ArgumentChecks.checkNotNull(list, "it");
                return list.size() >= 1;
            case 16:
                DivCustom.a_2 custom = DivCustom.z;
                ArgumentChecks.checkNotNull(list, "it");
                return list.size() >= 1;
            case 18:
                DivAccessibility customAccessibility = DivCustomTemplate.A;
                ArgumentChecks.checkNotNull(list, "it");
                return list.size() >= 1;
            case 19:
                DivAccessibility customAccessibility2 = DivCustomTemplate.A;
                ArgumentChecks.checkNotNull(list, "it");
                return list.size() >= 1;
            case 20:
                DivAccessibility customAccessibility3 = DivCustomTemplate.A;
                ArgumentChecks.checkNotNull(list, "it");
                return list.size() >= 1;
            case 21:
                DivAccessibility customAccessibility4 = DivCustomTemplate.A;
                ArgumentChecks.checkNotNull(list, "it");
                return list.size() >= 1;
            default:
                // The default also serves value-rule instances such as nonNegativeIntRule1 or
                // unitRangeRule10, so calling isValidList on them still rejects only empty lists.
                DivData.a_2 data = DivData.g;
                ArgumentChecks.checkNotNull(list, "it");
                return list.size() >= 1;
        }
    }
}
