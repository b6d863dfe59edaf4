/*
 * Base view model for screens that confirm a phone on a track. processTrack starts phone
 * confirmation, and processTrackWithCode submits an SMS code. Each goes through an interaction
 * registered in the constructor that shares this view model's errors and receives the current
 * active flag. Subclasses supply handleTrack.
 */
package com.yandex.passport.internal.ui.domik.track;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.auth.flow.PhoneConfirmationViewModel;
import com.yandex.passport.auth.flow.SmsVerifyViewModel;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.ui.widget.SingleEventLiveData;

public abstract class AuthTrackPresenter<T extends BaseTrack> extends DomikBaseViewModel implements DomikBaseFragment.Callback<T> {
    /**
     * Read only through isActive, whose value is forwarded to both processors on each call.
     */
    public boolean active;
    public final SmsVerifyViewModel<T> codeProcessor;
    public final PhoneConfirmationViewModel<T> trackProcessor;
    /**
     * Initialized before the constructor body runs, so it already exists when the constructor
     * hands this object to the callback objects.
     */
    public final SingleEventLiveData<PhoneConfirmationResult> resultLiveData = new SingleEventLiveData<>();

    public AuthTrackPresenter(final ClientChooser clientChooser, final ContextUtils contextUtils) {
        this.codeProcessor = (SmsVerifyViewModel) addInteraction(new SmsVerifyViewModel(clientChooser, this.errors, new PhoneConfirmedReferenceAlt((AuthTrackPresenter) this)));
        this.trackProcessor = (PhoneConfirmationViewModel) addInteraction(new PhoneConfirmationViewModel(clientChooser, contextUtils, this.errors, new ResultPostLambda((AuthTrackPresenter) this), new PhoneConfirmedReference((AuthTrackPresenter) this)));
    }

    @Override
    public SingleEventLiveData<PhoneConfirmationResult> getResultLiveData() {
        return this.resultLiveData;
    }

    public abstract void handleTrack(T t);

    public boolean isActive() {
        return this.active;
    }

    @Override
    public void processTrack(T t) {
        this.trackProcessor.startTask(t, null, isActive());
    }

    @Override
    public void processTrackWithCode(T t, String str) {
        this.codeProcessor.submitSmsCode(t, str, isActive());
    }
}
