/*
 * Screen for a suspicious sign-in push: it reads the payload from its arguments, shows date,
 * place, IP and application, and lets the user dismiss it or change the password. Changing the
 * password goes through confirmSuspiciousEnter to the view model's loadMasterAccount; when the
 * view model emits changePasswordData, the web page opens, and the cookie it returns is passed to
 * loginWithCookie. Observers set in onViewCreated tie view-model state and events to the views,
 * closing the activity or opening the router.
 */
package com.yandex.passport.suspicious.enter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.account.AccountFilter;
import com.yandex.passport.account.Cookie;
import com.yandex.passport.account.Environment;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.Logger2;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.internal.di.ComponentProvider;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.push.SuspiciousEnterPayload;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.fragment.BaseFragment;
import com.yandex.passport.auth.webcase.WebCaseType;
import com.yandex.passport.auth.webcase.WebCaseWithReturnUrl;
import com.yandex.passport.hosts.Preconditions;
import com.yandex.passport.internal.ui.router.RouterActivity;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

import java.io.IOException;

public class SuspiciousEnterFragment extends BaseFragment<SuspiciousEnterViewModel> {
    public static final int INITIAL_VALUE = 0;
    /**
     * Request code for the password change page; onActivityResult matches it to tell that result
     * apart.
     */
    private static final int REQUEST_CHANGE_PASSWORD = 1;
    @NonNull
    public EventReporter eventReporter;
    @NonNull
    public View dialogContent;
    @NonNull
    public View progress;
    /**
     * Push payload, assigned in onCreate from the "push_payload" argument and shown in
     * onCreateView.
     */
    @NonNull
    public SuspiciousEnterPayload suspiciousEnterPush;
    @NonNull
    public TextView messageText;
    @NonNull
    public ImageView mapImage;

    /**
     * @param arguments Arguments bundle (pass to the fragment as arguments)
     */
    @NonNull
    public static SuspiciousEnterFragment newInstance(@NonNull Bundle arguments) {
        SuspiciousEnterFragment fragment = new SuspiciousEnterFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public SuspiciousEnterViewModel obtainViewModel(@NonNull PassportComponent component) {
        // Every service comes from the component except the payload, which is this fragment's own
        // field; building the view model starts its map and account loads.
        return new SuspiciousEnterViewModel(component.getImageLoadingClient(), component.getAccountsSource(), component.getAccountOperations2(), component.getClientChooser(), component.getContextUtils(), suspiciousEnterPush, component.getLoginHelper(), component.getEventReporter());
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Content and spinner are toggled opposite ways, so only one of them is visible at a time.
        dialogContent.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    private void closeOnAccount(MasterAccount masterAccount) {
        // The received account is not used: any value reaching accountLiveData just closes the
        // activity.
        requireActivity().finish();
    }

    public final void startChangePassword(@NonNull final ChangePasswordData data) {
        Environment environment = data.getEnvironment();
        // Started for a result under REQUEST_CHANGE_PASSWORD so the page's outcome comes back to
        // onActivityResult; the theme is fixed to light.
        startActivityForResult(WebViewActivity.createIntent(environment, requireActivity(),
                PassportTheme.LIGHT,
                WebCaseType.CHANGE_PASSWORD,
                WebCaseWithReturnUrl.Companion.createBundle(data.getUrl(), data.getReturnUrl())
        ), REQUEST_CHANGE_PASSWORD);
    }

    @Override
    public void handleEvent(@NonNull final EventError eventError) {
        // A network failure (IOException) only shows a network toast; any other error shows a
        // generic toast and is also reported along with the push payload.
        if (eventError.getException() instanceof IOException) {
            Toast.makeText(getContext(), R.string.passport_error_network, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(), R.string.passport_reg_error_unknown, Toast.LENGTH_LONG).show();
            eventReporter.reportError(suspiciousEnterPush, eventError.getException());
        }
    }

    public final void startRouter() {
        final MasterAccount masterAccount = viewModel.account.getValue();
        // With no account loaded yet there is nothing to preselect, so the router is not opened
        // and the activity stays open.
        if (masterAccount == null) {
            return;
        }

        // The router is limited to the account's environment and preselects that account; the
        // source string tags where the login came from.
        final AccountFilter accountFilter = new AccountFilter.Builder()
                .setPrimaryEnvironment(masterAccount.getUid().getEnvironment())
                .build();
        final LoginProperties properties = new LoginProperties.Builder()
                .setFilter(accountFilter)
                .setSource("passport/suspicious_enter")
                .selectAccount(masterAccount.getUid())
                .build();

        final Intent intent = RouterActivity.createIntent(requireContext(), properties);
        startActivity(intent);
        // Finishing removes this screen, so going back from the router does not return to it.
        requireActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result with data carries a cookie; a cancel, a failure or another
        // request code finishes the activity instead.
        if (requestCode == REQUEST_CHANGE_PASSWORD && resultCode == Activity.RESULT_OK && data != null) {
            // The password change page returns a session cookie to log in with
            final Cookie cookie = Cookie.SessionTrackFactory.fromIntent(data);
            viewModel.loginWithCookie(cookie);
        } else {
            requireActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        eventReporter = ComponentProvider.getComponent().getEventReporter();
        // The payload must be in the arguments under "push_payload". It is read before
        // super.onCreate because obtainViewModel needs it.
        suspiciousEnterPush = Preconditions.checkNotNull(Preconditions.checkNotNull(getArguments()).getParcelable("push_payload"));
        super.onCreate(savedInstanceState);
        // Opening the screen cancels the push's notification.
        ComponentProvider.getComponent().getPushNotifier().cancelNotification(suspiciousEnterPush);
        final String action = requireActivity().getIntent().getAction();
        // Opened straight from the push's change password action
        if ("com.yandex.passport.internal.CHANGE_PASSWORD".equals(action)) {
            // On this path reportScreenShown is skipped and the password change flow starts at
            // once.
            openChangePassword();
        } else {
            eventReporter.reportScreenShown(suspiciousEnterPush);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.passport_suspicious_enter_fragment, container, false);
        dialogContent = view.findViewById(R.id.passport_dialog_content);
        progress = view.findViewById(R.id.progress);
        TextView dateTitleView = view.findViewById(R.id.text_date_title);
        TextView dateView = view.findViewById(R.id.text_date_value);
        TextView placeTitleView = view.findViewById(R.id.text_place_title);
        TextView placeView = view.findViewById(R.id.text_place_value);
        TextView ipTitleView = view.findViewById(R.id.text_ip_title);
        TextView ipView = view.findViewById(R.id.text_ip_value);
        TextView appTitleView = view.findViewById(R.id.text_application_title);
        TextView appView = view.findViewById(R.id.text_application_value);
        messageText = view.findViewById(R.id.text_message);
        mapImage = view.findViewById(R.id.image_map);

        // Left blank until the account loads and showPushToast fills in its display name.
        messageText.setText("");
        // With day resolution and a three-day transition, recent dates read as relative days with
        // a time, older ones as an absolute date.
        CharSequence dateString = DateUtils.getRelativeDateTimeString(getContext(), suspiciousEnterPush.getDate(), DateUtils.DAY_IN_MILLIS, DateUtils.DAY_IN_MILLIS * 3, 0);
        dateView.setText(dateString);
        appView.setText(suspiciousEnterPush.getApplication());
        ipView.setText(suspiciousEnterPush.getIp());
        placeView.setText(suspiciousEnterPush.getPlace());
        // Put titles and values on a common baseline
        alignBaseline(dateView);
        alignBaseline(dateTitleView);
        alignBaseline(placeView);
        alignBaseline(placeTitleView);
        alignBaseline(ipView);
        alignBaseline(ipTitleView);
        alignBaseline(appView);
        alignBaseline(appTitleView);
        view.findViewById(R.id.button_all_ok).setOnClickListener(this::onAllOkClick);
        view.findViewById(R.id.button_change_password).setOnClickListener(this::onChangePasswordClick);

        return view;
    }

    public final void alignBaseline(@NonNull View view) {
        // The cast needs the view to sit directly in a GridLayout; its row spec is replaced by row
        // 0, span 1, with baseline alignment.
        final GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) view.getLayoutParams();
        layoutParams.rowSpec = GridLayout.spec(0, 1, GridLayout.BASELINE);
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mapBitmap and account are observed as state; the other three drive one-off actions:
        // opening the password page, closing the activity, or opening the router.
        viewModel.mapBitmap.observeSafely(getViewLifecycleOwner(), mapImage::setImageBitmap);
        viewModel.account.observeSafely(getViewLifecycleOwner(), this::showPushToast);
        viewModel.changePasswordData.observeOnce(getViewLifecycleOwner(), this::startChangePassword);
        viewModel.getAccountLiveData().observeOnce(getViewLifecycleOwner(), this::closeOnAccount);
        viewModel.getEvents().observeOnce(getViewLifecycleOwner(), this::showAuthorizeError);
    }

    private void showAuthorizeError(final EventError eventError) {
        // Every event error, including account.not_found from AccountLoader, is logged by its code
        // and then handed to startRouter.
        Logger2.error("Authorize error: " + eventError.getErrorCode());
        startRouter();
    }

    private void onChangePasswordClick(View view) {
        openChangePassword();
    }

    public final void openChangePassword() {
        // Posting through a Handler defers the confirmation to a later pass of the thread's
        // message loop, so when called from onCreate it runs after creation completes.
        new Handler().post(this::confirmSuspiciousEnter);
    }

    private void onAllOkClick(View view) {
        // Reports the click and closes without loading the account.
        eventReporter.reportAllOkClick(suspiciousEnterPush);
        requireActivity().finish();
    }


    private void confirmSuspiciousEnter() {
        // The confirmation is reported before loadMasterAccount shows the spinner and starts the
        // change-password load.
        eventReporter.reportConfirmed(suspiciousEnterPush);
        viewModel.loadMasterAccount();
    }

    private void showPushToast(MasterAccount masterAccount) {
        // Fills the message with the account's primary display name.
        messageText.setText(getString(R.string.passport_push_toast_text,
                masterAccount.getPrimaryDisplayName()));
    }

}
