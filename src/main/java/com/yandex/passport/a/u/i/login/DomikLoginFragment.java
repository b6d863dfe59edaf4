/*
 * Shows the login-identifier screen of the Domik flow. It takes a login or phone number and offers
 * social sign-in, registration and login restore. On first creation with no usable login in the
 * track, prepareLoginField hides the form behind a progress view, marks the Smart Lock request as
 * sent and schedules a 3 second fallback. applyPrefill fires once from uiStateLiveData, cancels
 * that fallback and brings the form back. On submit, the Smart Lock password and avatar are reused
 * only when the typed login still equals the prefilled username.
 */
package com.yandex.passport.a.u.i.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.yandex.passport.R;
import com.yandex.passport.account.AccountFilter;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.analytics.AuthSource;
import com.yandex.passport.internal.analytics.AnalyticsEvents.DomikEvents;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.di.ComponentProvider;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.RegistrationRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.social.SocialButtonsView;
import com.yandex.passport.ui.widget.TextWatcherAdapter;
import com.yandex.passport.hosts.DebugInfoHelper;
import com.yandex.passport.hosts.Preconditions;
import com.yandex.passport.hosts.QueryUtils;
import com.yandex.passport.hosts.ViewUtils;

public class DomikLoginFragment extends BaseDomikFragment<DomikViewModel, AuthTrack> {
    public static final String TAG = "com.yandex.passport.a.u.i.k.c";
    @NonNull
    public DebugInfoHelper avatarLoader;
    @NonNull
    public Button registrationButton;
    @NonNull
    public View scrollView;
    @NonNull
    public View progressView;
    @NonNull
    public View socialMessageView;
    /**
     * Set once the Smart Lock wait has started. It is saved and restored under
     * smartlock-request-sent so that a recreated fragment does not hide the form and wait a second
     * time.
     */
    public boolean smartLockRequestSent = false;
    /**
     * One shared watcher instance lets updatePhoneFormatting remove it before adding it again, so
     * at most one copy is ever attached.
     */
    public final PhoneNumberFormattingTextWatcher phoneWatcher = new PhoneNumberFormattingTextWatcher();
    @NonNull
    public EditText loginEditText;
    @NonNull
    public SocialButtonsView socialButtons;
    @NonNull
    public ViewGroup socialButtonsContainer;
    /**
     * Read from the arguments in onCreate and replaced when a prefill without auto-login arrives.
     * submitLogin compares the typed login against it.
     */
    @Nullable
    public Prefill prefill;
    /**
     * Main-looper handler that runs the Smart Lock timeout. Its pending callback is removed in
     * applyPrefill and in onDestroyView.
     */
    @NonNull
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted with a 3000 ms delay by prepareLoginField. It reaches this fragment's views through
     * the static accessors below.
     */
    public final Runnable delayedFocusRunnable = new SmartLockTimeoutRunnable(this);

    public final void bindForgotLoginButton(@NonNull View view) {
        Button button = (Button) view.findViewById(R.id.button_forgot_login);
        button.setOnClickListener(this::onRestoreLoginClick);
        // The forgot-login button is hidden with View.GONE (8) when the filter's primary
        // environment is a test environment.
        if (this.currentTrack.getProperties().getFilter().getPrimaryEnvironment().isTestEnvironment()) {
            button.setVisibility(8);
        }
    }

    public final void bindLoginHint(@NonNull View view) {
        // Ordinal 1 selects the login-only hint, ordinal 2 selects the phone-number hint, and any
        // other ordinal keeps the login-or-phone hint. For example, ordinal 2 sets
        // passport_reg_account_enter_phone_number. This mapping depends on the enum's declaration
        // order.
        int ordinal = this.currentTrack.getProperties().getVisualProperties().getIdentifierHintVariant().ordinal();
        int i2 = R.string.passport_credentials_login_or_phone_placeholder;
        if (ordinal != 1) {
            if (ordinal == 2) {
                i2 = R.string.passport_reg_account_enter_phone_number;
            }
        } else {
            i2 = R.string.passport_credentials_login_placeholder;
        }
        ((TextInputLayout) view.findViewById(R.id.layout_login)).setHint(getString(i2));
    }

    // Accessors used by SmartLockTimeoutRunnable.
    public static View progressViewOf(DomikLoginFragment fragment) {
        return fragment.progressView;
    }

    public static View scrollViewOf(DomikLoginFragment fragment) {
        return fragment.scrollView;
    }

    public static EditText loginEditTextOf(DomikLoginFragment fragment) {
        return fragment.loginEditText;
    }

    public static boolean skipsSmartLock(DomikLoginFragment fragment) {
        return fragment.shouldSkipSmartLock();
    }

    public static TextView messageViewOf(DomikLoginFragment fragment) {
        return fragment.textMessage;
    }

    public static void forwardSocialVisibility(DomikLoginFragment fragment, Boolean progress) {
        fragment.updateSocialVisibility(progress);
    }

    @Override
    public boolean isLoginSubmittable(@NonNull String str) {
        // Any login string is accepted here, and submitLogin runs its own empty check.
        return true;
    }

    @Override
    @NonNull
    public DomikStatefulReporter.Screen getStatefulReporterScreen() {
        return DomikStatefulReporter.Screen.IDENTIFIER;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.eventReporter = ComponentProvider.getInstance().getEventReporter();
        // Restored before onViewCreated, whose prepareLoginField reads it.
        if (bundle != null) {
            this.smartLockRequestSent = bundle.getBoolean("smartlock-request-sent", false);
        }
        // An error passed through newInstance is set synchronously with setValue, so it is already
        // the current value when observers attach.
        EventError eventError = (EventError) requireArguments().getParcelable("error-code");
        if (eventError != null) {
            this.viewModel.getErrorCodeEvent().setValue(eventError);
        }
        // Rebuilt from the arguments, including any values that applyPrefill merged into them with
        // putAll.
        this.prefill = Prefill.Companion.fromBundle(requireArguments());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(domikComponent().getLayouts().getIdentificationLayoutId(), viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        // Removing the pending timeout stops it from touching the views of a destroyed layout. The
        // avatar request is also cancelled.
        this.handler.removeCallbacks(this.delayedFocusRunnable);
        this.avatarLoader.cancelRequest();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        bundle.putBoolean("smartlock-request-sent", this.smartLockRequestSent);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.loginEditText = (EditText) view.findViewById(R.id.edit_login);
        this.socialButtonsContainer = (ViewGroup) view.findViewById(R.id.scroll_social_buttons);
        this.socialMessageView = view.findViewById(R.id.text_social_message);
        this.scrollView = view.findViewById(R.id.scroll_view);
        this.progressView = view.findViewById(R.id.progress_common);
        this.registrationButton = (Button) view.findViewById(R.id.action_registration);
        ImageView imageView = (ImageView) view.findViewById(R.id.passport_auth_yandex_logo);
        // Every edit clears the error state and schedules a phone-format check.
        this.loginEditText.addTextChangedListener(new TextWatcherAdapter(editable -> onTextChanged(view, editable)));
        this.nextButton.setOnClickListener(this::onLoginClick);
        this.registrationButton.setOnClickListener(this::onRegistrationClick);
        bindForgotLoginButton(view);
        // Runs after the views are bound, because it may hide scrollView and show progressView.
        prepareLoginField();
        setupSocialButtons();
        bindLoginHint(view);
        bindAuthMessage(view);
        setupAvatar(imageView);
        // Social section visibility follows the shared progress flag for as long as this view
        // lives.
        this.commonViewModel.isProgressVisible.observe(getViewLifecycleOwner(), this::updateSocialVisibility);
        // Fires once, for the first Prefill, and ends the Smart Lock wait.
        this.commonViewModel.uiStateLiveData.observeOnce(getViewLifecycleOwner(), this::applyPrefill);
        // Fires once with a looked-up track, which handleAccountLookup handles.
        this.viewModel.trackLiveData.observeOnce(getViewLifecycleOwner(), this::handleAccountLookup);
        // Insets are applied only when Smart Lock is not skipped, that is, on a tablet or when
        // social sign-in is available.
        if (!shouldSkipSmartLock()) {
            adjustLayout(view);
        }
    }

    /**
     * With the social section under the form, the screen keeps inside the system bars, so the
     * keyboard leaves the login field and the section in sight.
     */
    public void adjustLayout(@NonNull View view) {
        applyWindowInsets(view);
    }

    public final boolean isSocialAvailable() {
        AccountFilter filter = this.currentTrack.getProperties().getFilter();
        // Social is unavailable only when all three conditions hold: the filter excludes social,
        // phonish accounts are not included, and social authorization is off. Lifting any one of
        // them makes social available.
        if (filter.getExcludeSocial() && !filter.getIncludePhonish() && !this.currentTrack.getProperties().getVisualProperties().isSocialAuthorizationEnabled()) {
            return false;
        }
        return true;
    }

    public final boolean shouldSkipSmartLock() {
        // Returns true only on a non-tablet with no social section. When social is available the
        // result is false regardless of the device.
        boolean z = !ViewUtils.isTablet(requireContext());
        if (isSocialAvailable()) {
            return false;
        }
        return z;
    }

    public final void submitLogin() {
        this.statefulReporter.reportNextPressed();
        String obj = this.loginEditText.getText().toString();
        // An empty login shows the login.empty error and sends nothing.
        if (QueryUtils.isEmpty(obj)) {
            showError(new EventError("login.empty"));
            return;
        }
        Prefill prefill2 = this.prefill;
        // With no prefill, or when the typed login differs from the prefilled username, a fresh
        // track is built from the properties and the typed login. Any Smart Lock data is dropped.
        if (prefill2 == null || !TextUtils.equals(obj, prefill2.getUsername())) {
            this.viewModel.loginProcessor.authorize(AuthTrack.Companion.create(this.currentTrack.getProperties()).withLogin(obj));
            return;
        }
        // The typed login matches the prefill, so the current track is kept. If a password was
        // prefilled, the source becomes SMARTLOCK and the password and avatar are added. For
        // example, with prefill user1 and a password, typing user1 sends that password, while
        // typing user2 takes the branch above.
        AuthTrack withSource = this.currentTrack;
        if (this.prefill.getPassword() != null) {
            withSource = withSource.withSource(AuthSource.SMARTLOCK).withPassword(this.prefill.getPassword()).withAvatarUrl(this.prefill.getAvatarUrl());
        }
        this.viewModel.loginProcessor.authorize(withSource.withLogin(this.prefill.getUsername()));
    }

    public final void prepareLoginField() {
        // Once the request has been sent, this does nothing and leaves the field as it was
        // restored.
        if (!this.smartLockRequestSent) {
            // The wait happens only when the track has no login or its login is ignored. Otherwise
            // the login is placed in the field with the cursor at the end.
            if (this.currentTrack.getLogin() == null || this.currentTrack.isLoginIgnored()) {
                // Wait for Smart Lock; the runnable restores the form if it does not answer in time.
                this.loginEditText.setFocusable(false);
                this.commonViewModel.progressLiveData.postValue(Boolean.TRUE);
                // VISIBLE (0) shows the progress view and INVISIBLE (4) hides the form, which
                // keeps its layout space.
                this.progressView.setVisibility(0);
                this.scrollView.setVisibility(4);
                // Set before the fallback is posted, so a restored instance skips this wait.
                this.smartLockRequestSent = true;
                this.handler.postDelayed(this.delayedFocusRunnable, 3000L);
                return;
            }
            this.loginEditText.setText(this.currentTrack.getLogin());
            EditText editText = this.loginEditText;
            editText.setSelection(editText.length());
        }
    }

    public final void setupAvatar(@NonNull ImageView imageView) {
        // A new helper is created for each view, and onDestroyView cancels its request.
        this.avatarLoader = new DebugInfoHelper(ComponentProvider.getInstance().getVersionInfo());
        this.avatarLoader.bindView(imageView);
    }

    public final void setupSocialButtons() {
        this.socialButtons = new SocialButtonsView(this.socialButtonsContainer, this.currentTrack.getProperties().getFilter(), this.currentTrack.getProperties().getVisualProperties().isSocialAuthorizationEnabled());
        this.socialButtons.setOnSocialClickListener(this::onSocialClick);
        this.socialButtons.setOnPhoneClickListener(this::onPhoneRegistrationClick);
        // Both the message and the buttons are removed from the layout when social is unavailable.
        if (!isSocialAvailable()) {
            this.socialMessageView.setVisibility(8);
            this.socialButtonsContainer.setVisibility(8);
        }
    }

    public final void applyPrefill(@NonNull Prefill prefill2) {
        // The timeout is cancelled first, so it cannot run after the form has been restored.
        this.handler.removeCallbacks(this.delayedFocusRunnable);
        this.statefulReporter.openScreenWithoutData(getStatefulReporterScreen());
        // Reverses the setFocusable(false) set in prepareLoginField.
        this.loginEditText.setFocusable(true);
        this.loginEditText.setFocusableInTouchMode(true);
        this.loginEditText.setEnabled(true);
        if (prefill2.getUsername() != null) {
            this.loginEditText.setText(prefill2.getUsername());
            EditText editText = this.loginEditText;
            editText.setSelection(editText.length());
            // With auto-login, authorization starts at once with the username and any password,
            // tagged as SMARTLOCK. Otherwise the prefill is kept and its bundle is merged into the
            // arguments, so onCreate reads it again after recreation.
            if (prefill2.isAutoLogin()) {
                AuthTrack withSource = this.currentTrack.withLogin(prefill2.getUsername()).withSource(AuthSource.SMARTLOCK);
                if (prefill2.getPassword() != null) {
                    withSource = withSource.withPassword(prefill2.getPassword());
                }
                this.viewModel.loginProcessor.authorize(withSource);
            } else {
                this.prefill = prefill2;
                requireArguments().putAll(prefill2.toBundle());
            }
        } else if (shouldSkipSmartLock()) {
            focusField(this.loginEditText, textMessage);
        }
        // In every branch the progress view is removed (GONE) and the form is shown again
        // (VISIBLE).
        this.progressView.setVisibility(8);
        this.scrollView.setVisibility(0);
        setHasOptionsMenu(true);
    }

    public final void handleAccountLookup(@NonNull AuthTrack authTrack2) {
        // A track without a uid shows the account-not-found error. A track with a uid opens
        // registration of type REGISTRATION_ACCOUNT_NOT_FOUND with its login cleared.
        if (authTrack2.getUid() == null) {
            showError(new EventError("fake.account.not_found.login"));
        } else {
            RegTrack regTrack = RegTrack.Companion.create(authTrack2.withLogin(null), RegTrack.RegTrackType.REGISTRATION_ACCOUNT_NOT_FOUND);
            RegistrationRouter registrationRouter = domikComponent().getRegistrationRouter();
            registrationRouter.showRegistration(regTrack);
        }
    }

    @NonNull
    public static DomikLoginFragment newInstance(@NonNull AuthTrack authTrack, @Nullable EventError eventError) {
        // The error, which may be null, is stored in the arguments. onCreate pushes it to the
        // error event only when it is non-null.
        DomikLoginFragment domikLoginFragment = (DomikLoginFragment) BaseDomikFragment.newFragment(authTrack, DomikLoginFragment::new);
        Preconditions.checkNotNull(domikLoginFragment.getArguments()).putParcelable("error-code", eventError);
        return domikLoginFragment;
    }

    private void onRegistrationClick(View view) {
        openRegistration();
    }

    private void onPhoneRegistrationClick(View view) {
        this.statefulReporter.reportEvent(DomikEvents.phone);
        domikComponent().getDomikRouter().completeRegistration(RegTrack.Companion.create(this.currentTrack, RegTrack.RegTrackType.REGISTRATION));
    }

    private void onRestoreLoginClick(View view) {
        this.statefulReporter.reportForgotLoginClick();
        // Both reports are sent before navigation, and the track is wrapped as a LOGIN_RESTORE
        // RegTrack.
        this.statefulReporter.reportEvent(DomikEvents.restoreLogin);
        domikComponent().getDomikRouter().completeRegistration(RegTrack.Companion.create(this.currentTrack, RegTrack.RegTrackType.LOGIN_RESTORE));
    }

    public final void openRegistration() {
        this.statefulReporter.reportRegistrationClick();
        this.statefulReporter.reportEvent(DomikEvents.registration);
        domikComponent().getDomikRouter().completeRegistration(RegTrack.Companion.create(this.currentTrack, RegTrack.RegTrackType.REGISTRATION));
    }

    public void onTextChanged(View view, Editable editable) {
        resetErrorState();
        // Deferred to the view's message queue, so the watcher list changes only after the current
        // edit has been delivered.
        view.post(this::updatePhoneFormatting);
    }

    private void onSocialClick(View view) {
        SocialConfiguration socialConfiguration = this.socialButtons.getSocialConfiguration(view);
        this.statefulReporter.reportSocialAuthStart(socialConfiguration);
        this.statefulReporter.reportEvent(DomikEvents.social);
        domikComponent().getDomikRouter().showSelectedItem(true, socialConfiguration, true, null);
    }

    // Phone formatting is applied only while the input starts with "+".
    private void updatePhoneFormatting() {
        // Removing the watcher first prevents the same watcher from being attached twice.
        this.loginEditText.removeTextChangedListener(this.phoneWatcher);
        if (this.loginEditText.getText().toString().startsWith("+")) {
            this.loginEditText.addTextChangedListener(this.phoneWatcher);
        }
    }

    public final void bindAuthMessage(@NonNull View view) {
        ViewUtils.setTextOrHide((TextView) view.findViewById(R.id.text_message), this.currentTrack.getProperties().getVisualProperties().getAuthMessage());
    }

    @Override
    public DomikViewModel createViewModel(@NonNull PassportComponent passportComponent) {
        return domikComponent().getDomikViewModel();
    }

    private void updateSocialVisibility(Boolean z) {
        int i2;
        boolean isSocialAvailable = isSocialAvailable();
        // Both views show only when social is available and progress is not visible. For example,
        // available social with progress true hides them.
        if (isSocialAvailable && !z) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        this.socialMessageView.setVisibility(i2 != 0 ? 0 : 8);
        this.socialButtonsContainer.setVisibility(i2 != 0 ? 0 : 8);
    }

    private void onLoginClick(View view) {
        submitLogin();
    }

    public boolean allowsBackNavigation() {
        return true;
    }
}
