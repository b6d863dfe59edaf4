/*
 * Shows a one-time-password entry screen for an auth track and submits the typed code through the
 * view model's auth controller. The base fragment supplies the view model, the current track and
 * the next button. This class wires the input field in onViewCreated, then focuses it and raises
 * the keyboard in onResume. Every edit clears the shown error, and a button click or the matching
 * editor action submits the code. isOtpError decides which server error codes belong to the code
 * field.
 */
package com.yandex.passport.a.u.i.totp;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.R;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.ui.widget.TextWatcherAdapter;
import com.yandex.passport.internal.analytics.DomikStatefulReporter.Screen;

public class TotpFragment extends BaseDomikFragment<TotpViewModel, AuthTrack> {
    public static final String TAG = "com.yandex.passport.a.u.i.A.a";

    @NonNull
    public EditText editText;

    @NonNull
    public static TotpFragment newInstance(@NonNull AuthTrack authTrack) {
        // Creation goes through the base helper with a constructor reference rather than a direct
        // new, so the track is handed to the base class.
        return (TotpFragment) BaseDomikFragment.createFragment(authTrack, TotpFragment::new);
    }

    @Override
    @NonNull
    public Screen getReporterScreen() {
        return Screen.TOTP;
    }

    @Override
    @NonNull
    public TotpViewModel createViewModel(@NonNull PassportComponent component) {
        // The view model instance is taken from the domik component, not built here.
        return getDomikComponent().getTotpViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(getDomikComponent().getLayouts().getTotpLayoutId(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // editText is assigned in onViewCreated, which the fragment lifecycle runs before
        // onResume, so it is set by this point.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; focus is still requested then, but no keyboard is
        // shown.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        editText = (EditText) view.findViewById(R.id.edit_totp);
        // nextButton comes from the base fragment; a click submits whatever text the field holds.
        nextButton.setOnClickListener(this::onSubmitClick);

        // Any edit clears the displayed error, so a stale message does not stay while the user
        // retypes.
        editText.addTextChangedListener(new TextWatcherAdapter(this::onTextChanged));
        editText.setOnEditorActionListener(this::onEditorAction);
    }

    private void onTextChanged(Editable text) {
        hideError();
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only editor action id 6 submits and consumes the event; any other id returns false so
        // the view handles it normally.
        if (actionId != 6) {
            return false;
        }
        submit();
        return true;
    }

    private void onSubmitClick(View view) {
        submit();
    }

    @Override
    public boolean isOtpError(@NonNull String error) {
        // Exactly these three codes count as code-field errors. Any other string returns false,
        // including one that differs only in case, and calling equals on the literals also makes a
        // null argument return false.
        return "rfc_otp.invalid".equals(error) || "fake.rfc_otp.captcha.required".equals(error) || "rfc_otp.empty".equals(error);
    }

    public final void submit() {
        // The text is sent as is, with no trimming or empty check, so an empty field still
        // triggers a login request.
        String otp = editText.getText().toString();
        ((TotpViewModel) viewModel).authController.loginWithTotp(currentTrack, otp);
    }
}
