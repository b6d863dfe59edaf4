/*
 * Provides preset ImageValidatorSetB instances, each tagged with an index that chooses one rule in
 * two check methods. d receives a List and h receives one boxed value. Both dispatch on the same
 * final index field, so what a constant enforces depends on the method called and whether its
 * index has a case there. Every d branch applies the same at-least-one-element test. h picks a
 * non-negative Integer, inclusive [0, 1] Double, strictly positive Double or non-empty String
 * test. Instances carry no state beyond their index.
 */
package validation;

import com.yandex.alicekit.core.json.expressions.Expression;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivImage;
import com.yandex.div2.DivImageBackgroundTemplate;
import com.yandex.div2.DivImageTemplate;
import com.yandex.div2.DivIndicator;
import com.yandex.div2.DivIndicatorTemplate;
import com.yandex.div2.DivMatchParentSize;
import com.yandex.div2.DivPager;
import com.yandex.div2.DivPagerTemplate;
import com.yandex.div2.DivPercentageSizeTemplate;
import com.yandex.div2.DivScaleTransition;

import java.util.List;

/**
 * A single class serves many rules by switching on a stored index; the constants below are preset
 * instances for particular indices.
 */
public final class ImageValidatorSetB implements v7.k_2, v7.t_2 {

    public static final ImageValidatorSetB imageListNotEmpty = new ImageValidatorSetB(0);

    public static final ImageValidatorSetB imageListNotEmptyAlt = new ImageValidatorSetB(1);

    public static final ImageValidatorSetB imageListNotEmptyAltTwo = new ImageValidatorSetB(2);

    public static final ImageValidatorSetB indicatorListNotEmpty = new ImageValidatorSetB(15);

    public static final ImageValidatorSetB indicatorListNotEmptyAlt = new ImageValidatorSetB(16);

    public static final ImageValidatorSetB indicatorListNotEmptyAltTwo = new ImageValidatorSetB(17);

    public static final ImageValidatorSetB pagerListNotEmpty = new ImageValidatorSetB(19);

    public static final ImageValidatorSetB pagerListNotEmptyAlt = new ImageValidatorSetB(20);

    /**
     * Through h, index 23 accepts Integers >= 0, e.g. 0 passes and -1 fails; d has no case 23 and
     * uses its default non-empty check.
     */
    public static final ImageValidatorSetB pagerListNotEmptyAltTwo = new ImageValidatorSetB(23);

    public static final ImageValidatorSetB pagerListNotEmptyAltThree = new ImageValidatorSetB(24);

    public static final ImageValidatorSetB pagerListNotEmptyAltFour = new ImageValidatorSetB(25);

    public static final ImageValidatorSetB pagerListNotEmptyAltFive = new ImageValidatorSetB(26);

    /**
     * Through h, index 27 accepts any Double strictly greater than zero: 0.0 fails and 3.0 passes.
     */
    public static final ImageValidatorSetB pagerListNotEmptyAltSix = new ImageValidatorSetB(27);

    /**
     * Index 29 has no case in either method, so d checks for a non-empty list and h checks for a
     * non-negative Integer.
     */
    public static final ImageValidatorSetB scaleListNotEmpty = new ImageValidatorSetB(29);

    /**
     * Fixed at construction and read by both switches; an index without a case in a method takes
     * that method's default branch.
     */
    public final int index;

    public static final ImageValidatorSetB imageUnitInterval = new ImageValidatorSetB(4);

    public static final ImageValidatorSetB imageStringNotEmpty = new ImageValidatorSetB(5);

    public static final ImageValidatorSetB imageNonNegativeInt = new ImageValidatorSetB(6);

    public static final ImageValidatorSetB imageListNotEmptyAltThree = new ImageValidatorSetB(7);

    public static final ImageValidatorSetB imageFractionValidator = new ImageValidatorSetB(8);

    public static final ImageValidatorSetB imageListNotEmptyAltFour = new ImageValidatorSetB(9);

    /**
     * Index 11 is a d case; h has no case 11, so it takes the default branch, casts the value to
     * Integer and accepts 0 and above.
     */
    public static final ImageValidatorSetB indicatorStringNotEmpty = new ImageValidatorSetB(11);

    public static final ImageValidatorSetB indicatorStringNotEmptyAlt = new ImageValidatorSetB(12);

    public static final ImageValidatorSetB indicatorStringNotEmptyAltTwo = new ImageValidatorSetB(13);

    public static final ImageValidatorSetB indicatorPositiveDouble = new ImageValidatorSetB(14);

    /**
     * Through h, index 22 casts to Double and accepts 0.0 to 1.0 inclusive, so a String argument
     * would throw ClassCastException.
     */
    public static final ImageValidatorSetB pagerStringNotEmpty = new ImageValidatorSetB(22);

    /**
     * Returns list.size() >= 1 for every index, since all branches, default included, run the same
     * test: [] gives false and [x] gives true. A null list throws NullPointerException at size().
     */
    @Override
    public boolean d(List list) {
        boolean z = true;
        switch (this.index) {
            case 0:
                DivImage.a_2 imageCompanion = DivImage.N;
                return list.size() < 1 ? false : z;
            case 1:
                DivImage.a_2 imageCompanion2 = DivImage.N;
                return list.size() < 1 ? false : z;
            case 2:
                DivImage.a_2 imageCompanion3 = DivImage.N;
                return list.size() < 1 ? false : z;
            case 7:
                DivAccessibility imageAccessibility = DivImageTemplate.N;
                return list.size() < 1 ? false : z;
            case 9:
                DivAccessibility imageAccessibility2 = DivImageTemplate.N;
                return list.size() < 1 ? false : z;
            case 11:
                DivIndicator.a_2 indicatorCompanion = DivIndicator.F;
                return list.size() < 1 ? false : z;
            case 12:
                DivIndicator.a_2 indicatorCompanion2 = DivIndicator.F;
                return list.size() < 1 ? false : z;
            case 15:
                DivAccessibility indicatorAccessibility = DivIndicatorTemplate.F;
                return list.size() < 1 ? false : z;
            case 16:
                DivAccessibility indicatorAccessibility2 = DivIndicatorTemplate.F;
                return list.size() < 1 ? false : z;
            case 17:
                DivAccessibility indicatorAccessibility3 = DivIndicatorTemplate.F;
                return list.size() < 1 ? false : z;
            case 19:
                DivPager.a_2 pagerCompanion = DivPager.D;
                return list.size() < 1 ? false : z;
            case 20:
                DivPager.a_2 pagerCompanion2 = DivPager.D;
                return list.size() < 1 ? false : z;
            case 24:
                DivAccessibility pagerAccessibility = DivPagerTemplate.D;
                return list.size() < 1 ? false : z;
            case 25:
                DivAccessibility pagerAccessibility2 = DivPagerTemplate.D;
                return list.size() < 1 ? false : z;
            default:
                DivAccessibility pagerAccessibility3 = DivPagerTemplate.D;
                return list.size() < 1 ? false : z;
        }
    }

    /**
     * Each branch casts obj to the type it tests, so a wrongly typed value throws
     * ClassCastException and null throws NullPointerException. Double.NaN fails every range test
     * here because NaN comparisons are false.
     */
    @Override
    public boolean h(Object obj) {
        // z is the passing result: each branch returns false when its value is out of range and z
        // otherwise, the reverse of the arrangement in ImageValidatorSetA, with the same outcomes.
        boolean z = true;
        switch (this.index) {
            case 3:
                String str = (String) obj;
                DivImage.a_2 imageCompanion = DivImage.N;
                return str.length() < 1 ? false : z;
            case 4:
                double doubleValue = ((Double) obj).doubleValue();
                Expression<Double> backgroundExpression = DivImageBackgroundTemplate.g;
                return (doubleValue >= 0.0d && doubleValue <= 1.0d) ? z : false;
            case 5:
                String str2 = (String) obj;
                DivAccessibility imageAccessibility = DivImageTemplate.N;
                return str2.length() < 1 ? false : z;
            case 6:
                int intValue = ((Integer) obj).intValue();
                DivAccessibility imageAccessibility2 = DivImageTemplate.N;
                return intValue < 0 ? false : z;
            case 8:
                double doubleValue2 = ((Double) obj).doubleValue();
                DivAccessibility imageAccessibility3 = DivImageTemplate.N;
                return (doubleValue2 >= 0.0d && doubleValue2 <= 1.0d) ? z : false;
            case 10:
                String str3 = (String) obj;
                DivIndicator.a_2 indicatorCompanion = DivIndicator.F;
                return str3.length() < 1 ? false : z;
            case 13:
                String str4 = (String) obj;
                DivIndicator.a_2 indicatorCompanion2 = DivIndicator.F;
                return str4.length() < 1 ? false : z;
            case 14:
                double doubleValue3 = ((Double) obj).doubleValue();
                DivAccessibility indicatorAccessibility = DivIndicatorTemplate.F;
                // Strict lower bound: both 0.0 and -0.0 fail because -0.0 > 0.0 is false, while
                // Double.MIN_VALUE passes.
                return doubleValue3 > 0.0d ? z : false;
            case 18:
                double doubleValue4 = ((Double) obj).doubleValue();
                DivMatchParentSize matchParentSize = DivMatchParentSize.b;
                return doubleValue4 > 0.0d ? z : false;
            case 21:
                int intValue2 = ((Integer) obj).intValue();
                DivPager.a_2 pagerCompanion = DivPager.D;
                return intValue2 < 0 ? false : z;
            case 22:
                double doubleValue5 = ((Double) obj).doubleValue();
                DivAccessibility pagerAccessibility = DivPagerTemplate.D;
                return (doubleValue5 >= 0.0d && doubleValue5 <= 1.0d) ? z : false;
            case 23:
                int intValue3 = ((Integer) obj).intValue();
                DivAccessibility pagerAccessibility2 = DivPagerTemplate.D;
                return intValue3 < 0 ? false : z;
            case 27:
                double doubleValue6 = ((Double) obj).doubleValue();
                DivPercentageSizeTemplate percentageSizeTemplate = DivPercentageSizeTemplate.b;
                return doubleValue6 > 0.0d ? z : false;
            case 28:
                double doubleValue7 = ((Double) obj).doubleValue();
                DivScaleTransition.a_2 scaleCompanion = DivScaleTransition.g;
                return (doubleValue7 >= 0.0d && doubleValue7 <= 1.0d) ? z : false;
            // Indices with no case here, such as 11, 12, 26 and 29, reach this branch and are
            // treated as non-negative Integers.
            default:
                int intValue4 = ((Integer) obj).intValue();
                DivScaleTransition.a_2 scaleCompanion2 = DivScaleTransition.g;
                return intValue4 < 0 ? false : z;
        }
    }

    /**
     * Stores the index as given; the two switches decide what it means.
     */
    public ImageValidatorSetB(int i) {
        this.index = i;
    }
}
