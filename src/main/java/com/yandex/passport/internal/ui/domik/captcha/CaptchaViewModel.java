/*
 * Holds the captcha screen state: the downloaded bitmap, the URL of the current captcha and the
 * password sign-in helper the screen submits through. requestCaptcha downloads an image through
 * the bitmap loader and tags each download with a counter value, so only the most recent one
 * updates the bitmap, loading and error LiveData. The sign-in helper reports back through
 * CaptchaCallbacks, which posts into this object's LiveData. The helper and every download
 * subscription are registered with addCanceller.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicInteger;

import com.yandex.passport.internal.Logger;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.auth.flow.PasswordAuthViewModel;
import com.yandex.passport.api.request.BitmapLoader;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

public class CaptchaViewModel extends DomikBaseViewModel {

    @NonNull
    public final MutableLiveData<Bitmap> captchaBitmap = new MutableLiveData<>();
    /**
     * Posted by CaptchaCallbacks.onRetry and observed by the fragment, which calls requestCaptcha
     * for each non-null value.
     */
    public final MutableLiveData<String> captchaUrl = new MutableLiveData<>();

    @NonNull
    public final BitmapLoader captchaApi;
    @NonNull
    public final PasswordAuthViewModel captchaLoader;

    /**
     * Grows by one per requestCaptcha call, and a result is delivered only if the number it
     * captured still equals the current value. Example: downloads 1 and 2 overlap; when 1 finishes
     * last it sees 2 here and is dropped.
     */
    private final AtomicInteger captchaRequestId = new AtomicInteger();

    public CaptchaViewModel(
            @NonNull LoginHelper loginHelper,
            @NonNull EventReporter eventReporter,
            @NonNull BitmapLoader captchaApi,
            @NonNull DomikRouter domikRouter,
            @NonNull AuthRouter loginRouter,
            @NonNull DomikStatefulReporter statefulReporter
    ) {
        this.captchaApi = captchaApi;
        // The callbacks get this view model so that sign-in outcomes land in its LiveData.
        CaptchaCallbacks callbacks = new CaptchaCallbacks(this, statefulReporter, domikRouter, loginRouter, eventReporter);
        // The same errors object that onCaptchaError uses to convert failures is passed to the
        // sign-in helper.
        captchaLoader = addCanceller(new PasswordAuthViewModel(loginHelper, errors, callbacks));
    }

    public void requestCaptcha(@NonNull String captchaUrl) {
        // Loading is raised before subscribing and is lowered in both handlers. Each call starts a
        // new download, and earlier downloads are not cancelled here; only the latest one is delivered.
        final int requestId = captchaRequestId.incrementAndGet();
        getLoadingLiveData().postValue(true);
        addCanceller(captchaApi.loadBitmap(captchaUrl).toExecutorTask().subscribe(
                bitmap -> {
                    if (requestId == captchaRequestId.get()) {
                        onCaptchaLoaded(bitmap);
                    }
                },
                throwable -> {
                    if (requestId == captchaRequestId.get()) {
                        onCaptchaError(throwable);
                    }
                }));
    }

    @NonNull
    public LiveData<Bitmap> getCaptchaLiveData() {
        return captchaBitmap;
    }

    private void onCaptchaLoaded(Bitmap bitmap) {
        captchaBitmap.setValue(bitmap);
        getLoadingLiveData().postValue(false);
    }

    private void onCaptchaError(Throwable throwable) {
        // A failure is logged, converted by errors into a screen error, and loading is lowered
        // just as on success.
        Logger.error("Error download captcha", throwable);
        getErrorLiveData().setValue(errors.toError(throwable));
        getLoadingLiveData().postValue(false);
    }

    /**
     * These static forwarders run the private handlers directly and so bypass the request-id check
     * in requestCaptcha.
     */
    public static void forwardCaptchaLoaded(CaptchaViewModel captchaViewModel, Bitmap bitmap) {
        captchaViewModel.onCaptchaLoaded(bitmap);
    }

    public static void forwardCaptchaError(CaptchaViewModel captchaViewModel, Throwable throwable) {
        captchaViewModel.onCaptchaError(throwable);
    }
}
