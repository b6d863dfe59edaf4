/*
 * Shows debug details from a VersionInfo in dialogs when a bound view is clicked. The first dialog
 * shows model.getDebugInfo(). Its neutral button starts a background task that gathers fuller
 * information. When that task succeeds, a second dialog offers to email the text or copy it to the
 * clipboard. The pending task is kept in request so cancelRequest can stop it, and request is
 * cleared once the result arrives.
 */
package com.yandex.passport.hosts;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.yandex.passport.R;
import com.yandex.passport.account.Logger2;
import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.internal.hosts.VersionInfo;
import com.yandex.passport.internal.ui.util.UiUtil;

public class DebugInfoHelper {

    @NonNull
    public VersionInfo model;
    /**
     * Holds the subscription of the running additional-info task; it is null when none is pending
     * or after its result has been shown.
     */
    @Nullable
    public AvatarSubscription request;

    public DebugInfoHelper(@NonNull VersionInfo model) {
        this.model = model;
    }

    public void bindView(@NonNull View view) {
        view.setOnClickListener(v -> showDebugDialog(v.getContext()));
    }

    private static void logFailure(Throwable exception) {
        Logger2.error("Failed to get debug information", exception);
    }

    /**
     * Overwrites any earlier subscription reference without cancelling it. On failure the error is
     * only logged, so no dialog appears and request keeps its value.
     */
    private void sendDebugInfo(Context context, DialogInterface dialog, int which) {
        request = Task.fromCallable(model::getInformationWithAdditionalInfo)
                .toExecutorTask()
                .subscribe(info -> showDialogWithInfo(context, info), DebugInfoHelper::logFailure);
    }

    private static void sendDebugInfoByEmail(Context context, String info, DialogInterface dialog, int which) {
        UiUtil.sendByEmail(context, info);
    }

    private static void copyDebugInfoToClipboard(Context context, String info, DialogInterface dialog, int which) {
        UiUtil.copyToClipboard(context, info);
        UiUtil.showToast(context, context.getString(R.string.passport_debug_copied_to_clipboard));
    }

    private void showDialogWithInfo(Context context, String info) {
        request = null;
        showDebugInfoDialog(context, info);
    }

    public final void showDebugInfoDialog(@NonNull Context context, @NonNull String debugInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The message is a fixed resource string, not debugInfo; the collected text reaches the
        // user only through the email or clipboard buttons.
        builder.setCancelable(false).setTitle(R.string.passport_debug_information_title)
                .setMessage(R.string.passport_debug_additional_info_collected)
                .setNeutralButton(R.string.passport_debug_send_email,
                        (dialog, which) -> sendDebugInfoByEmail(context, debugInfo, dialog, which))
                .setPositiveButton(R.string.passport_debug_copy_to_clipboard,
                        (dialog, which) -> copyDebugInfoToClipboard(context, debugInfo, dialog, which));

        builder.create().show();
    }

    public void showDebugDialog(@NonNull Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The dialog is not cancelable, so the key listener below is what lets the back key close
        // it, and the empty positive listener only lets that button close the dialog.
        builder.setTitle(R.string.passport_debug_information_title).setCancelable(false)
                .setMessage(model.getDebugInfo())
                .setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                    }

                    // Returning false leaves the key event unconsumed, so other handling of the
                    // key still runs after the dismiss.
                    return false;
                })
                .setPositiveButton(R.string.passport_thank_you_button, (dialog, which) -> {
                })
                .setNeutralButton(R.string.passport_debug_more_information,
                        (dialog, which) -> sendDebugInfo(context, dialog, which));

        builder.create().show();
    }

    /**
     * Cancels the task (which changes nothing once it has finished) and always drops the
     * reference, so calling it twice is harmless.
     */
    public void cancelRequest() {
        if (request != null) {
            request.cancel();
        }

        request = null;
    }
}
