/*
 * Looks up the account for the given credentials on a background task and publishes its uid once.
 * isLoading is true from startLoading until the lookup ends either way. Failures are reported to
 * the event reporter and set canRetry: true for JSON or I/O errors and false for any other
 * exception. The task is passed to addCanceller, so clearing the view model cancels it.
 */
package com.yandex.passport.internal.ui.uid;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.Uid;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.analytics.AuthSource;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.async.Task;
import com.yandex.passport.api.UserCredentials;
import com.yandex.passport.internal.ui.fragment.BaseViewModel2;
import com.yandex.passport.ui.widget.SingleEventLiveData;

import java.io.IOException;

import org.json.JSONException;

public class UidFetcherViewModel extends BaseViewModel2 {

    public final MutableLiveData<Boolean> canRetry = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final SingleEventLiveData<Uid> uid = new SingleEventLiveData<>();
    @NonNull
    public final LoginHelper loginHelper;
    @NonNull
    public final UserCredentials userCredentials;
    @NonNull
    public final EventReporter eventReporter;

    public UidFetcherViewModel(@NonNull final LoginHelper loginHelper,
                               @NonNull final UserCredentials userCredentials,
                               final boolean requestSms,
                               @NonNull final EventReporter eventReporter) {
        this.loginHelper = loginHelper;
        this.userCredentials = userCredentials;
        this.eventReporter = eventReporter;
        isLoading.setValue(false);
        // Before any attempt, retry is offered only if requestSms is true.
        canRetry.setValue(requestSms);
    }

    private void loadUid() {
        try {
            final MasterAccount masterAccount = loginHelper.fetchMasterAccount(userCredentials, null,
                    AuthSource.DEFAULT, null, null);
            // postValue, not setValue, because this runs on the background task.
            uid.postValue(masterAccount.getUid());
        } catch (final JSONException | IOException e) {
            eventReporter.reportError(e.getMessage());
            canRetry.postValue(true);
        } catch (final Exception e) {
            eventReporter.reportError(e.getMessage());
            canRetry.postValue(false);
        }
        // Runs after success and after either caught failure.
        isLoading.postValue(false);
    }

    public void startLoading() {
        // setValue needs the main thread, so startLoading must be called there.
        isLoading.setValue(true);
        addCanceller(Task.runAsync(() -> loadUid()));
    }
}
