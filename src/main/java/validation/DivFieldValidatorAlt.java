/*
 * Holds thirty shared rule instances, one for each number from 0 to 29, and answers list and value
 * checks by switching on the stored rule number. Every list branch here demands at least one
 * element, so isValidList gives the same answer whatever the kind. Value rules differ by kind:
 * non-empty strings, non-negative or strictly positive integers, and an integer range of 0 to 360
 * inclusive. The final kind field is the only state, and it decides which branch each method
 * takes.
 */
package validation;

import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivFocusTemplate;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGalleryTemplate;
import com.yandex.div2.DivGifImage;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivGradientBackgroundTemplate;
import com.yandex.div2.DivGrid;
import com.yandex.div2.DivGridTemplate;

import java.util.List;

/**
 * Implements both interfaces, so each preset can be passed wherever either validator type is
 * accepted; the kind alone decides which test runs.
 */
public final class DivFieldValidatorAlt implements validators.ValueValidator, validators.ListValidator {
    /**
     * Presets cover every number from 0 to 29 and are declared in name order rather than numeric
     * order; each is built on its own, so the order has no effect on behaviour.
     */
    public static final DivFieldValidatorAlt ruleKind0 = new DivFieldValidatorAlt(0);
    public static final DivFieldValidatorAlt ruleKind1 = new DivFieldValidatorAlt(1);
    public static final DivFieldValidatorAlt ruleKind10 = new DivFieldValidatorAlt(10);
    public static final DivFieldValidatorAlt ruleKind11 = new DivFieldValidatorAlt(11);
    public static final DivFieldValidatorAlt ruleKind12 = new DivFieldValidatorAlt(12);
    public static final DivFieldValidatorAlt ruleKind13 = new DivFieldValidatorAlt(13);
    public static final DivFieldValidatorAlt ruleKind14 = new DivFieldValidatorAlt(14);
    public static final DivFieldValidatorAlt ruleKind15 = new DivFieldValidatorAlt(15);
    public static final DivFieldValidatorAlt ruleKind16 = new DivFieldValidatorAlt(16);
    public static final DivFieldValidatorAlt ruleKind17 = new DivFieldValidatorAlt(17);
    public static final DivFieldValidatorAlt ruleKind18 = new DivFieldValidatorAlt(18);
    public static final DivFieldValidatorAlt ruleKind19 = new DivFieldValidatorAlt(19);
    public static final DivFieldValidatorAlt ruleKind2 = new DivFieldValidatorAlt(2);
    public static final DivFieldValidatorAlt ruleKind20 = new DivFieldValidatorAlt(20);
    public static final DivFieldValidatorAlt ruleKind21 = new DivFieldValidatorAlt(21);
    public static final DivFieldValidatorAlt ruleKind22 = new DivFieldValidatorAlt(22);
    public static final DivFieldValidatorAlt ruleKind23 = new DivFieldValidatorAlt(23);
    public static final DivFieldValidatorAlt ruleKind24 = new DivFieldValidatorAlt(24);
    public static final DivFieldValidatorAlt ruleKind25 = new DivFieldValidatorAlt(25);
    public static final DivFieldValidatorAlt ruleKind26 = new DivFieldValidatorAlt(26);
    public static final DivFieldValidatorAlt ruleKind27 = new DivFieldValidatorAlt(27);
    public static final DivFieldValidatorAlt ruleKind28 = new DivFieldValidatorAlt(28);
    public static final DivFieldValidatorAlt ruleKind29 = new DivFieldValidatorAlt(29);
    public static final DivFieldValidatorAlt ruleKind3 = new DivFieldValidatorAlt(3);
    public static final DivFieldValidatorAlt ruleKind4 = new DivFieldValidatorAlt(4);
    public static final DivFieldValidatorAlt ruleKind5 = new DivFieldValidatorAlt(5);
    public static final DivFieldValidatorAlt ruleKind6 = new DivFieldValidatorAlt(6);
    public static final DivFieldValidatorAlt ruleKind7 = new DivFieldValidatorAlt(7);
    public static final DivFieldValidatorAlt ruleKind8 = new DivFieldValidatorAlt(8);
    public static final DivFieldValidatorAlt ruleKind9 = new DivFieldValidatorAlt(9);
    /**
     * Fixed rule number consulted by both switch statements.
     */
    public final int kind;

    /**
     * Any int is accepted; numbers outside the listed cases reach the default branches.
     */
    public DivFieldValidatorAlt(int kind) {
        this.kind = kind;
    }

    /**
     * Returns false only for an empty list: every case and the default compare size() against 1,
     * so for example kinds 3 and 28 behave alike. A null list throws NullPointerException, and
     * elements, including null ones, are never examined.
     */
    @Override
    public boolean isValidList(List it) {
        int i = this.kind;
        // Default true; cleared only when the size test fails.
        boolean z = true;
        // Each case reads a static of the model class the rule belongs to; the value itself is unused.
        switch (i) {
            case 3: {
                DivGallery.a_2 galleryStatics = DivGallery.H;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 5: {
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
            case 9: {
                DivAccessibility accessibility = DivGalleryTemplate.H;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 12: {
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
            case 19: {
                DivAccessibility accessibility = DivGifImageTemplate.K;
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
            case 23: {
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
            case 28: {
                DivAccessibility accessibility = DivGridTemplate.G;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            // Reached by kinds 0, 1, 2, 4, 6, 7, 10, 11, 13, 16, 20, 21, 27, 29 and any other
            // unlisted number; the test is the same one-element minimum as the named cases.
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
     * Casts the argument according to the kind and applies one of four tests: non-empty String,
     * Integer of zero or more, Integer above zero, or Integer from 0 to 360. An argument of
     * another type throws ClassCastException, and null throws NullPointerException on unboxing or
     * length().
     */
    @Override
    public boolean isValidValue(Object it) {
        int i = this.kind;
        boolean z = true;
        switch (i) {
            // Kinds 0 and 1 require a String of at least one character; an empty string fails.
            case 0: {
                DivFocusTemplate.NextFocusIdsTemplate.a_2 nextFocusIdsTemplateStatics = DivFocusTemplate.NextFocusIdsTemplate.f;
                if (((String) it).length() < 1) {
                    z = false;
                }
                return z;
            }
            case 1: {
                DivFocusTemplate.NextFocusIdsTemplate.a_2 nextFocusIdsTemplateStatics = DivFocusTemplate.NextFocusIdsTemplate.f;
                if (((String) it).length() < 1) {
                    z = false;
                }
                return z;
            }
            // Zero or more: 0 passes and -5 fails.
            case 2: {
                DivGallery.a_2 galleryStatics = DivGallery.H;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
            // Strictly positive, unlike the neighbouring integer cases: the test is <= 0, so 0
            // fails and 1 passes.
            case 4: {
                DivGallery.a_2 galleryStatics = DivGallery.H;
                if (((Integer) it).intValue() <= 0) {
                    z = false;
                }
                return z;
            }
            case 6: {
                DivAccessibility accessibility = DivGalleryTemplate.H;
                if (((String) it).length() < 1) {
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
            case 10: {
                DivAccessibility accessibility = DivGalleryTemplate.H;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
            case 11: {
                DivGifImage.a_2 gifImageStatics = DivGifImage.K;
                if (((String) it).length() < 1) {
                    z = false;
                }
                return z;
            }
            // Although written in the middle of the switch, a default label runs only when no case
            // label matches, so kinds 13, 16, 20 and 21 below still reach their own branches.
            // Unlisted kinds such as 3, 5, 8, 9, 12, 14, 15, 17 to 19 and 22 to 29 cast to Integer
            // and require zero or more.
            default: {
                DivAccessibility accessibility = DivGridTemplate.G;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
            case 13: {
                DivGifImage.a_2 gifImageStatics = DivGifImage.K;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
            case 16: {
                DivAccessibility accessibility = DivGifImageTemplate.K;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
            // Inclusive range on an Integer: 0 and 360 pass, while -1 and 361 fail.
            case 20: {
                DivGradientBackgroundTemplate gradientBackgroundTemplate = DivGradientBackgroundTemplate.c;
                int intValue = ((Integer) it).intValue();
                if (!(0 <= intValue && intValue <= 360)) {
                    z = false;
                }
                return z;
            }
            // Non-empty string check, the same test as kinds 0, 1, 6 and 11.
            case 21: {
                DivGrid.a_2 gridStatics = DivGrid.G;
                if (((String) it).length() < 1) {
                    z = false;
                }
                return z;
            }
        }
    }
}
