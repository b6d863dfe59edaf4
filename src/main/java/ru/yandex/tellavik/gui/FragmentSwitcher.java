/*
 * Replaces the fragment in the recognizer dialog's content container, but only while the activity
 * is neither finishing nor destroyed. commitAllowingStateLoss lets callbacks commit after state is
 * saved, though such a change can be lost on restore.
 */
package ru.yandex.tellavik.gui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import ru.syreno.zeasn.tv.R;

public final class FragmentSwitcher {

    public static void replaceFragment(@NonNull final FragmentActivity activity, @NonNull final Fragment newFragment, @NonNull final String tag) {
        if (!activity.isFinishing() & !activity.isDestroyed()) {
            final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.recognizer_dialog_content_container, newFragment, tag).commitAllowingStateLoss();
        }
    }
}
