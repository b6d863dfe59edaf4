/*
 * Reads values from the application meta-data declared in a package's manifest, and checks a
 * content provider's read permission against a fixed permission. Meta-data is fetched through
 * PackageManager with GET_META_DATA; without that flag applicationInfo.metaData is not filled in.
 * The two version readers differ on errors: one logs and falls back to zero, the other rethrows.
 */
package com.yandex.passport.hosts;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.annotation.CheckResult;

import com.yandex.passport.account.AnnouncementPermission;
import com.yandex.passport.account.Logger2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Класс для работы с различными <meta-data> секциями которые разработчик может объявить в <application> секции своего AndroidManifest.xml
 */
public final class PackageInfoUtils {
    public static final PackageInfoUtils INSTANCE = new PackageInfoUtils();

    /**
     * Чтение '<meta-data android:name="com.yandex.auth.VERSION" .../>' заголовка
     */
    @CheckResult
    public static final float getAuthVersion(PackageManager packageManager, String packageName) {
        Intrinsics.checkNotNullParameter(packageManager, "packageManager");
        Intrinsics.checkNotNullParameter(packageName, "packageName");

        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            // Zero is returned when the package is missing, has no meta-data, or lacks the key, so
            // callers cannot tell those cases from a declared version of 0.
            if (metaData != null && metaData.containsKey("com.yandex.auth.VERSION")) {
                return metaData.getFloat("com.yandex.auth.VERSION", 0.0F);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error("Can't find package with name " + packageName, e);
        }
        return 0.0F;
    }

    /**
     * Чтение '<meta-data android:name="com.yandex.auth.INTERNAL_VERSION" .../>' заголовка
     */
    public final int getInternalVersion(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            int flags = PackageManager.GET_META_DATA;
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, flags);
            Bundle metaData = applicationInfo.metaData;
            String key = "com.yandex.auth.INTERNAL_VERSION";
            // Reads the calling app's own package; a missing bundle or key yields 0.
            return metaData != null ? metaData.getInt(key, 0) : 0;
        } catch (Throwable e) {
            // Any failure, including NameNotFoundException, propagates unwrapped; the throw
            // keyword only tells the compiler this branch never returns normally.
            throw sneakyThrow(e);
        }
    }

    /**
     * Проверяет является ли читающий провайдер анонсирующим
     * @return true - когда разрешение на чтение провайдера совпадает с {@link AnnouncementPermission#READ_PERMISSION}
     */
    public static final boolean hasReadPermission(ProviderInfo providerInfo) {
        // A null providerInfo or a null readPermission is compared as null instead of throwing,
        // since areEqual accepts nulls.
        return Intrinsics.areEqual(providerInfo != null ? providerInfo.readPermission : null, AnnouncementPermission.READ_PERMISSION);
    }

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
