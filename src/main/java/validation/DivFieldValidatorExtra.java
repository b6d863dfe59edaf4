/*
 * Applies per-rule constraints to lists and single values, using twenty-four preset instances that
 * each carry a fixed rule number. Both methods switch on that number. List rules require one
 * element, or two for kind 20. Value rules check for a non-empty string, a non-negative or
 * strictly positive integer, an integer from 0 to 360, or a double from 0.0 to 1.0. The final kind
 * field is the only state, so a preset always takes the same branch.
 */
package validation;

import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivFocusTemplate;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGalleryTemplate;
import com.yandex.div2.DivGifImage;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivGradientBackground;
import com.yandex.div2.DivGradientBackgroundTemplate;
import com.yandex.div2.DivGrid;
import com.yandex.div2.DivGridTemplate;

import java.util.List;

/**
 * Implements both validator interfaces, so one preset can be passed wherever either a value or a
 * list validator is accepted.
 */
public final class DivFieldValidatorExtra implements validators.ValueValidator, validators.ListValidator {
    /**
     * Preset instances for twenty-four rule numbers, declared in name order; the public
     * constructor builds any other number.
     */
    public static final DivFieldValidatorExtra ruleKind0 = new DivFieldValidatorExtra(0);
    public static final DivFieldValidatorExtra ruleKind10 = new DivFieldValidatorExtra(10);
    public static final DivFieldValidatorExtra ruleKind13 = new DivFieldValidatorExtra(13);
    public static final DivFieldValidatorExtra ruleKind14 = new DivFieldValidatorExtra(14);
    public static final DivFieldValidatorExtra ruleKind15 = new DivFieldValidatorExtra(15);
    public static final DivFieldValidatorExtra ruleKind16 = new DivFieldValidatorExtra(16);
    public static final DivFieldValidatorExtra ruleKind17 = new DivFieldValidatorExtra(17);
    public static final DivFieldValidatorExtra ruleKind18 = new DivFieldValidatorExtra(18);
    public static final DivFieldValidatorExtra ruleKind2 = new DivFieldValidatorExtra(2);
    public static final DivFieldValidatorExtra ruleKind20 = new DivFieldValidatorExtra(20);
    public static final DivFieldValidatorExtra ruleKind21 = new DivFieldValidatorExtra(21);
    public static final DivFieldValidatorExtra ruleKind22 = new DivFieldValidatorExtra(22);
    public static final DivFieldValidatorExtra ruleKind24 = new DivFieldValidatorExtra(24);
    public static final DivFieldValidatorExtra ruleKind25 = new DivFieldValidatorExtra(25);
    public static final DivFieldValidatorExtra ruleKind26 = new DivFieldValidatorExtra(26);
    public static final DivFieldValidatorExtra ruleKind27 = new DivFieldValidatorExtra(27);
    public static final DivFieldValidatorExtra ruleKind28 = new DivFieldValidatorExtra(28);
    public static final DivFieldValidatorExtra ruleKind29 = new DivFieldValidatorExtra(29);
    public static final DivFieldValidatorExtra ruleKind3 = new DivFieldValidatorExtra(3);
    public static final DivFieldValidatorExtra ruleKind5 = new DivFieldValidatorExtra(5);
    public static final DivFieldValidatorExtra ruleKind6 = new DivFieldValidatorExtra(6);
    public static final DivFieldValidatorExtra ruleKind7 = new DivFieldValidatorExtra(7);
    public static final DivFieldValidatorExtra ruleKind8 = new DivFieldValidatorExtra(8);
    public static final DivFieldValidatorExtra ruleKind9 = new DivFieldValidatorExtra(9);
    /**
     * Rule number read by both switch statements; final, so it cannot change after construction.
     */
    public final int kind;

    /**
     * Accepts any int; numbers without a case fall to the default branch of each method.
     */
    public DivFieldValidatorExtra(int kind) {
        this.kind = kind;
    }

    /**
     * Size-only check: every kind needs at least one element except kind 20, which needs two.
     * Element values are never read, and a null list throws NullPointerException at size().
     */
    @Override
    public boolean isValidList(List it) {
        int i = this.kind;
        // Default true; set to false only when the size test fails.
        boolean z = true;
        // Each case reads a static of the model class the rule belongs to; the value itself is unused.
        switch (i) {
            case 2: {
                DivGallery.a_2 galleryStatics = DivGallery.H;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 3: {
                DivGallery.a_2 galleryStatics = DivGallery.H;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 8: {
                DivAccessibility accessibility = DivGalleryTemplate.H;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 13: {
                DivGifImage.a_2 gifImageStatics = DivGifImage.K;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 14: {
                DivAccessibility accessibility = DivGifImageTemplate.K;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 15: {
                DivAccessibility accessibility = DivGifImageTemplate.K;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 16: {
                DivAccessibility accessibility = DivGifImageTemplate.K;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 17: {
                DivAccessibility accessibility = DivGifImageTemplate.K;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 18: {
                DivAccessibility accessibility = DivGifImageTemplate.K;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            // Two required elements: an empty or one-element list fails, and a list of two or more
            // passes.
            case 20: {
                DivGradientBackgroundTemplate gradientBackgroundTemplate = DivGradientBackgroundTemplate.c;
                if (it.size() < 2) {
                    z = false;
                }
                return z;
            }
            case 21: {
                DivGrid.a_2 gridStatics = DivGrid.G;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 22: {
                DivGrid.a_2 gridStatics = DivGrid.G;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 24: {
                DivGrid.a_2 gridStatics = DivGrid.G;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 25: {
                DivAccessibility accessibility = DivGridTemplate.G;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 26: {
                DivAccessibility accessibility = DivGridTemplate.G;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 27: {
                DivAccessibility accessibility = DivGridTemplate.G;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            // Preset kinds 0, 5, 6, 7, 9, 10, 28 and 29 have no case here and need a non-empty
            // list.
            default: {
                DivAccessibility accessibility = DivGridTemplate.G;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
        }
    }

    /**
     * Casts the argument to String, Integer or Double according to the kind and tests its length,
     * sign or range. A mismatched type throws ClassCastException, and null throws
     * NullPointerException on unboxing or length().
     */
    @Override
    public boolean isValidValue(Object it) {
        int i = this.kind;
        boolean z = true;
        switch (i) {
            // Non-empty string: length 0 fails, and any single character passes.
            case 0: {
                DivFocusTemplate.NextFocusIdsTemplate.a_2 nextFocusIdsTemplateStatics = DivFocusTemplate.NextFocusIdsTemplate.f;
                if (((String) it).length() < 1) {
                    z = false;
                }
                return z;
            }
            // Closed range from 0.0 to 1.0: 0.0 and 1.0 pass, 1.01 fails, and NaN fails because
            // both comparisons are false.
            case 1: {
                DivGallery.a_2 galleryStatics = DivGallery.H;
                double doubleValue = ((Double) it).doubleValue();
                if (!(0.0d <= doubleValue && doubleValue <= 1.0d)) {
                    z = false;
                }
                return z;
            }
            case 4: {
                DivGallery.a_2 galleryStatics = DivGallery.H;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
            case 5: {
                DivAccessibility accessibility = DivGalleryTemplate.H;
                double doubleValue2 = ((Double) it).doubleValue();
                if (!(0.0d <= doubleValue2 && doubleValue2 <= 1.0d)) {
                    z = false;
                }
                return z;
            }
            case 6: {
                DivAccessibility accessibility = DivGalleryTemplate.H;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
            case 7: {
                DivAccessibility accessibility = DivGalleryTemplate.H;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
            // Strictly positive, unlike the other integer cases: 0 fails under <= 0 and 1 passes.
            case 9: {
                DivAccessibility accessibility = DivGalleryTemplate.H;
                if (((Integer) it).intValue() <= 0) {
                    z = false;
                }
                return z;
            }
            case 10: {
                DivAccessibility accessibility = DivGalleryTemplate.H;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
            case 11: {
                DivGifImage.a_2 gifImageStatics = DivGifImage.K;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
            case 12: {
                DivGifImage.a_2 gifImageStatics = DivGifImage.K;
                double doubleValue3 = ((Double) it).doubleValue();
                if (!(0.0d <= doubleValue3 && doubleValue3 <= 1.0d)) {
                    z = false;
                }
                return z;
            }
            // Inclusive range on an Integer: 0 and 360 pass, while -1 and 361 fail.
            case 19: {
                DivGradientBackground gradientBackground = DivGradientBackground.c;
                int intValue = ((Integer) it).intValue();
                if (!(0 <= intValue && intValue <= 360)) {
                    z = false;
                }
                return z;
            }
            case 23: {
                DivGrid.a_2 gridStatics = DivGrid.G;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
            // Unlisted kinds, including presets 2, 3, 8, 13 to 18, 20 to 22 and 24 to 29, cast the
            // argument to Integer and need zero or more; a String passed here throws
            // ClassCastException.
            default: {
                DivAccessibility accessibility = DivGridTemplate.G;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
        }
    }
}
