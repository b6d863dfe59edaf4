/*
 * Helpers that read attribute values from a Context's theme, and that wrap a Context in the style
 * matching an SDK light or dark theme. wrapWithTheme$default takes the theme from the SDK cache
 * when its mask asks for it, then calls wrapWithTheme, which maps the theme to a style through
 * getThemeStyleRes.
 */
package app.ui.player;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.AttrRes;
import androidx.annotation.StyleRes;

import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import com.yandex.music.sdk.helper.api.ui.MusicUiTheme;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.zeasn.tv.R;

public final class ThemeExtKt {
    public static final int resolveAttrData(Context context, @AttrRes int i) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Resources.Theme theme = context.getTheme();
        Intrinsics.checkNotNullExpressionValue(theme, "theme");
        Intrinsics.checkNotNullParameter(theme, "<this>");
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so an attribute that points at another resource is followed to its
        // final value before data is read.
        theme.resolveAttribute(i, typedValue, true);
        return typedValue.data;
    }

    public static final int resolveAttrResourceId(Context context, @AttrRes int i) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Resources.Theme theme = context.getTheme();
        Intrinsics.checkNotNullExpressionValue(theme, "theme");
        Intrinsics.checkNotNullParameter(theme, "<this>");
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(i, typedValue, true);
        // For an attribute that references a resource, this returns the resource id, whereas
        // resolveAttrData returns the raw data.
        return typedValue.resourceId;
    }

    // Bit 0 of the mask selects the SDK's current theme.
    public static Context wrapWithTheme$default(Context context, MusicUiTheme theme, int i) {
        if ((i & 1) != 0) {
            // The second element of the cached pair is cast to MusicUiTheme and used as the
            // current theme.
            theme = (MusicUiTheme) MusicSdkUiImpl.INSTANCE.getCache().second;
        }
        return wrapWithTheme(context, theme);
    }

    public static final Context wrapWithTheme(Context context, MusicUiTheme sdkTheme) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(sdkTheme, "sdkTheme");
        return new ContextThemeWrapper(context, getThemeStyleRes(sdkTheme));
    }

    @StyleRes
    public static final int getThemeStyleRes(MusicUiTheme theme) {
        switch (theme) {
            case LIGHT:
                return R.style.music_sdk_helper_view_light;
            case DARK:
                return R.style.music_sdk_helper_view_dark;
            default:
                // Any theme other than LIGHT or DARK throws, so a new theme value needs its own
                // style case here.
                throw new NoWhenBranchMatchedException();
        }
    }
}
