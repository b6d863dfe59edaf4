/*
 * Produces the app's update offer as an Observable of UpdateInfo. It takes a value from
 * CachedUpdateCallable when one passes CACHED_UPDATE_FILTER and otherwise calls
 * UpdatesApi.checkUpdate. The request sends buildSuffix, fixed once in the constructor, with the
 * device version code, the first supported ABI and the SDK level. Inside invoke, saveHoldTime runs
 * on server answers, and a cached answer is emitted without touching holdTimeStorage.
 */
package app.loaders;

import android.os.Build;

import api.ClientProvider;
import api.UpdatesApi;

import app.reporting.HttpLogger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.maybe.MaybeFilter;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.maybe.MaybeSwitchIfEmptySingle;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.error.ErrorProcessor;
import app.error.ErrorAdapter;

import ru.syreno.data.model.updater.UpdateInfo;
import ru.syreno.data.utils.ObservableUtilsKt;

import app.util2.ApiErrorsKt;

import updates.HoldTimeStorage;

import sources.LoaderLambdas;

import updates.CachedUpdateCallable;

import utils.DeviceInfo;
import utils.InstalledAppInfo;

public final class AppUpdateLoader implements Function0<Observable<UpdateInfo>> {
    public final ClientProvider updateApi;
    public final InstalledAppInfo installedInfo;
    public final DeviceInfo deviceInfo;
    public final ErrorProcessor requestPolicy;
    public final ErrorAdapter retryPolicy;
    public final HttpLogger errorMapper;
    public final HoldTimeStorage holdTimeStorage;
    /**
     * Built from the installed name once, so every request from this instance sends the same
     * value: a name "beta" gives "-beta", and a blank name leaves it empty.
     */
    public final String buildSuffix;

    public AppUpdateLoader(ClientProvider updateApi, InstalledAppInfo installedInfo, DeviceInfo deviceInfo,
            ErrorProcessor requestPolicy, ErrorAdapter retryPolicy, HttpLogger errorMapper,
            HoldTimeStorage holdTimeStorage) {
        this.updateApi = updateApi;
        this.installedInfo = installedInfo;
        this.deviceInfo = deviceInfo;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
        this.holdTimeStorage = holdTimeStorage;
        StringBuilder sb = new StringBuilder();
        String name = installedInfo.getName();
        if (!StringsKt.isBlank(name)) {
            sb.append("-" + name);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply(builderAction).toString()");
        this.buildSuffix = sb2;
    }

    @Override
    public Observable<UpdateInfo> invoke() {
        // A locally known update is used first; the server is asked only when there is none
        CachedUpdateCallable callable = new CachedUpdateCallable(this);
        // MaybeFromCallable completes empty when the callable returns null, and the filter can
        // also drop a cached value; both lead to the server request.
        MaybeFromCallable fromCallable = new MaybeFromCallable<>(callable);
        Predicate filter = LoaderLambdas.CACHED_UPDATE_FILTER;
        MaybeFilter cached = new MaybeFilter<>(fromCallable, filter);
        UpdatesApi api = updateApi.getApiServiceFactory();
        String suffix = buildSuffix;
        int versionCode = deviceInfo.getVersionCode();
        // Only the first, most preferred ABI is sent, and ArraysKt.first throws
        // NoSuchElementException if the array is empty.
        String[] abis = Build.SUPPORTED_ABIS;
        Intrinsics.checkNotNullExpressionValue(abis, "SUPPORTED_ABIS");
        // firstOrError keeps the first unwrapped response and turns a stream that ends with none
        // into a NoSuchElementException.
        Single single = ObservableUtilsKt.unwrapApiResponse(
                ApiErrorsKt.handleApiErrors(api.checkUpdate(suffix, versionCode, kotlin.collections.ArraysKt.first(abis),
                        Build.VERSION.SDK_INT), requestPolicy),
                retryPolicy, errorMapper).firstOrError();
        SingleDoOnSuccess remote = new SingleDoOnSuccess<>(single,
                info -> saveHoldTime((UpdateInfo) info));
        // The remote Single is subscribed to only after the cached Maybe completes empty; an error
        // on the cached side is passed on without falling back to the server.
        Observable observable = new MaybeSwitchIfEmptySingle<>(cached, remote).toObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "fromCallable {\n         \u2026          .toObservable()");
        return observable;
    }

    /**
     * Example: HOLD with expires 3600 saves 3600, while HOLD without expires or any other action
     * type saves null.
     */
    public void saveHoldTime(UpdateInfo info) {
        Long delay = info.getExpires();
        holdTimeStorage.save(delay != null && info.getActionType() == UpdateInfo.ActionType.HOLD ? delay : null);
    }
}
