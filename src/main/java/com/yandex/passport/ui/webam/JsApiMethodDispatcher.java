/*
 * Turns each JavaScript bridge call from the embedded page into a command object. The constructor
 * stores the activity, experiment data, account source, web view container, callbacks and
 * launcher. createCommand then matches the incoming method against the singleton method instances
 * and gives each command only the dependencies it needs. The call's arguments and result handler
 * are passed through unchanged. Any method that matches nothing falls back to a no-op command, so
 * a command is always returned.
 */
package com.yandex.passport.ui.webam;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;

import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.internal.preferences.FrozenExperiments;
import com.yandex.passport.a.u.i.D.webbase.BridgeCall;
import com.yandex.passport.a.u.i.D.webcommands.AccountSelectorMethod;
import com.yandex.passport.a.u.i.D.webcommands.CloseMethod;
import com.yandex.passport.a.u.i.D.webcommands.DismissMethod;
import com.yandex.passport.a.u.i.D.webcommands.ExperimentsCommand;
import com.yandex.passport.a.u.i.D.webcommands.NoopMethod;
import com.yandex.passport.a.u.i.D.webcommands.PasswordChangeMethod;
import com.yandex.passport.a.u.i.D.webcommands.RegionInfoMethod;
import com.yandex.passport.a.u.i.D.webcommands.StatusMethod;
import com.yandex.passport.a.u.i.D.webcommands.ViewportMethod;
import com.yandex.passport.auth.qr.WebViewContainer;
import com.yandex.passport.internal.ui.domik.selector.AccountSelectorActivity;
import com.yandex.passport.internal.ui.domik.webam.webview.WebAmJsApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handle jsapi (into html) methods.
 */
public final class JsApiMethodDispatcher implements WebAmJsApi.CommandFactory {
    public final Activity activity;
    public final ExperimentsSchema experimentsSchema;
    public final AccountsSource accountsRetriever;
    public final WebViewContainer webCardViewController;
    /**
     * Receives a Boolean from the ready command; it is stored under the plain Boolean type
     * produced by the cast in the constructor.
     */
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onReadyEventCallback;
    public final LoginProperties loginProperties;
    public final FrozenExperiments frozenExperiments;
    /**
     * Used only by the account choice command to start account selection with an
     * AccountSelectorActivity.Input.
     */
    public final ActivityResultLauncher<AccountSelectorActivity.Input> selectAccountLauncher;
    /**
     * Run only by the password change command.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> passwordChangeOperation;
    /**
     * Run only by the close command.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> closeOperation;

    public JsApiMethodDispatcher(Activity activity, ExperimentsSchema experimentsSchema,
            AccountsSource accountsRetriever, WebViewContainer webCardViewController,
            kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onReadyEventCallback, LoginProperties loginProperties,
            FrozenExperiments frozenExperiments,
            ActivityResultLauncher<AccountSelectorActivity.Input> selectAccountLauncher,
            kotlin.jvm.functions.Function0<kotlin.Unit> passwordChangeOperation, kotlin.jvm.functions.Function0<kotlin.Unit> closeOperation) {
        this.activity = activity;
        this.experimentsSchema = experimentsSchema;
        this.accountsRetriever = accountsRetriever;
        this.webCardViewController = webCardViewController;
        // The parameter accepts functions taking any supertype of Boolean; this unchecked cast
        // stores it under the exact Boolean type that the ready command is given.
        this.onReadyEventCallback = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) onReadyEventCallback;
        this.loginProperties = loginProperties;
        this.frozenExperiments = frozenExperiments;
        this.selectAccountLauncher = selectAccountLauncher;
        this.passwordChangeOperation = passwordChangeOperation;
        this.closeOperation = closeOperation;
    }

    @Override
    public BridgeCall createCommand(BridgeCall.Method method, JSONObject args, BridgeCall.ResultHandler handler)
            throws JSONException {
        // Each method is compared with equals against its INSTANCE, checked top to bottom; the
        // first match wins, so each method maps to exactly one command.
        if (method.equals(BridgeCall.Method.ReadyMethod.INSTANCE)) {
            return new StatusMethod(args, handler, onReadyEventCallback);
        } else if (method.equals(BridgeCall.Method.GetPhoneRegionCodeMethod.INSTANCE)) {
            return new RegionInfoMethod(args, handler, activity);
        } else if (method.equals(BridgeCall.Method.RequestSavedExperimentsMethod.INSTANCE)) {
            return new ExperimentsCommand(args, handler, experimentsSchema);
        } else if (method.equals(BridgeCall.Method.SetPopupSizeMethod.INSTANCE)) {
            // Popup resizing needs both the container and the experiments schema; saved
            // experiments is the only other command that reads the schema.
            return new ViewportMethod(args, handler, webCardViewController, experimentsSchema);
        } else if (method.equals(BridgeCall.Method.CloseMethod.INSTANCE)) {
            return new CloseMethod(args, handler, closeOperation);
        } else if (method.equals(BridgeCall.Method.ChooseAccountMethod.INSTANCE)) {
            // Account choice is the only command given login properties, frozen experiments, the
            // account source and the launcher, and it takes args and handler last rather than
            // first.
            return new AccountSelectorMethod(
                    loginProperties,
                    frozenExperiments,
                    accountsRetriever,
                    selectAccountLauncher,
                    args,
                    handler
            );
        } else if (method.equals(BridgeCall.Method.BeginChangePasswordFlowMethod.INSTANCE)) {
            return new PasswordChangeMethod(
                    passwordChangeOperation,
                    args,
                    handler
            );
        } else if (method.equals(BridgeCall.Method.PrimaryActionTriggeredMethod.INSTANCE)) {
            // The primary action maps to a dismiss command that gets nothing beyond args and
            // handler.
            return new DismissMethod(args, handler);
        } else {
            // Unrecognised methods still get a command, so callers never receive null from this
            // factory.
            return new NoopMethod(args, handler);
        }
    }
}
