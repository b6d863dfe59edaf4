/*
 * Maps a PassportTheme to concrete style resources for several screen kinds. FOLLOW_SYSTEM is
 * resolved from the night-mode bits of the context's configuration, and each mapper then calls
 * itself once with the resolved LIGHT or DARK value. toNewParanjaTheme, toNewImmersiveTheme and
 * toAutoLoginTheme give LIGHT and LIGHT_CUSTOM the same style, while toParanjaTheme and
 * toImmersiveTheme give LIGHT_CUSTOM its own Custom style.
 */
package com.yandex.passport.ui.widget;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.StyleRes;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportTheme;

import kotlin.NoWhenBranchMatchedException;

public final class PassportThemeKt {
    /**
     * Any theme other than FOLLOW_SYSTEM is returned unchanged; FOLLOW_SYSTEM becomes LIGHT or
     * DARK.
     */
    public static final PassportTheme resolveSystem(PassportTheme passportTheme, Context context) {
        return passportTheme == PassportTheme.FOLLOW_SYSTEM ? currentSystemTheme(context) : passportTheme;
    }

    @StyleRes
    public static final int toNewParanjaTheme(PassportTheme passportTheme, Context context) {
        switch (passportTheme) {
            case FOLLOW_SYSTEM:
                // The recursion stops after one step because currentSystemTheme returns only LIGHT
                // or DARK.
                return toNewParanjaTheme(currentSystemTheme(context), context);
            case LIGHT:
            case LIGHT_CUSTOM:
                return R.style.Passport_Theme_Light_Transparent;
            case DARK:
                return R.style.Passport_Theme_Dark_Transparent;
            default:
                // A constant not listed above ends here with NoWhenBranchMatchedException; a null
                // theme fails earlier, in the switch itself.
                throw new NoWhenBranchMatchedException();
        }
    }

    @StyleRes
    public static final int toNewImmersiveTheme(PassportTheme passportTheme, Context context) {
        switch (passportTheme) {
            case FOLLOW_SYSTEM:
                return toNewImmersiveTheme(currentSystemTheme(context), context);
            case LIGHT:
            case LIGHT_CUSTOM:
                return R.style.Passport_Theme_Light;
            case DARK:
                return R.style.Passport_Theme_Dark;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @StyleRes
    public static final int toAutoLoginTheme(PassportTheme passportTheme, Context context) {
        switch (passportTheme) {
            case FOLLOW_SYSTEM:
                return toAutoLoginTheme(currentSystemTheme(context), context);
            case LIGHT:
            case LIGHT_CUSTOM:
                return R.style.Passport_Theme_AutoLoginDialog_Light;
            case DARK:
                return R.style.Passport_Theme_AutoLoginDialog_Dark;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @StyleRes
    public static final int toParanjaTheme(PassportTheme passportTheme, Context context) {
        switch (passportTheme) {
            case FOLLOW_SYSTEM:
                return toParanjaTheme(currentSystemTheme(context), context);
            case LIGHT:
                // Unlike the new-style mappers, LIGHT_CUSTOM gets a separate style here instead of
                // sharing the light one.
                return R.style.PassportNext_Theme_Light_Transparent_Paranja;
            case LIGHT_CUSTOM:
                return R.style.PassportNext_Theme_Custom_Transparent_Paranja;
            case DARK:
                return R.style.PassportNext_Theme_Dark_Transparent_Paranja;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @StyleRes
    public static final int toImmersiveTheme(PassportTheme passportTheme, Context context) {
        switch (passportTheme) {
            case FOLLOW_SYSTEM:
                return toImmersiveTheme(currentSystemTheme(context), context);
            case LIGHT:
                return R.style.PassportNext_Theme_Light_Immersive;
            case LIGHT_CUSTOM:
                return R.style.PassportNext_Theme_Custom_Immersive;
            case DARK:
                return R.style.PassportNext_Theme_Dark_Immersive;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Never returns FOLLOW_SYSTEM or LIGHT_CUSTOM: the result is DARK only when the masked bits
     * equal 32, and LIGHT for any other value.
     */
    public static final PassportTheme currentSystemTheme(Context context) {
        Resources resources = context.getResources();
        // 48 masks the night-mode bits: 16 is night off, 32 is night on.
        int i = resources.getConfiguration().uiMode & 48;
        // Example: uiMode 33 masked gives 32, so DARK; 17 gives 16 and an undefined mode gives 0,
        // both LIGHT.
        if (i != 16) {
            return i != 32 ? PassportTheme.LIGHT : PassportTheme.DARK;
        }
        return PassportTheme.LIGHT;
    }
}
