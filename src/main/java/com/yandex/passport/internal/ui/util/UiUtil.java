package com.yandex.passport.internal.ui.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

/**
 * Small screen actions of the sign-in screens: sharing a text by email, copying it and telling the
 * user with a toast.
 */
public final class UiUtil {

    private UiUtil() {
    }

    /**
     * Opens the chooser of mail apps with the text as the message body.
     */
    public static void sendByEmail(@NonNull Context context, @NonNull String text) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("message/rfc822")
                .putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void copyToClipboard(@NonNull Context context, @NonNull String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    public static void showToast(@NonNull Context context, @NonNull String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The name a screen goes by in reports: its class name.
     */
    @NonNull
    public static String describe(@NonNull Object screen) {
        return screen.getClass().getSimpleName();
    }
}
