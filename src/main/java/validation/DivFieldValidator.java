/*
 * Checks single field values and field lists against fixed constraints, with one shared instance
 * per rule number held in public static fields. Each instance stores its rule number in kind, and
 * both isValidList and isValidValue switch on it to pick a check, so one object can answer either
 * kind of question. List rules test a minimum size. Value rules test string length, integer sign,
 * or a closed range of doubles. The final kind field is the only state, and a rule number with no
 * matching case goes to the default branch of each method.
 */
package validation;

import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivFocus;
import com.yandex.div2.DivFocusTemplate;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGalleryTemplate;
import com.yandex.div2.DivGifImage;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivGradientBackground;
import com.yandex.div2.DivGrid;
import com.yandex.div2.DivGridTemplate;

import java.util.List;

/**
 * Implements both validator interfaces, so each preset can be passed wherever either validator
 * type is accepted; only the branch matching its kind applies a rule-specific test.
 */
public final class DivFieldValidator implements validators.ValueValidator, validators.ListValidator {
    /**
     * Preset instances, one per listed rule number; the numbers are not contiguous, and the public
     * constructor can build any other number, such as 1, which isValidValue handles.
     */
    public static final DivFieldValidator ruleKind0 = new DivFieldValidator(0);
    public static final DivFieldValidator ruleKind2 = new DivFieldValidator(2);
    public static final DivFieldValidator ruleKind3 = new DivFieldValidator(3);
    public static final DivFieldValidator ruleKind4 = new DivFieldValidator(4);
    public static final DivFieldValidator ruleKind5 = new DivFieldValidator(5);
    public static final DivFieldValidator ruleKind6 = new DivFieldValidator(6);
    public static final DivFieldValidator ruleKind7 = new DivFieldValidator(7);
    public static final DivFieldValidator ruleKind9 = new DivFieldValidator(9);
    public static final DivFieldValidator ruleKind10 = new DivFieldValidator(10);
    public static final DivFieldValidator ruleKind11 = new DivFieldValidator(11);
    public static final DivFieldValidator ruleKind12 = new DivFieldValidator(12);
    public static final DivFieldValidator ruleKind13 = new DivFieldValidator(13);
    public static final DivFieldValidator ruleKind14 = new DivFieldValidator(14);
    public static final DivFieldValidator ruleKind15 = new DivFieldValidator(15);
    public static final DivFieldValidator ruleKind16 = new DivFieldValidator(16);
    public static final DivFieldValidator ruleKind18 = new DivFieldValidator(18);
    public static final DivFieldValidator ruleKind19 = new DivFieldValidator(19);
    public static final DivFieldValidator ruleKind20 = new DivFieldValidator(20);
    public static final DivFieldValidator ruleKind21 = new DivFieldValidator(21);
    public static final DivFieldValidator ruleKind22 = new DivFieldValidator(22);
    public static final DivFieldValidator ruleKind23 = new DivFieldValidator(23);
    public static final DivFieldValidator ruleKind24 = new DivFieldValidator(24);
    public static final DivFieldValidator ruleKind28 = new DivFieldValidator(28);
    public static final DivFieldValidator ruleKind29 = new DivFieldValidator(29);
    /**
     * Selects the branch in both switch statements; it is fixed at construction, so an instance
     * always applies the same rule.
     */
    public final int kind;

    /**
     * Accepts any int; a number that a method does not list as a case is handled by that method's
     * default branch, which requires a non-empty list or a non-empty string.
     */
    public DivFieldValidator(int kind) {
        this.kind = kind;
    }

    /**
     * Returns true when the list meets the rule's minimum size: every kind needs at least one
     * element except kind 23, which needs two. A null list throws NullPointerException at size(),
     * and elements are never inspected, so a list holding only nulls still passes.
     */
    @Override
    public boolean isValidList(List it) {
        int i = this.kind;
        // Starts as valid and is cleared only when the size test fails, so the result is the
        // negation of that test.
        boolean z = true;
        // Each case reads a static of the model class the rule belongs to; the value itself is unused.
        switch (i) {
            case 2: {
                DivFocusTemplate focusTemplate = DivFocusTemplate.e;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 7: {
                DivGallery.a_2 galleryStatics = DivGallery.H;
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
            case 10: {
                DivAccessibility accessibility = DivGalleryTemplate.H;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 11: {
                DivAccessibility accessibility = DivGalleryTemplate.H;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 12: {
                DivAccessibility accessibility = DivGalleryTemplate.H;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 14: {
                DivGifImage.a_2 gifImageStatics = DivGifImage.K;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 15: {
                DivGifImage.a_2 gifImageStatics = DivGifImage.K;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 16: {
                DivGifImage.a_2 gifImageStatics = DivGifImage.K;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            case 20: {
                DivAccessibility accessibility = DivGifImageTemplate.K;
                if (it.size() < 1) {
                    z = false;
                }
                return z;
            }
            // Needs two elements: a list of size 1 gives 1 < 2, z becomes false and the method
            // returns false, while size 2 passes.
            case 23: {
                DivGradientBackground gradientBackground = DivGradientBackground.c;
                if (it.size() < 2) {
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
            // Preset kinds with no case above, for example 0, 13 or 28, land here and need a
            // non-empty list.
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
     * Casts the argument to the type the kind expects and tests it: String kinds need a length of
     * at least one, Integer kinds need zero or more, and Double kinds need a value from 0.0 to 1.0
     * inclusive. An argument of another type throws ClassCastException, and null throws
     * NullPointerException when it is dereferenced.
     */
    @Override
    public boolean isValidValue(Object it) {
        int i = this.kind;
        boolean z = true;
        switch (i) {
            // Kinds 0 and 1 apply the same non-empty string check; an empty string has length 0 <
            // 1 and fails, while a single space passes because only the length is measured.
            case 0: {
                DivFocus.NextFocusIds.a_2 nextFocusIdsStatics = DivFocus.NextFocusIds.f;
                if (((String) it).length() < 1) {
                    z = false;
                }
                return z;
            }
            case 1: {
                DivFocus.NextFocusIds.a_2 nextFocusIdsStatics = DivFocus.NextFocusIds.f;
                if (((String) it).length() < 1) {
                    z = false;
                }
                return z;
            }
            case 3: {
                DivFocusTemplate.NextFocusIdsTemplate.a_2 nextFocusIdsTemplateStatics = DivFocusTemplate.NextFocusIdsTemplate.f;
                if (((String) it).length() < 1) {
                    z = false;
                }
                return z;
            }
            case 4: {
                DivFocusTemplate.NextFocusIdsTemplate.a_2 nextFocusIdsTemplateStatics = DivFocusTemplate.NextFocusIdsTemplate.f;
                if (((String) it).length() < 1) {
                    z = false;
                }
                return z;
            }
            case 5: {
                DivGallery.a_2 galleryStatics = DivGallery.H;
                if (((String) it).length() < 1) {
                    z = false;
                }
                return z;
            }
            // Non-negative integer with no upper bound: 0 passes and -1 fails.
            case 6: {
                DivGallery.a_2 galleryStatics = DivGallery.H;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
            case 8: {
                DivGallery.a_2 galleryStatics = DivGallery.H;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
            case 13: {
                DivAccessibility accessibility = DivGalleryTemplate.H;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
            case 17: {
                DivGifImage.a_2 gifImageStatics = DivGifImage.K;
                if (((String) it).length() < 1) {
                    z = false;
                }
                return z;
            }
            case 18: {
                DivAccessibility accessibility = DivGifImageTemplate.K;
                if (((String) it).length() < 1) {
                    z = false;
                }
                return z;
            }
            case 19: {
                DivAccessibility accessibility = DivGifImageTemplate.K;
                if (((String) it).length() < 1) {
                    z = false;
                }
                return z;
            }
            // Closed range written as a negated conjunction: 0.0 and 1.0 both pass, 1.5 fails, and
            // NaN fails because every comparison with NaN is false.
            case 21: {
                DivAccessibility accessibility = DivGifImageTemplate.K;
                double doubleValue = ((Double) it).doubleValue();
                if (!(0.0d <= doubleValue && doubleValue <= 1.0d)) {
                    z = false;
                }
                return z;
            }
            case 22: {
                DivAccessibility accessibility = DivGifImageTemplate.K;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
            case 25: {
                DivGrid.a_2 gridStatics = DivGrid.G;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
            case 26: {
                DivGrid.a_2 gridStatics = DivGrid.G;
                double doubleValue2 = ((Double) it).doubleValue();
                if (!(0.0d <= doubleValue2 && doubleValue2 <= 1.0d)) {
                    z = false;
                }
                return z;
            }
            case 27: {
                DivGrid.a_2 gridStatics = DivGrid.G;
                if (((Integer) it).intValue() < 0) {
                    z = false;
                }
                return z;
            }
            // Kinds with no case here, including presets 2, 7, 9 to 12, 14 to 16, 20, 23, 24, 28
            // and 29, cast the argument to String and require at least one character.
            default: {
                DivAccessibility accessibility = DivGridTemplate.G;
                if (((String) it).length() < 1) {
                    z = false;
                }
                return z;
            }
        }
    }
}
