package ru.yandex.tellavik.gui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import config.SpeechOptions;

/**
 * Вспомогательный класс, который высчитывает параметры интерфейса с учётом Status Bar,
 * навигационной кнопки и различной ориентации девайса.
 */
public final class ScreenUtils {

    /**
     * Возвращает высоту экрана, если ориентация девайса горизонтальная, иначе {@code -1}.
     *
     * @param activity {@link Activity} приложения.
     * @return Высота экрана или {@code -1}.
     */
    public static int getLandscapeHeight(@NonNull final Activity activity) {
        final int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            final DisplayMetrics display = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(display);
            return display.heightPixels;
        } else {
            return -1;
        }
    }

    /**
     * Определяет общую высоту контента: высота окна - высота status bar - высота навигационной кнопки.
     *
     * @param activity {@link Activity} приложения.
     * @return высота в пикселях.
     */
    public static int getContentHeight(@NonNull final Activity activity) {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int navigationBarHeight = 0;
        final int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            navigationBarHeight = getNavigationBarHeight(activity);
        }
        final int statusBarHeight = getStatusBarHeight(activity);
        return displayMetrics.heightPixels - statusBarHeight - navigationBarHeight;
    }

    /**
     * Определяет высоту у кнопки навигации.
     *
     * @param context {@link Context} приложения.
     * @return высота в пикселях.
     */
    public static int getNavigationBarHeight(@NonNull final Context context) {
        final Resources resources = context.getResources();
        int result = 0;
        boolean hasMenuKey = false;
        if (!Build.FINGERPRINT.contains("generic")) {
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasMenuKey = resources.getBoolean(id);
            }
        } else {
            hasMenuKey = true;
        }
        if (hasMenuKey) {
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                result = resources.getDimensionPixelSize(id);
            }
        }
        return result;
    }

    /**
     * Определяет высоту шторки с распознаванием, в зависимости от того, запущено ли приложение на планшете.
     * @param activity {@link Activity} приложения.
     * @return высота в пикселях.
     */
    public static int getPanelHeight(@NonNull final Activity activity) {
        float ratio = SpeechOptions.DefaultsHolder.INSTANCE.isTablet ? 0.3f : 0.5f;
        final int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            final DisplayMetrics display = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(display);
            int navigBarHeight = getNavigationBarHeight(activity);
            int statusBarHeight = getStatusBarHeight(activity);
            int height = (int) (ratio * (display.widthPixels - statusBarHeight - navigBarHeight));
            int maxHeight = display.heightPixels - statusBarHeight;
            return height >= maxHeight ? (int) (maxHeight * 0.9) : height;
        } else {
            return (int) (getContentHeight(activity) * ratio);
        }
    }

    /**
     * Определяет высоту status bar.
     *
     * @param context {@link Context} приложения.
     * @return высота в пикселях.
     */
    public static int getStatusBarHeight(@NonNull final Context context) {
        final Resources resources = context.getResources();
        final int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
