/*
 * Holds the state that the sign-in and registration screens share: LiveData streams for
 * navigation, progress, prefill, credentials paired with a track, results, messages, text and
 * URIs, plus two error slots. The routers post BackStackEntry values into navigationLiveData.
 * Setting an error through setError or setSecondError also posts a pop-back entry on that same
 * stream, while setErrorSilently and clearSecondError only change the stored value. The
 * network-state helper is created on first request and then reused.
 */
package com.yandex.passport.internal.ui.domik;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.device.environment.NetworkStateLiveData;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.a.u.i.login.Prefill;
import com.yandex.passport.internal.ui.fragment.BackStackEntry;
import com.yandex.passport.internal.ui.fragment.BaseViewModel2;
import com.yandex.passport.ui.widget.SafeMutableLiveData;
import com.yandex.passport.ui.widget.SingleEventLiveData;

public class CommonViewModel extends BaseViewModel2 {

    /**
     * getNavigationLiveData and getShowFragmentEvent both return this stream.
     */
    public final SingleEventLiveData<BackStackEntry> navigationLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> progressLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Prefill> uiStateLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Pair<SmartLockCredentials, AuthTrack>> pairLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<DomikResult> eventLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> errorMessageLiveData = new SingleEventLiveData<>();
    public final MutableLiveData<String> textLiveData = new MutableLiveData<>();
    /**
     * getOpenBottomSheetEvents returns this stream.
     */
    public final SingleEventLiveData<Uri> uriLiveData = new SingleEventLiveData<>();
    /**
     * Assigned in the constructor with an initial value of false, unlike the streams above, which
     * are created without one.
     */
    public final MutableLiveData<Boolean> isProgressVisible;
    public final SingleEventLiveData<Boolean> checkedLiveData;
    public final SingleEventLiveData<Object> objectLiveData;

    @Nullable
    public EventError error;

    @Nullable
    public EventError secondError;
    public NetworkStateLiveData passportHelper;

    public CommonViewModel() {
        Boolean initialValue = Boolean.FALSE;
        isProgressVisible = SafeMutableLiveData.Companion.create(initialValue);
        checkedLiveData = new SingleEventLiveData<>();
        objectLiveData = new SingleEventLiveData<>();
    }

    public void setError(EventError error) {
        this.error = error;
        // Storing the error before posting means that by the time the pop-back entry is handled,
        // getError already returns the new value.
        this.navigationLiveData.postValue(BackStackEntry.popBack());
    }

    public void postError(EventError error) {
        setError(error);
    }

    public void setSecondError(EventError error) {
        this.secondError = error;
        // Same pattern as setError, but for the second slot and leaving the first untouched.
        this.navigationLiveData.postValue(BackStackEntry.popBack());
    }

    public void setErrorSilently(@Nullable EventError error) {
        // Replaces the error, null included, without posting any navigation.
        this.error = error;
    }

    public void clearSecondError() {
        this.secondError = null;
    }

    @Nullable
    public EventError getError() {
        return this.error;
    }

    @Nullable
    public EventError getSecondError() {
        return this.secondError;
    }

    @NonNull
    public SingleEventLiveData<BackStackEntry> getNavigationLiveData() {
        return this.navigationLiveData;
    }

    @NonNull
    public SingleEventLiveData<Uri> getOpenBottomSheetEvents() {
        return this.uriLiveData;
    }

    @NonNull
    public SingleEventLiveData<BackStackEntry> getShowFragmentEvent() {
        return this.navigationLiveData;
    }

    public void postText(@NonNull SpannableStringBuilder builder) {
        // Only the text is posted; toString() drops any spans in the builder.
        this.textLiveData.postValue(builder.toString());
    }

    @NonNull
    public NetworkStateLiveData getPassportHelper(@NonNull Context context) {
        // Created once, from the context of the first call; later calls return the same helper and
        // ignore their context.
        if (this.passportHelper == null) {
            passportHelper = NetworkStateLiveData.NetworkStateLiveDataFactory.create(context);
        }
        return passportHelper;
    }
}
