/*
 * Runs a mail login in an external browser and turns the returned task id into an account.
 * onFirstStart launches the browser intent under request code 101. onActivityResult reads the
 * task_id query parameter from the returned URI and passes it to handleTaskId, which fetches the
 * account through LoginHelper on a background task and ends in onAccountReceived or handleError.
 * Building the URL and fetching the account both use the filter's primary environment and the
 * configuration's client id. The static wrappers let the lambdas given to IntentRoute and Task
 * call private methods that throw checked exceptions.
 */
package com.yandex.passport.a.u.l.loginmethods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.analytics.SocialReporter;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.async.Task;
import com.yandex.passport.internal.ui.browser.BrowserUtils;
import com.yandex.passport.internal.ui.fragment.IntentRoute;

public class BrowserMailAction extends BaseSocialAction {

    /**
     * Used here only to fetch the account for a returned task id.
     */
    @NonNull
    public final LoginHelper authorizationUrlProvider;
    /**
     * Resolves the backend client for an environment; used only to build the authorization URL.
     */
    @NonNull
    public final ClientChooser urlBuilder;

    public BrowserMailAction(@NonNull LoginProperties loginProperties,
                             @NonNull SocialConfiguration configuration,
                             @NonNull LoginHelper authorizationUrlProvider,
                             @NonNull ClientChooser clientHostResolver,
                             @NonNull SocialReporter socialReporter,
                             @Nullable Bundle cred,
                             boolean isRegistration
    ) {
        super(loginProperties, configuration, socialReporter, cred, isRegistration);
        this.authorizationUrlProvider = authorizationUrlProvider;
        this.urlBuilder = clientHostResolver;
    }

    /**
     * The URL is built for the primary environment from the client id, this app's package, the
     * browser package, and the configuration's redirect URI and scope, then wrapped in a browser
     * intent.
     */
    private Intent buildIntent(Context context) throws Exception {
        return BrowserUtils.createBrowserIntent(
                context,
                Uri.parse(urlBuilder.forEnvironment(loginProperties.getFilter().getPrimaryEnvironment())
                        .buildAuthorizationUrl(
                                configuration.getClientId(),
                                context.getPackageName(),
                                BrowserUtils.getBrowserPackage(context),
                                configuration.getRedirectUri(),
                                configuration.getScope())));
    }

    /**
     * A null task id becomes an error and no fetch starts.
     */
    public final void handleTaskId(@Nullable String taskId) {
        if (taskId == null) {
            handleError(new RuntimeException("task_id not found"));
            return;
        }
        // The fetch runs as an executor task registered through addTask. Success goes to
        // onAccountReceived, which reports and posts the account, and any thrown exception,
        // including a checked one rethrown by fetchAccount, goes to handleError.
        addTask(Task.from(() -> fetchAccount(this, taskId))
            .toExecutorTask()
            .addCallbacks(this::onAccountReceived, this::handleError));
    }

    @Override
    public void onFirstStart() {
        super.onFirstStart();
        // The intent is built only when the route is shown, because building it needs a context;
        // 101 is the request code checked in onActivityResult.
        showActivity(new IntentRoute(context -> createIntent(this, context), 101));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Base reporting runs first, as CallSuper requires.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101) {
            // A result that is not OK, or one without data, produces no error here; it calls
            // showProgress instead.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                // Example: a returned URI with the query task_id=abc passes "abc"; if the
                // parameter is missing, getQueryParameter returns null and handleTaskId reports an
                // error.
                String taskId = uri.getQueryParameter("task_id");
                handleTaskId(taskId);
            } else {
                showProgress();
            }
        }
    }

    private MasterAccount loadAccount(String taskId) throws Exception {
        return authorizationUrlProvider.fetchAccount(
                loginProperties.getFilter().getPrimaryEnvironment(),
                taskId,
                configuration.getClientId());
    }

    // Wraps the checked exceptions of loadAccount for use from lambdas.
    public static MasterAccount fetchAccount(BrowserMailAction action, String taskId) {
        try {
            return action.loadAccount(taskId);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Wraps the checked exceptions of buildIntent for use from lambdas.
    public static Intent createIntent(BrowserMailAction action, Context context) {
        try {
            return action.buildIntent(context);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @NonNull
    public String getName() {
        return "browser_mail";
    }

    /**
     * Throws the given throwable unchanged. Because T is erased, the cast is unchecked and checked
     * exceptions escape without being declared. The RuntimeException return type only lets callers
     * write "throw sneakyThrow(...)"; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
