/*
 * Gathers device and app details into string maps used as request parameters. The identifiers
 * (device id first, uuid second) come from a blocking call to the metrics library's
 * requestStartupIdentifiers and are cached after the first non-null answer. Until that answer
 * arrives, every call requests them again and gets an uncached fallback pair built from the stored
 * device id. buildParams and getDefaultParams both combine an AppInfo2 from createAppInfo with
 * those identifiers, but they use different keys and platform values.
 */
package com.yandex.passport.analytics;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;

import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.hosts.AppIconUtils;
import com.yandex.passport.hosts.UuidUtils;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Класс для подготовки данных о девайсе, для подстановки
 * их в параметры.
 */
public class DeviceInfoProvider {
  @NonNull
  public final Context context;
  @NonNull
  public final PassportProperties2 appConfig;
  /**
   * Stays null until requestIdentifiers returns a non-null pair; the fallback pair is never stored
   * here. getCachedDeviceId reads it without blocking.
   */
  @Nullable
  public SafeStringPair identifiersCache;

  public DeviceInfoProvider(@NonNull Context context, @NonNull PassportProperties2 appConfig) {
    this.context = context;
    this.appConfig = appConfig;
  }

  /**
   * Resolves the app info, using this package when appId is empty, and the identifiers, which may
   * block for up to five seconds until a pair is cached. It then builds the map in buildParamsFor.
   */
  @NonNull
  public Map<String, String> buildParams(@Nullable String appId,
                                         @Nullable String appVersion) {
    AppInfo2 info = createAppInfo(appId, appVersion);
    SafeStringPair ids = getIdentifiers();
    return buildParamsFor(info, ids);
  }

  @NonNull
  public Map<String, String> getParams() {
    // Null appId makes createAppInfo describe the host app, with its package name and installed
    // version.
    return buildParams(null, null);
  }

  /** The device's params that go with each request to the sign-in server, for its statistics. */
  @NonNull
  public Map<String, String> getAnalyticalDataForStatbox() {
    return getParams();
  }

  /**
   * Возвращает закешированный device id
   * @return Кешированный device id или null, если он отсутствует
   */
  @MainThread
  @Nullable
  public String getCachedDeviceId() {
    // Reads only the cache and never blocks. It returns null before any successful identifier
    // request, even if a stored device id exists.
    SafeStringPair ids = identifiersCache;
    return ids != null ? ids.getFirst() : null;
  }

  /**
   * The method is blocking and cannot be called in UI thread.
   *
   * @return device id
   */
  @WorkerThread
  @Nullable
  public String getDeviceId() {
    // Blocks until a pair is cached; it may fall back to the stored device id.
    return getIdentifiers().getFirst();
  }

  /**
   * The method is blocking and cannot be called in UI thread.
   *
   * @return uuid
   */
  @WorkerThread
  @Nullable
  public String getUuid() {
    // Returns null whenever only the fallback pair is available, because that pair has no uuid.
    return getIdentifiers().getSecond();
  }

  @NonNull
  public final SafeStringPair getIdentifiers() {
    // Uses the cached pair if there is one, otherwise requests a pair and caches it. A null result
    // leaves the cache empty, so the next call requests again and may wait another five seconds.
    SafeStringPair pair = identifiersCache;
    if (pair == null) {
      identifiersCache = requestIdentifiers();
      pair = identifiersCache;
    }
    if (pair == null) {
      // Fallback: the device id from AppIconUtils.getStoredDeviceId with no uuid. It is built
      // fresh on each call and never cached.
      pair = SafeStringPair.Companion.create(AppIconUtils.getStoredDeviceId(this.context), null);
    }
    return pair;
  }

  /**
   * Request device identifiers from Yandex Mobile Metrica.
   * This method blocks current thread and can't be called on UI thread.
   */
  @Nullable
  public final SafeStringPair requestIdentifiers() {
    // When the flag is set, no request is made and null is returned, so getIdentifiers always uses
    // the fallback.
    if (com.yandex.passport.account.FeatureFlags.disableMetricaIdentifiers) {
      return null;
    }
    // ExperimentsContainer receives ref and latch. This method waits on the latch and then reads
    // ref, so whatever the callback stores in ref becomes the result.
    final AtomicReference<SafeStringPair> ref = new AtomicReference<>();
    final CountDownLatch latch = new CountDownLatch(1);
    YandexMetricaInternal.requestStartupIdentifiers(
        this.context,
        new ExperimentsContainer(this, ref, latch)
    );
    try {
      // Waits at most five seconds and ignores whether the latch reached zero. On timeout,
      // ref.get() may still be null.
      latch.await(5, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      // Restores the interrupt flag so callers can still see it, then falls through and returns
      // whatever ref holds.
      Thread.currentThread().interrupt();
    }
    return ref.get();
  }

  @NonNull
  public final AppInfo2 createAppInfo(@Nullable String appId, @Nullable String appVersion) {
    String language = AppIconUtils.getLocale(this.context).getLanguage();
    String uuid = UuidUtils.getUuid(this.context);
    String geoLocation = this.appConfig.getDeviceGeoLocation();
    String clid = this.appConfig.getApplicationClid();

    // An empty or null appId means this app: appId becomes the package name, and any passed
    // appVersion is replaced by the installed version.
    if (TextUtils.isEmpty(appId)) {
      appId = this.context.getPackageName();
      appVersion = AppIconUtils.getAppVersion(this.context);
    }

    return AppInfo2.create(language, uuid, geoLocation, appId, appVersion, clid);
  }

  /**
   * Builds a smaller set than buildParamsFor. app_platform is the fixed "android" and the device
   * id key is "device_id", whereas buildParamsFor uses the platform version string and "deviceid",
   * and also adds am_app and uuid.
   */
  @NonNull
  public Map<String, String> getDefaultParams() {
    Map<String, String> params = new ArrayMap<>();

    AppInfo2 info = createAppInfo(null, null);
    SafeStringPair ids = getIdentifiers();

    params.put("app_id", info.getAppId());
    params.put("app_platform", "android");
    params.put("manufacturer", info.getManufacturer());
    params.put("model", info.getModel());
    params.put("am_version_name", info.getSdkVersion());
    // The value may be null; ArrayMap accepts null values.
    params.put("app_version_name", info.getAppVersion());
    if (ids.getFirst() != null) {
      params.put("device_id", ids.getFirst());
    }

    return Collections.unmodifiableMap(params);
  }

  /**
   * Each identifier key is left out when its value is null; with the fallback pair, for example,
   * "deviceid" appears only if a stored id exists and "uuid" never does. The returned map cannot
   * be modified, so callers must copy it before adding entries.
   */
  @NonNull
  public final Map<String, String> buildParamsFor(@NonNull AppInfo2 info,
                                                  @NonNull SafeStringPair ids) {
    Map<String, String> params = new ArrayMap<>();

    params.put("manufacturer", info.getManufacturer());
    params.put("model", info.getModel());
    params.put("app_platform", info.getPlatformVersion());
    params.put("am_version_name", info.getSdkVersion());
    params.put("app_id", info.getAppId());
    params.put("app_version_name", info.getAppVersion());
    params.put("am_app", info.getAmApp());
    if (ids.getFirst() != null) {
      params.put("deviceid", ids.getFirst());
    }
    if (ids.getSecond() != null) {
      params.put("uuid", ids.getSecond());
    }

    return Collections.unmodifiableMap(params);
  }
}
