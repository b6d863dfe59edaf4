/*
 * Applies each new disliked value to the dislike view. It marks the view activated, installs a
 * DislikeClickListener bound to that value, and reports a real change through onStateChanged.
 */
package app.ui.buttons;

import android.widget.ImageView;

public final class DislikedObserver extends kotlin.properties.ObservableProperty {

    public final LikeDislikeButtons buttons;

    public DislikedObserver(Object obj, LikeDislikeButtons likeDislikeButtons) {
        super(obj);
        this.buttons = likeDislikeButtons;
    }

    @Override
    public void afterChange(kotlin.reflect.KProperty kProperty, Object aBoolean, Object aBoolean2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kProperty, "property");

        boolean booleanValue = ((Boolean) aBoolean2).booleanValue();
        boolean booleanValue2 = ((Boolean) aBoolean).booleanValue();

        ImageView imageView = buttons.dislikeView;
        // With no dislike view nothing happens here, not even the onStateChanged notification.
        if (imageView != null) {

            imageView.setActivated(booleanValue);
            imageView.setOnClickListener(new DislikeClickListener(buttons, booleanValue));

            // afterChange runs on every assignment, so this comparison stops a repeat of the same
            // value from notifying.
            if (booleanValue2 != booleanValue) {

                LikeDislikeButtons likeDislikeButtons = buttons;
                likeDislikeButtons.onStateChanged.invoke(likeDislikeButtons);

            }

        }

    }
}
