/*
 * Holds the app and locale details used to build device request parameters. Its getters combine
 * stored fields with values read live from Build.
 */
package com.yandex.passport.analytics;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.hosts.QueryUtils;

import java.util.Locale;

/**
 * Информация о приложении
 */
public class AppInfo2 {
  /**
   * Язык системы
   */
  @NonNull
  public final String language;
  /**
   * UUID устройства
   */
  @Nullable
  public final String uuid;
  /**
   * Геолокация устройства
   */
  @Nullable
  public final String geoLocation;
  /**
   * Идентификатор приложения
   */
  @NonNull
  public final String appId;
  /**
   * Версия приложения
   */
  @Nullable
  public final String appVersion;
  /**
   * CLID
   */
  @Nullable
  public final String clid;

  public AppInfo2(
      @NonNull String language,
      @Nullable String uuid,
      @Nullable String geoLocation,
      @NonNull String appId,
      @Nullable String appVersion,
      @Nullable String clid) {
    this.language = language;
    this.uuid = uuid;
    this.geoLocation = geoLocation;
    this.appId = appId;
    this.appVersion = appVersion;
    this.clid = clid;
  }

  /**
   * Preferred entry point. uuid, geoLocation, appVersion and clid pass through
   * QueryUtils.emptyToNull. language and appId are stored as given, so callers must supply
   * non-null values for them.
   */
  @NonNull
  public static AppInfo2 create(
      @NonNull String language,
      @Nullable String uuid,
      @Nullable String geoLocation,
      @NonNull String appId,
      @Nullable String appVersion,
      @Nullable String clid) {
    return new AppInfo2(
        language,
        QueryUtils.emptyToNull(uuid),
        QueryUtils.emptyToNull(geoLocation),
        appId,
        QueryUtils.emptyToNull(appVersion),
        QueryUtils.emptyToNull(clid)
    );
  }

  /**
   * Joins appId and version with one space, e.g. "com.example.app" and "2.1" give "com.example.app
   * 2.1". A null or empty version leaves appId on its own.
   */
  @NonNull
  public String getAmApp() {
    String amApp = appId;
    if (!TextUtils.isEmpty(appVersion)) {
      amApp += ' ' + appVersion;
    }
    return amApp;
  }

  @NonNull
  public String getAppId() {
    return appId;
  }

  @Nullable
  public String getAppVersion() {
    return appVersion;
  }

  @NonNull
  public String getManufacturer() {
    return Build.MANUFACTURER;
  }

  @NonNull
  public String getModel() {
    return Build.MODEL;
  }

  @NonNull
  public String getPlatformVersion() {
    // Pairs the release string with the build codename, not a numeric API level, e.g. release "13"
    // and codename "REL" give "Android 13 (REL)". Locale.US keeps the formatting the same whatever
    // the device locale is.
    final String version = Build.VERSION.RELEASE;
    final String apiLevel = Build.VERSION.CODENAME;
    return String.format(Locale.US, "Android %s (%s)", version, apiLevel);
  }

  @NonNull
  public String getSdkVersion() {
    return "7.24.0(724002238)";
  }
}
