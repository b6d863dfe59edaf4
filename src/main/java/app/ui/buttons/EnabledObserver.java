/*
 * Applies the enabled flag to the like and dislike views and reports a real change of the flag
 * through onStateChanged.
 */
package app.ui.buttons;

import android.widget.ImageView;

public final class EnabledObserver extends kotlin.properties.ObservableProperty {

    public final LikeDislikeButtons buttons;

    public EnabledObserver(Object obj, LikeDislikeButtons likeDislikeButtons) {
        super(obj);
        this.buttons = likeDislikeButtons;
    }

    @Override
    public void afterChange(kotlin.reflect.KProperty kProperty, Object aBoolean, Object aBoolean2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kProperty, "property");

        boolean booleanValue = ((Boolean) aBoolean2).booleanValue();
        boolean booleanValue2 = ((Boolean) aBoolean).booleanValue();

        // locked is read only here, so changing it takes effect at the next setEnabled call.
        // Example: enabled true with locked true disables both views.
        boolean isEnabled = booleanValue && !buttons.locked;
        buttons.likeView.setEnabled(isEnabled);

        ImageView imageView = buttons.dislikeView;
        if (imageView != null) {

            imageView.setEnabled(isEnabled);

        }

        // The notification follows the flag itself, not isEnabled, so a change still notifies
        // while locked keeps the views disabled.
        if (booleanValue2 != booleanValue) {

            LikeDislikeButtons likeDislikeButtons = buttons;
            likeDislikeButtons.onStateChanged.invoke(likeDislikeButtons);

        }

    }
}
