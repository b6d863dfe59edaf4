/*
 * Starts ad requests and routes their results. loadAd validates the request string, uses the
 * boolean outcome to pick a loader from the shared AdLoaderRegistry, and has that loader build and
 * run a request that reports back to this controller. Only errors are passed on, to the listener
 * set through setListener; the other result callbacks do nothing. sendEmptyEvent reports an empty
 * map through an EventReporter built from the same request data.
 */
package com.yandex.mobile.ads.impl;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

public class AdRequestController implements RequestResultListener {

    @NonNull
    private final SessionConfig configProvider;

    @NonNull
    private final AdRequestContext requestData;

    @NonNull
    private final RequestEnvironment environment;

    @NonNull
    private final RequestHelper requestHelper;

    @NonNull
    private final ResponseValidator validator;

    @NonNull
    private final EventReporter eventReporter;

    /**
     * Stays null until setListener is called, and errors that arrive before then are dropped.
     */
    @Nullable
    private AdRequestListener listener;

    public AdRequestController(@NonNull final AppContext requestData,
                               @NonNull final SessionConfig configProvider,
                               @NonNull final RequestEnvironment environment) {
        this.requestData = requestData;
        this.configProvider = configProvider;
        this.environment = environment;
        // The helper, validator and reporter are created for each controller rather than shared.
        this.requestHelper = new RequestHelper();
        this.validator = new ResponseValidator();
        this.eventReporter = new EventReporter(requestData);
    }

    public void setListener(@NonNull final AdRequestListener listener) {
        this.listener = listener;
    }

    public void loadAd(@NonNull final String requestString) {
        // The validation result does not reject the request; it only selects which loader is used.
        final boolean isVmapRequested = validator.validate(requestString);
        final AdLoader adLoader = AdLoaderRegistry.getInstance().getLoader(isVmapRequested);
        adLoader.createRequest(requestData, this, requestHelper, configProvider, environment, environment)
                .execute(requestString);
    }

    public void sendEmptyEvent() {
        final Map<String, String> emptyData = Collections.emptyMap();
        eventReporter.report(emptyData);
    }

    @Override
    public void onWebViewReady(@Nullable final WebView webView,
                               @Nullable final Map<String, String> data) {

    }

    @Override
    public void onError(@NonNull final String s) {
        // Read once into a local so the null check and the call use the same reference.
        final AdRequestListener listener = this.listener;
        if (listener != null) {
            listener.onError(requestData, s);
        }
    }

    @Override
    public void onLoadingChanged(final boolean b) {

    }

    @Override
    public void onReportReceived(@NonNull final AdResponseError adResponseError) {

    }

    @Override
    public void onAdLoaded() {

    }
}
