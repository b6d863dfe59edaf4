/*
 * Finds each widget of the password screen once, in the constructor, from an already inflated root
 * view, and keeps it in a final field, so later code reads fields or getters instead of searching
 * the view tree again. The constructor also wraps the password field in a ScreenshotDisabler. Only
 * the two logo views are stored without a cast, and their getters may return null, which
 * ViewVisibilityObserver checks before using them. setButtonsEnabled is the only method that
 * changes widget state; everything else just hands out the stored references.
 */
package com.yandex.passport.a.u.i.password;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.yandex.passport.R;
import com.yandex.passport.internal.ui.util.ScreenshotDisabler;
import com.yandex.passport.internal.widget.BigSocialButton;

public final class AuthViews {
    @NonNull
    public final Button button;
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final TextView primaryDisplayName;
    @NonNull
    public final TextView secondaryDisplayName;
    @NonNull
    public final ImageView avatar;
    public final View spaceLogo;
    public final View yandexLogo;
    @NonNull
    public final Button secondNextButton;
    @NonNull
    public final Button neophonishRestoreButton;
    @NonNull
    public final Button forgotPasswordButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final FrameLayout avatarLayout;
    @NonNull
    public final BigSocialButton socialButton;
    @NonNull
    public final CheckBox nativeToBrowserCheckBox;
    @NonNull
    public final ScreenshotDisabler screenshotDisabler;

    /**
     * The root view must contain a view for every id that is cast here. A view of a different type
     * under one of these ids makes its cast throw ClassCastException, and construction fails.
     */
    public AuthViews(@NonNull View view) {
        View findViewById = view.findViewById(R.id.button_next);
        this.button = (Button) findViewById;
        View findViewById2 = view.findViewById(R.id.edit_password);
        this.editPassword = (EditText) findViewById2;
        View findViewById3 = view.findViewById(R.id.text_primary_display_name);
        this.primaryDisplayName = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.text_secondary_display_name);
        this.secondaryDisplayName = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.image_avatar);
        this.avatar = (ImageView) findViewById5;
        this.spaceLogo = view.findViewById(R.id.space_logo);
        this.yandexLogo = view.findViewById(R.id.passport_auth_yandex_logo);
        View findViewById6 = view.findViewById(R.id.button_second_next);
        this.secondNextButton = (Button)findViewById6;
        View findViewById7 = view.findViewById(R.id.button_neophonish_restore);
        this.neophonishRestoreButton = (Button)findViewById7;
        View findViewById8 = view.findViewById(R.id.button_forgot_password);
        this.forgotPasswordButton = (Button)findViewById8;
        View findViewById9 = view.findViewById(R.id.text_message);
        this.messageText = (TextView) findViewById9;
        View findViewById10 = view.findViewById(R.id.edit_password_layout);
        this.passwordLayout = (TextInputLayout)findViewById10;
        View findViewById11 = view.findViewById(R.id.layout_avatar);
        this.avatarLayout = (FrameLayout)findViewById11;
        View findViewById12 = view.findViewById(R.id.button_social);
        this.socialButton = (BigSocialButton)findViewById12;
        View findViewById13 = view.findViewById(R.id.checkbox_native_to_browser);
        this.nativeToBrowserCheckBox = (CheckBox)findViewById13;
        // Built after the password field is assigned, because it is given that field.
        this.screenshotDisabler = new ScreenshotDisabler(this.editPassword);
    }

    @NonNull
    public final EditText getPasswordEditText() {
        return this.editPassword;
    }

    @NonNull
    public final ImageView getAvatarImage() {
        return this.avatar;
    }

    @NonNull
    public final Button getForgotPasswordButton() {
        return this.forgotPasswordButton;
    }

    @NonNull
    public final Button getNeophonishRestoreButton() {
        return this.neophonishRestoreButton;
    }

    @NonNull
    public final Button getSecondNextButton() {
        return this.secondNextButton;
    }

    @NonNull
    public final Button getNextButton() {
        return this.button;
    }

    public final View getSpaceLogo() {
        return this.spaceLogo;
    }

    @NonNull
    public final FrameLayout getAvatarLayout() {
        return this.avatarLayout;
    }

    @NonNull
    public final ScreenshotDisabler getScreenshotDisabler() {
        return this.screenshotDisabler;
    }

    @NonNull
    public final BigSocialButton getSocialButton() {
        return this.socialButton;
    }

    @NonNull
    public final TextView getMessageText() {
        return this.messageText;
    }

    @NonNull
    public final CheckBox getNativeToBrowserCheckBox() {
        return this.nativeToBrowserCheckBox;
    }

    @NonNull
    public final TextView getPrimaryDisplayName() {
        return this.primaryDisplayName;
    }

    @NonNull
    public final TextView getSecondaryDisplayName() {
        return this.secondaryDisplayName;
    }

    public final View getYandexLogo() {
        return this.yandexLogo;
    }

    @NonNull
    public final TextInputLayout getPasswordLayout() {
        return this.passwordLayout;
    }

    /**
     * The parameter means disabled. For example, setButtonsEnabled(true) calls setEnabled(false)
     * on the second next button, the neophonish restore button and the social button, and false
     * enables them again. The next button, the forgot-password button and the password field keep
     * their current state.
     */
    public final void setButtonsEnabled(boolean disabled) {
        this.secondNextButton.setEnabled(!disabled);
        this.neophonishRestoreButton.setEnabled(!disabled);
        this.socialButton.setEnabled(!disabled);
    }
}
