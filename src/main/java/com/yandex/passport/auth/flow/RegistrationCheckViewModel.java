/*
 * Entry point for the registration check: it stores the backend chooser, context helpers and three
 * outcome callbacks that RegistrationCheckTask reads directly. start sets loading, runs that task
 * asynchronously and tracks it with addCanceller.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.routing.DomikTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegistrationCheckViewModel extends BaseViewModel2 {
    public final ClientChooser clientChooser;
    public final ContextUtils contextUtils;
    public final Function1<Exception, Unit> onStartError;
    public final Function1<DomikTrack, Unit> onStartSuccess;
    public final Function1<DomikTrack, Unit> onRegNotRequired;

    public RegistrationCheckViewModel(ClientChooser clientChooser2, ContextUtils contextUtils2, Function1<? super Exception, Unit> function1, Function1<? super DomikTrack, Unit> function12, Function1<? super DomikTrack, Unit> function13) {
        this.clientChooser = clientChooser2;
        this.contextUtils = contextUtils2;
        this.onStartError = (Function1<Exception, Unit>) function1;
        this.onStartSuccess = (Function1<DomikTrack, Unit>) function12;
        this.onRegNotRequired = (Function1<DomikTrack, Unit>) function13;
    }

    public final void start(DomikTrack domikTrack) {
        // Unlike the other view models here it sets the flag synchronously with setValue; the task
        // clears it later with postValue from its worker thread.
        loading.setValue(Boolean.TRUE);
        AvatarSubscription runAsync = Task.executeAsync(new RegistrationCheckTask(this, domikTrack));
        addCanceller(runAsync);
    }
}
