/*
 * Supplies preset ImageValidatorSetC instances whose single index field picks one rule in each of
 * two check methods. d tests a List and h tests one boxed value. A constant's rule is the branch
 * its index reaches in whichever method is called. d applies the same non-empty test in every
 * branch. h chooses among non-negative Integer, inclusive [0, 1] Double, strictly positive Double
 * and non-empty String tests. Unlike ImageValidatorSetA and ImageValidatorSetB, h's default branch
 * here is the Double [0, 1] test, so indices without an h case expect a Double.
 */
package validation;

import com.yandex.alicekit.core.json.expressions.Expression;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivImage;
import com.yandex.div2.DivImageTemplate;
import com.yandex.div2.DivIndicator;
import com.yandex.div2.DivIndicatorTemplate;
import com.yandex.div2.DivMatchParentSize;
import com.yandex.div2.DivPager;
import com.yandex.div2.DivPagerTemplate;
import com.yandex.div2.DivScaleTransition;
import com.yandex.div2.DivScaleTransitionTemplate;

import java.util.List;

/**
 * Switches on a stored index so one stateless class provides many rules; the constants below are
 * preset instances.
 */
public final class ImageValidatorSetC implements v7.k_2, v7.t_2 {

    public static final ImageValidatorSetC imageListNotEmpty = new ImageValidatorSetC(0);

    /**
     * Through h, index 2 casts to String and passes only when the length is at least 1, so ""
     * fails and " " passes; d has no case 2 and uses its default non-empty check.
     */
    public static final ImageValidatorSetC imageListNotEmptyAlt = new ImageValidatorSetC(2);

    public static final ImageValidatorSetC imageListNotEmptyAltTwo = new ImageValidatorSetC(6);

    public static final ImageValidatorSetC imageListNotEmptyAltThree = new ImageValidatorSetC(7);

    public static final ImageValidatorSetC imageListNotEmptyAltFour = new ImageValidatorSetC(8);

    public static final ImageValidatorSetC imageListNotEmptyAltFive = new ImageValidatorSetC(9);

    public static final ImageValidatorSetC indicatorListNotEmpty = new ImageValidatorSetC(10);

    public static final ImageValidatorSetC pagerUnitInterval = new ImageValidatorSetC(19);

    public static final ImageValidatorSetC pagerUnitIntervalAlt = new ImageValidatorSetC(23);

    /**
     * Fixed at construction and shared by both switches; indices absent from a switch take its
     * default branch.
     */
    public final int index;

    /**
     * Index 3 is a d case; h has no case 3 and reaches the default Double [0, 1] branch, so an
     * Integer argument throws ClassCastException there.
     */
    public static final ImageValidatorSetC imageNonNegativeInt = new ImageValidatorSetC(3);

    public static final ImageValidatorSetC imageFractionValidator = new ImageValidatorSetC(4);

    /**
     * Through h, index 5 casts to Integer and accepts 0 and above, e.g. 0 passes and -3 fails.
     */
    public static final ImageValidatorSetC imageStringNotEmpty = new ImageValidatorSetC(5);

    public static final ImageValidatorSetC indicatorStringNotEmpty = new ImageValidatorSetC(12);

    public static final ImageValidatorSetC indicatorStringNotEmptyAlt = new ImageValidatorSetC(13);

    public static final ImageValidatorSetC indicatorPositiveDouble = new ImageValidatorSetC(14);

    public static final ImageValidatorSetC indicatorNonNegativeInt = new ImageValidatorSetC(15);

    public static final ImageValidatorSetC indicatorStringNotEmptyAltTwo = new ImageValidatorSetC(16);

    /**
     * Through h, index 17 accepts Doubles strictly greater than 0.0 with no upper limit, so
     * Double.POSITIVE_INFINITY passes and 0.0 fails.
     */
    public static final ImageValidatorSetC pagerNonNegativeInt = new ImageValidatorSetC(17);

    public static final ImageValidatorSetC pagerNonNegativeIntAlt = new ImageValidatorSetC(20);

    public static final ImageValidatorSetC pagerStringNotEmpty = new ImageValidatorSetC(21);

    public static final ImageValidatorSetC pagerNonNegativeIntAltTwo = new ImageValidatorSetC(22);

    public static final ImageValidatorSetC pagerNonNegativeIntAltThree = new ImageValidatorSetC(24);

    public static final ImageValidatorSetC pagerNonNegativeIntAltFour = new ImageValidatorSetC(25);

    /**
     * Through h, index 27 applies the inclusive [0, 1] Double range: 1.0 passes and 1.5 fails.
     */
    public static final ImageValidatorSetC scaleNonNegativeInt = new ImageValidatorSetC(27);

    /**
     * Through h, index 28 casts to Integer and accepts any value >= 0, so passing a Double throws
     * ClassCastException.
     */
    public static final ImageValidatorSetC scaleUnitInterval = new ImageValidatorSetC(28);

    public static final ImageValidatorSetC scaleIntegerValidator = new ImageValidatorSetC(29);

    /**
     * Returns list.size() >= 1 for any index, since every branch, default included, performs that
     * one test. An empty list gives false and a null list throws NullPointerException.
     */
    @Override
    public boolean d(List list) {
        boolean z = true;
        switch (this.index) {
            case 0:
                DivImage.a_2 imageCompanion = DivImage.N;
                return list.size() < 1 ? false : z;
            case 3:
                DivAccessibility imageAccessibility = DivImageTemplate.N;
                return list.size() < 1 ? false : z;
            case 4:
                DivAccessibility imageAccessibility2 = DivImageTemplate.N;
                return list.size() < 1 ? false : z;
            case 6:
                DivAccessibility imageAccessibility3 = DivImageTemplate.N;
                return list.size() < 1 ? false : z;
            case 7:
                DivAccessibility imageAccessibility4 = DivImageTemplate.N;
                return list.size() < 1 ? false : z;
            case 8:
                DivAccessibility imageAccessibility5 = DivImageTemplate.N;
                return list.size() < 1 ? false : z;
            case 10:
                DivIndicator.a_2 indicatorCompanion = DivIndicator.F;
                return list.size() < 1 ? false : z;
            case 14:
                DivAccessibility indicatorAccessibility = DivIndicatorTemplate.F;
                return list.size() < 1 ? false : z;
            case 15:
                DivAccessibility indicatorAccessibility2 = DivIndicatorTemplate.F;
                return list.size() < 1 ? false : z;
            default:
                DivAccessibility pagerAccessibility = DivPagerTemplate.D;
                return list.size() < 1 ? false : z;
        }
    }

    /**
     * Each branch casts obj to the type it checks, so a wrongly typed argument throws
     * ClassCastException and a null one throws NullPointerException. NaN fails both the > 0.0 and
     * the [0, 1] tests because comparisons with NaN are false.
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
                String str = (String) obj;
                DivImage.a_2 imageCompanion2 = DivImage.N;
                return str.length() >= 1 ? true : z;
            case 5:
                int intValue2 = ((Integer) obj).intValue();
                DivAccessibility imageAccessibility = DivImageTemplate.N;
                return intValue2 >= 0 ? true : z;
            case 9:
                String str2 = (String) obj;
                DivIndicator.a_2 indicatorCompanion = DivIndicator.F;
                return str2.length() >= 1 ? true : z;
            case 11:
                int intValue3 = ((Integer) obj).intValue();
                DivIndicator.a_2 indicatorCompanion2 = DivIndicator.F;
                return intValue3 >= 0 ? true : z;
            case 12:
                double doubleValue = ((Double) obj).doubleValue();
                DivAccessibility indicatorAccessibility = DivIndicatorTemplate.F;
                return doubleValue > 0.0d ? true : z;
            case 13:
                String str3 = (String) obj;
                DivAccessibility indicatorAccessibility2 = DivIndicatorTemplate.F;
                return str3.length() >= 1 ? true : z;
            case 16:
                int intValue4 = ((Integer) obj).intValue();
                DivAccessibility indicatorAccessibility3 = DivIndicatorTemplate.F;
                return intValue4 >= 0 ? true : z;
            case 17:
                double doubleValue2 = ((Double) obj).doubleValue();
                DivMatchParentSize matchParentSize = DivMatchParentSize.b;
                return doubleValue2 > 0.0d ? true : z;
            case 18:
                int intValue5 = ((Integer) obj).intValue();
                DivPager.a_2 pagerCompanion = DivPager.D;
                return intValue5 >= 0 ? true : z;
            case 19:
                double doubleValue3 = ((Double) obj).doubleValue();
                DivPager.a_2 pagerCompanion2 = DivPager.D;
                return doubleValue3 >= 0.0d && doubleValue3 <= 1.0d ? true : z;
            case 20:
                int intValue6 = ((Integer) obj).intValue();
                DivPager.a_2 pagerCompanion3 = DivPager.D;
                return intValue6 >= 0 ? true : z;
            case 21:
                String str4 = (String) obj;
                DivAccessibility pagerAccessibility = DivPagerTemplate.D;
                return str4.length() >= 1 ? true : z;
            case 22:
                int intValue7 = ((Integer) obj).intValue();
                DivAccessibility pagerAccessibility2 = DivPagerTemplate.D;
                return intValue7 >= 0 ? true : z;
            case 23:
                double doubleValue4 = ((Double) obj).doubleValue();
                DivAccessibility pagerAccessibility3 = DivPagerTemplate.D;
                return doubleValue4 >= 0.0d && doubleValue4 <= 1.0d ? true : z;
            case 24:
                int intValue8 = ((Integer) obj).intValue();
                DivAccessibility pagerAccessibility4 = DivPagerTemplate.D;
                return intValue8 >= 0 ? true : z;
            case 26:
                int intValue9 = ((Integer) obj).intValue();
                DivScaleTransition.a_2 scaleCompanion = DivScaleTransition.g;
                return intValue9 >= 0 ? true : z;
            case 27:
                double doubleValue5 = ((Double) obj).doubleValue();
                DivScaleTransition.a_2 scaleCompanion2 = DivScaleTransition.g;
                return doubleValue5 >= 0.0d && doubleValue5 <= 1.0d ? true : z;
            case 28:
                int intValue10 = ((Integer) obj).intValue();
                Expression<Integer> scaleExpression = DivScaleTransitionTemplate.g;
                return intValue10 >= 0 ? true : z;
            // Indices with no case above, including 3, 4, 14, 15, 25 and 29, land here and must be
            // Doubles within [0, 1]: 0.25 passes and -0.1 fails.
            default:
                double doubleValue6 = ((Double) obj).doubleValue();
                Expression<Integer> scaleExpression2 = DivScaleTransitionTemplate.g;
                return doubleValue6 >= 0.0d && doubleValue6 <= 1.0d ? true : z;
        }
    }

    /**
     * Stores the index as given; the two switches decide what it means.
     */
    public ImageValidatorSetC(int i) {
        this.index = i;
    }
}
