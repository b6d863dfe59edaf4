/*
 * Holds what ReturnPathTask needs to build a return URL and start a magic link (backend and
 * frontend clients, UI language, device id, client credentials) plus the two result callbacks.
 * launch marks loading, runs the task asynchronously and registers it with addCanceller; the task
 * reads these public fields directly and clears loading when it is done.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.LiteTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReturnPathViewModel extends BaseViewModel2 {
    public final DeviceInfoProvider analyticsHelper;
    public final ClientChooser clientChooser;
    public final ContextUtils contextUtils;
    public final PassportProperties2 properties;
    /**
     * Receives the track to continue with and whether the backend marked the magic link as
     * required.
     */
    public final Function2<LiteTrack, Boolean, Unit> onSuccess;
    /**
     * Receives the unchanged input track and whatever was thrown.
     */
    public final Function2<LiteTrack, Throwable, Unit> onError;

    public ReturnPathViewModel(ClientChooser clientChooser2, ContextUtils contextUtils2, DeviceInfoProvider deviceInfoProvider, PassportProperties2 passportProperties2, Function2<? super LiteTrack, ? super Boolean, Unit> function2, Function2<? super LiteTrack, ? super Throwable, Unit> function22) {
        this.clientChooser = clientChooser2;
        this.contextUtils = contextUtils2;
        this.analyticsHelper = deviceInfoProvider;
        this.properties = passportProperties2;
        this.onSuccess = (Function2<LiteTrack, Boolean, Unit>) function2;
        this.onError = (Function2<LiteTrack, Throwable, Unit>) function22;
    }

    public final void launch(LiteTrack liteTrack) {
        loading.postValue(Boolean.TRUE);
        AvatarSubscription runAsync = Task.executeAsync(new ReturnPathTask(this, liteTrack));
        addCanceller(runAsync);
    }
}
