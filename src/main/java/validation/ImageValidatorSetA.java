/*
 * Provides preset ImageValidatorSetA instances, each tagged with an index that picks one rule
 * inside two check methods. d tests a List and h tests one boxed value. Both switch on the same
 * final index field, so a constant's rule is whatever branch its index reaches in the method that
 * is called. Every d branch applies the same non-empty test. h chooses among four tests:
 * non-negative Integer, inclusive [0, 1] Double, strictly positive Double, and non-empty String.
 * Instances hold only their index, so nothing changes between calls.
 */
package validation;

import com.yandex.alicekit.core.json.expressions.Expression;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivImage;
import com.yandex.div2.DivImageBackgroundTemplate;
import com.yandex.div2.DivImageTemplate;
import com.yandex.div2.DivIndicator;
import com.yandex.div2.DivIndicatorTemplate;
import com.yandex.div2.DivPager;
import com.yandex.div2.DivPagerTemplate;
import com.yandex.div2.DivPercentageSizeTemplate;
import com.yandex.div2.DivScaleTransition;

import java.util.List;

/**
 * One class covers many rules by switching on a stored index rather than using one subclass per
 * rule; the public constants are preset instances for particular indices.
 */
public final class ImageValidatorSetA implements v7.k_2, v7.t_2 {

    public static final ImageValidatorSetA imageListNotEmpty = new ImageValidatorSetA(0);

    public static final ImageValidatorSetA imageListNotEmptyAlt = new ImageValidatorSetA(3);

    public static final ImageValidatorSetA indicatorListNotEmpty = new ImageValidatorSetA(11);

    public static final ImageValidatorSetA pagerListNotEmpty = new ImageValidatorSetA(16);

    public static final ImageValidatorSetA pagerListNotEmptyAlt = new ImageValidatorSetA(17);

    public static final ImageValidatorSetA pagerListNotEmptyAltTwo = new ImageValidatorSetA(18);

    public static final ImageValidatorSetA pagerListNotEmptyAltThree = new ImageValidatorSetA(23);

    public static final ImageValidatorSetA pagerListNotEmptyAltFour = new ImageValidatorSetA(24);

    /**
     * Fixed at construction and read by both switches; an index with no case in a method takes
     * that method's default branch.
     */
    public final int index;

    public static final ImageValidatorSetA imageNonNegativeInt = new ImageValidatorSetA(1);

    public static final ImageValidatorSetA imageUnitInterval = new ImageValidatorSetA(2);

    public static final ImageValidatorSetA imageFractionValidator = new ImageValidatorSetA(4);

    public static final ImageValidatorSetA imageStringNotEmpty = new ImageValidatorSetA(5);

    public static final ImageValidatorSetA imageStringNotEmptyAlt = new ImageValidatorSetA(6);

    /**
     * Index 7 is a d case, so d checks for a non-empty list; h has no case 7 and falls to its
     * default branch, which casts to Integer and accepts values >= 0.
     */
    public static final ImageValidatorSetA imageOpacityValidator = new ImageValidatorSetA(7);

    public static final ImageValidatorSetA imageCountNonNegative = new ImageValidatorSetA(8);

    /**
     * Through h, index 9 reaches an Integer branch accepting 0 and above, so passing a Double
     * throws ClassCastException at the cast.
     */
    public static final ImageValidatorSetA indicatorPositiveDouble = new ImageValidatorSetA(9);

    public static final ImageValidatorSetA indicatorUnitInterval = new ImageValidatorSetA(10);

    /**
     * Through h, index 12 casts to Double and applies the inclusive [0, 1] range, e.g. 0.5 passes
     * and 1.01 fails.
     */
    public static final ImageValidatorSetA indicatorStringNotEmpty = new ImageValidatorSetA(12);

    public static final ImageValidatorSetA indicatorPositiveDoubleAlt = new ImageValidatorSetA(14);

    public static final ImageValidatorSetA indicatorNonNegativeInt = new ImageValidatorSetA(15);

    public static final ImageValidatorSetA pagerNonNegativeInt = new ImageValidatorSetA(20);

    public static final ImageValidatorSetA pagerUnitInterval = new ImageValidatorSetA(21);

    public static final ImageValidatorSetA pagerStringNotEmpty = new ImageValidatorSetA(22);

    /**
     * Index 25 has no case in either method: d uses its default non-empty check and h its default
     * Integer >= 0 check.
     */
    public static final ImageValidatorSetA pagerFractionValidator = new ImageValidatorSetA(25);

    public static final ImageValidatorSetA pagerNonNegativeIntAlt = new ImageValidatorSetA(26);

    /**
     * Through h, index 27 accepts any Double strictly above zero with no upper bound, so
     * Double.POSITIVE_INFINITY passes.
     */
    public static final ImageValidatorSetA scaleUnitInterval = new ImageValidatorSetA(27);

    public static final ImageValidatorSetA scaleNonNegativeInt = new ImageValidatorSetA(28);

    /**
     * Returns list.size() >= 1 for every index, because all branches, default included, run the
     * same test: an empty list gives false and a one-element list gives true. A null list throws
     * NullPointerException at size().
     */
    @Override
    public boolean d(List list) {
        boolean z = true;
        switch (this.index) {
            case 0:
                DivImage.a_2 imageCompanion = DivImage.N;
                return list.size() < 1 ? false : z;
            case 3:
                DivImage.a_2 imageCompanion2 = DivImage.N;
                return list.size() < 1 ? false : z;
            case 7:
                DivAccessibility imageAccessibility = DivImageTemplate.N;
                return list.size() < 1 ? false : z;
            case 11:
                DivIndicator.a_2 indicatorCompanion = DivIndicator.F;
                return list.size() < 1 ? false : z;
            case 16:
                DivAccessibility indicatorAccessibility = DivIndicatorTemplate.F;
                return list.size() < 1 ? false : z;
            case 17:
                DivAccessibility indicatorAccessibility2 = DivIndicatorTemplate.F;
                return list.size() < 1 ? false : z;
            case 18:
                DivAccessibility indicatorAccessibility3 = DivIndicatorTemplate.F;
                return list.size() < 1 ? false : z;
            case 20:
                DivPager.a_2 pagerCompanion = DivPager.D;
                return list.size() < 1 ? false : z;
            case 23:
                DivAccessibility pagerAccessibility = DivPagerTemplate.D;
                return list.size() < 1 ? false : z;
            case 24:
                DivAccessibility pagerAccessibility2 = DivPagerTemplate.D;
                return list.size() < 1 ? false : z;
            default:
                DivAccessibility pagerAccessibility3 = DivPagerTemplate.D;
                return list.size() < 1 ? false : z;
        }
    }

    /**
     * Each branch casts obj to the type it tests, so a value of another type throws
     * ClassCastException and null throws NullPointerException on unboxing or length(). NaN fails
     * every numeric test because comparisons with NaN are false, while -0.0 passes the >= 0.0
     * tests.
     */
    @Override
    public boolean h(Object obj) {
        // z is the failing result; each branch returns true only when its bound holds.
        boolean z = false;
        switch (this.index) {
            case 1:
                int intValue = ((Integer) obj).intValue();
                DivImage.a_2 imageCompanion = DivImage.N;
                return intValue >= 0 ? true : z;
            case 2:
                double doubleValue = ((Double) obj).doubleValue();
                DivImage.a_2 imageCompanion2 = DivImage.N;
                return doubleValue >= 0.0d && doubleValue <= 1.0d ? true : z;
            case 4:
                double doubleValue2 = ((Double) obj).doubleValue();
                Expression<Double> backgroundExpression = DivImageBackgroundTemplate.g;
                return doubleValue2 >= 0.0d && doubleValue2 <= 1.0d ? true : z;
            case 5:
                String str = (String) obj;
                DivAccessibility imageAccessibility = DivImageTemplate.N;
                return str.length() >= 1 ? true : z;
            case 6:
                String str2 = (String) obj;
                DivAccessibility imageAccessibility2 = DivImageTemplate.N;
                return str2.length() >= 1 ? true : z;
            case 8:
                double doubleValue3 = ((Double) obj).doubleValue();
                DivAccessibility imageAccessibility3 = DivImageTemplate.N;
                return doubleValue3 >= 0.0d && doubleValue3 <= 1.0d ? true : z;
            case 9:
                int intValue2 = ((Integer) obj).intValue();
                DivAccessibility imageAccessibility4 = DivImageTemplate.N;
                return intValue2 >= 0 ? true : z;
            case 10:
                double doubleValue4 = ((Double) obj).doubleValue();
                DivIndicator.a_2 indicatorCompanion = DivIndicator.F;
                // Strict lower bound, unlike the [0, 1] branches: 0.0 gives false and 2.5 gives
                // true.
                return doubleValue4 > 0.0d ? true : z;
            case 12:
                double doubleValue5 = ((Double) obj).doubleValue();
                DivIndicator.a_2 indicatorCompanion2 = DivIndicator.F;
                return doubleValue5 >= 0.0d && doubleValue5 <= 1.0d ? true : z;
            case 13:
                String str3 = (String) obj;
                DivIndicator.a_2 indicatorCompanion3 = DivIndicator.F;
                return str3.length() >= 1 ? true : z;
            case 14:
                double doubleValue6 = ((Double) obj).doubleValue();
                DivAccessibility indicatorAccessibility = DivIndicatorTemplate.F;
                return doubleValue6 > 0.0d ? true : z;
            case 15:
                int intValue3 = ((Integer) obj).intValue();
                DivAccessibility indicatorAccessibility2 = DivIndicatorTemplate.F;
                return intValue3 >= 0 ? true : z;
            case 19:
                double doubleValue7 = ((Double) obj).doubleValue();
                DivPager.a_2 pagerCompanion = DivPager.D;
                return doubleValue7 >= 0.0d && doubleValue7 <= 1.0d ? true : z;
            case 21:
                int intValue4 = ((Integer) obj).intValue();
                DivPager.a_2 pagerCompanion2 = DivPager.D;
                return intValue4 >= 0 ? true : z;
            case 22:
                String str4 = (String) obj;
                DivPager.a_2 pagerCompanion3 = DivPager.D;
                return str4.length() >= 1 ? true : z;
            case 26:
                int intValue5 = ((Integer) obj).intValue();
                DivAccessibility pagerAccessibility = DivPagerTemplate.D;
                return intValue5 >= 0 ? true : z;
            case 27:
                double doubleValue8 = ((Double) obj).doubleValue();
                DivPercentageSizeTemplate percentageSizeTemplate = DivPercentageSizeTemplate.b;
                return doubleValue8 > 0.0d ? true : z;
            case 28:
                double doubleValue9 = ((Double) obj).doubleValue();
                DivScaleTransition.a_2 scaleCompanion = DivScaleTransition.g;
                return doubleValue9 >= 0.0d && doubleValue9 <= 1.0d ? true : z;
            // Indices with no case above, such as 0, 3, 7, 20 and 25, reach this branch and are
            // checked as non-negative Integers.
            default:
                int intValue6 = ((Integer) obj).intValue();
                DivScaleTransition.a_2 scaleCompanion2 = DivScaleTransition.g;
                return intValue6 >= 0 ? true : z;
        }
    }

    /**
     * Stores the index as given; the two switches decide what it means.
     */
    public ImageValidatorSetA(int i) {
        this.index = i;
    }
}
