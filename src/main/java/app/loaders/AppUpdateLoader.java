package app.loaders;

import android.os.Build;

import api.UpdateApi;
import api.UpdateApiProvider;

import effects.BoundCallback;

import app.reporting.HttpLogger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.maybe.MaybeSwitchIfEmptySingle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import operators.MaybeTransform;

import app.error.ErrorProcessor;
import app.error.ErrorAdapter;

import ru.syreno.data.model.updater.UpdateInfo;
import ru.syreno.data.utils.ObservableUtilsKt;

import app.util2.ApiUtilsKt;

import settings.SettingsSource;

import sources.LoaderLambdas;

import updates.CachedUpdateCallable;

import utils.DeviceInfo;
import utils.InstalledAppInfo;

public final class AppUpdateLoader implements Function0<Observable<UpdateInfo>> {
    public final UpdateApiProvider updateApi;
    public final InstalledAppInfo installedInfo;
    public final DeviceInfo deviceInfo;
    public final ErrorProcessor requestPolicy;
    public final ErrorAdapter retryPolicy;
    public final HttpLogger errorMapper;
    public final SettingsSource settingsSource;
    public final String buildSuffix;

    public AppUpdateLoader(UpdateApiProvider updateApi, InstalledAppInfo installedInfo, DeviceInfo deviceInfo,
            ErrorProcessor requestPolicy, ErrorAdapter retryPolicy, HttpLogger errorMapper,
            SettingsSource settingsSource) {
        this.updateApi = updateApi;
        this.installedInfo = installedInfo;
        this.deviceInfo = deviceInfo;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
        this.settingsSource = settingsSource;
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
        MaybeFromCallable fromCallable = new MaybeFromCallable<>(callable);
        Object filter = LoaderLambdas.CACHED_UPDATE_FILTER;
        MaybeTransform cached = new MaybeTransform<>(fromCallable, filter);
        UpdateApi api = updateApi.getApi();
        String suffix = buildSuffix;
        int versionCode = deviceInfo.getVersionCode();
        String[] abis = Build.SUPPORTED_ABIS;
        Intrinsics.checkNotNullExpressionValue(abis, "SUPPORTED_ABIS");
        Single single = ObservableUtilsKt.unwrapApiResponse(
                ApiUtilsKt.handleApiErrors(api.checkUpdate(suffix, versionCode, kotlin.collections.j_2.g0(abis),
                        Build.VERSION.SDK_INT), requestPolicy),
                retryPolicy, errorMapper).i();
        BoundCallback callback = new BoundCallback(this);
        io.reactivex.internal.operators.single.b_2 remote = new io.reactivex.internal.operators.single.b_2<>(single,
                callback);
        Observable observable = new MaybeSwitchIfEmptySingle<>(cached, remote).toObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "fromCallable {\n         \u2026          .toObservable()");
        return observable;
    }
}
