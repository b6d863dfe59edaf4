/*
 * Holds a fragment, a preferences-backed store and a string callback, and uses the fragment either
 * to open the system details screen for this app or to ask for one permission at a time.
 */
package ru.syreno.tv.utils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * Класс для запроса разрешений приложения и открытия его системных настроек.
 * Хранит обёртку над {@link SharedPreferences} ({@link Permissions.Store}).
 */
public final class PermissionRequester {

    public final Permissions.Store preferenceStorage;
    public final Fragment fragment;
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> permissionCallback;

    /**
     * The cast narrows a function that accepts any supertype of String to one typed on String,
     * which every such function still accepts.
     */
    public PermissionRequester(SharedPreferences preferences, Fragment fragment, final kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
        this.fragment = fragment;
        permissionCallback = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) callback;
        this.preferenceStorage = new Permissions.Store(preferences);
    }

    public final void openAppSettings() {
        // requireContext throws if the fragment is detached, and setFlags replaces any existing
        // flags with only NEW_TASK.
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + fragment.requireContext().getPackageName()))
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
    }

    /**
     * Запрашивает у системы указанное разрешение через фрагмент.
     */
    public final void requestPermission(String permission) {
        // The fixed request code is passed back to this fragment's onRequestPermissionsResult, so
        // the reply can be matched to this request.
        fragment.requestPermissions(new String[]{permission}, 29631);
    }

}
