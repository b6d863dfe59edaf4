/*
 * Declares a popup menu host with a nullable listener told when its menu is created and when it is
 * dismissed.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;

public class PopupMenuHost {
    @Nullable
    public PopupMenuListener listener;

    public PopupMenuHost(@NonNull Context context, @NonNull View menuAnchor, @Nullable ViewGroup root) { }

    public interface PopupMenuListener {
        void onMenuCreated(@NonNull PopupMenu popupMenu);

        void onDismissed();

        /**
         * Supplies an empty onDismissed, so subclasses only need to implement onMenuCreated.
         */
        abstract static class EmptyPopupMenuListener implements PopupMenuListener {
            @Override
            public void onDismissed() {
            }
        }
    }
}
