package com.yandex.passport.hosts;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.yandex.passport.R;
import com.yandex.passport.account.PassportProperties2;


/**
 * View helpers of the sign-in screens.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static int dpToPx(@NonNull Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static boolean isTablet(@NonNull Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Escapes the text for a string that goes through Html.fromHtml; null becomes empty.
     */
    @NonNull
    public static String escapeHtml(@Nullable String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    /**
     * Shows the text, or the default string when the text is empty.
     */
    public static void setTextOrDefault(@NonNull TextView view, @Nullable String text, @StringRes int defaultText) {
        if (TextUtils.isEmpty(text)) {
            view.setText(defaultText);
        } else {
            view.setText(text);
        }
    }

    public static void setMessage(@NonNull TextView view, @Nullable String text, @StringRes int defaultText) {
        setTextOrDefault(view, text, defaultText);
    }

    /**
     * Shows the text, or hides the view when the text is empty.
     */
    public static void setTextOrHide(@NonNull TextView view, @Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setProgressBarColor(@NonNull Context context, @NonNull ProgressBar progressBar, @ColorRes int color) {
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
    }

    public static void tintProgressBar(@NonNull Context context, @NonNull ProgressBar progressBar, @ColorRes int color) {
        setProgressBarColor(context, progressBar, color);
    }

    public static void tintProgressBar(@NonNull ProgressBar progressBar, @ColorRes int color) {
        setProgressBarColor(progressBar.getContext(), progressBar, color);
    }

    /**
     * Lets the view take the system window insets as padding.
     */
    public static void applyWindowInsets(@NonNull View view) {
        view.setFitsSystemWindows(true);
        ViewCompat.requestApplyInsets(view);
    }

    /**
     * The error message starts hidden; the screen shows it when an error comes.
     */
    public static void setupErrorView(@NonNull View view, @Nullable TextView messageView) {
        if (messageView != null) {
            messageView.setVisibility(View.GONE);
        }
    }

    public static boolean isValid(@Nullable View view) {
        return view != null;
    }

    public static boolean isVisible(@NonNull View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static void hideKeyboard(@NonNull View view) {
        final InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The host app turns the taxi agreement on by giving its url.
     */
    public static boolean isTaxiEnabled(@NonNull Context context) {
        return !TextUtils.isEmpty(context.getString(R.string.passport_eula_taxi_agreement_url_override));
    }

    /**
     * The web page is resized above the keyboard while it is shown.
     */
    public static void prepareWindow(@NonNull Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void restoreWindow(@NonNull Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
    }

    /**
     * The host app gives the agreement urls as overrides; empty when it gives none.
     */
    @NonNull
    public static String getUserAgreementUrl(@NonNull Context context, @Nullable PassportProperties2 properties) {
        return context.getString(R.string.passport_eula_user_agreement_url_override);
    }

    @NonNull
    public static String getPrivacyPolicyUrl(@NonNull Context context, @Nullable PassportProperties2 properties) {
        return context.getString(R.string.passport_eula_privacy_policy_url_override);
    }

    /** The drawable the theme sets for the attribute, else the given one. */
    @Nullable
    public static Drawable getDrawableByAttr(@NonNull Context context, @NonNull Resources.Theme theme, @AttrRes int attr, @DrawableRes int defaultDrawable) {
        TypedValue value = new TypedValue();
        int resId = theme.resolveAttribute(attr, value, true) && value.resourceId != 0 ? value.resourceId : defaultDrawable;
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }

    /** The colour the theme sets for the attribute, else the given colour resource. */
    @ColorInt
    public static int getColorByAttr(@NonNull Resources.Theme theme, @AttrRes int attr, @ColorRes int defaultColor) {
        TypedValue value = new TypedValue();
        if (theme.resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) {
                return ResourcesCompat.getColor(theme.getResources(), value.resourceId, theme);
            }
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
        }
        return ResourcesCompat.getColor(theme.getResources(), defaultColor, theme);
    }
}
