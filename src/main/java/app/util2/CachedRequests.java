package app.util2;

import app.core2.DispatchHandler;
import app.device.Result2;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions2.SwitchingFunction;
import app.reporting.HttpLogger;

import api.BackendApi;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

import purchase.ResultMapper;

import ru.syreno.data.utils.ObservableUtilsKt;

import user.UserProfile2;

import validation.ContentCallback;

/**
 * ApiUtilsKt's two helpers that build the shared SwitchingFunction, ContentCallback,
 * DispatchHandler and ResultMapper, on their own so that the rest of ApiUtilsKt does not wait for
 * those classes.
 */
public final class CachedRequests {
    public static final <T> Observable<T> cacheContent(Observable<T> observable, BehaviorSubject<Result2<T>> behaviorSubject) {
        Intrinsics.checkNotNullParameter(behaviorSubject, "contentCacher");
        Observable<Result2<T>> filtered = behaviorSubject.filter(ContentCallback.INSTANCE_25);
        return filtered.take(1L).flatMap(new SwitchingFunction(observable, behaviorSubject));
    }

    public static final Observable<UserProfile2> createUserSubprofileRequest(BackendApi backendApi, int profileId, ErrorProcessor errorProcessor, ErrorAdapter errorAdapter, HttpLogger httpLogger, subscription.ValueHolder valueHolder) {
        Intrinsics.checkNotNullParameter(backendApi, "<this>");
        Intrinsics.checkNotNullParameter(errorProcessor, "apiProcessor");
        Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
        Intrinsics.checkNotNullParameter(httpLogger, "networkErrorReporter");
        Intrinsics.checkNotNullParameter(valueHolder, "activeUserSubprofileRepository");
        // Error handling wraps the raw request before the active-subprofile check and the
        // unwrapping. 401 and 417 are passed as the codes treated as handled.
        return ObservableUtilsKt.unwrapApiResponse(ObservableUtilsKt.ensureActiveSubprofile(ApiUtilsKt.handleApiErrors(backendApi.getProfile(profileId, valueHolder.getTimestamp(), 0), errorProcessor, 401, 417), valueHolder), errorAdapter, httpLogger).doOnNext(new DispatchHandler(valueHolder));
    }
}
