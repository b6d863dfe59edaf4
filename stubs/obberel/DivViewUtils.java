package obberel;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.yandex.div2.DivDimension;
import com.yandex.div2.DivFixedSize;
import com.yandex.div2.DivFontWeight;
import com.yandex.div2.DivSizeUnit;

import expressions.Resolver;
import com.yandex.div.fonts.TypefaceProvider;

/** Stand-in for the div SDK's view helpers (the SDK is not in the tree): sizes to pixels and weights to typefaces. */
public final class DivViewUtils {
    private DivViewUtils() {
    }

    public static int dpToPx(int dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static int spToPx(int sp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics));
    }

    public static float sizeToPx(DivFixedSize size, DisplayMetrics metrics, Resolver resolver) {
        return toPx(size.unit.b(resolver), size.value.b(resolver).floatValue(), metrics);
    }

    public static float dimensionToPx(DivDimension dimension, DisplayMetrics metrics, Resolver resolver) {
        return toPx(dimension.unit.b(resolver), dimension.value.b(resolver).floatValue(), metrics);
    }

    public static Typeface typeface(DivFontWeight weight, TypefaceProvider provider) {
        switch (weight) {
            case LIGHT:
                return provider.getLight();
            case MEDIUM:
                return provider.getMedium();
            case BOLD:
                return provider.getBold();
            default:
                return provider.getRegular();
        }
    }

    private static float toPx(DivSizeUnit unit, float value, DisplayMetrics metrics) {
        switch (unit) {
            case DP:
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
            case SP:
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics);
            default:
                return value;
        }
    }
}
