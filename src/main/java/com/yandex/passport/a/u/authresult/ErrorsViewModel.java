/*
 * Holds the login screen's collected error codes and three single-event channels for commands,
 * completion and loading. addError stores only the code of each event, so a repeated error is kept
 * once per call.
 */
package com.yandex.passport.a.u.authresult;

import androidx.lifecycle.ViewModel;

import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.ui.widget.SingleEventLiveData;

import java.util.ArrayList;
import java.util.List;

public final class ErrorsViewModel extends ViewModel {
    public final SingleEventLiveData<AuthResult> commandData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> completionData = new SingleEventLiveData<>();
    public final List<String> errors = new ArrayList();
    public final SingleEventLiveData<Boolean> loadingData = new SingleEventLiveData<>();

    public final void addError(EventError eventError) {
        this.errors.add(eventError.getErrorCode());
    }

    public final SingleEventLiveData<Boolean> getCompletionData() {
        return this.completionData;
    }

    public final SingleEventLiveData<Boolean> getLoadingData() {
        return this.loadingData;
    }

    public final SingleEventLiveData<AuthResult> getCommandData() {
        return this.commandData;
    }

    /**
     * Returns a copy, so callers can change or keep the list without affecting the stored errors.
     */
    public final ArrayList<String> getErrors() {
        return new ArrayList(this.errors);
    }

    /**
     * The list is cleared before copying, so passing this same list leaves it empty. A list
     * returned by getErrors works because it is a separate copy.
     */
    public final void setErrors(List<String> list) {
        this.errors.clear();
        this.errors.addAll(list);
    }
}
