/*
 * Applies each new liked value to the like view. It sets the view's activated state, installs a
 * LikeClickListener bound to that value, and reports a real change through onStateChanged.
 */
package app.ui.buttons;

public final class LikedObserver extends kotlin.properties.ObservableProperty {

    public final LikeDislikeButtons buttons;

    public LikedObserver(Object obj, LikeDislikeButtons likeDislikeButtons) {
        super(obj);
        this.buttons = likeDislikeButtons;
    }

    @Override
    public void afterChange(kotlin.reflect.KProperty kProperty, Object aBoolean, Object aBoolean2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kProperty, "property");

        boolean booleanValue = ((Boolean) aBoolean2).booleanValue();
        boolean booleanValue2 = ((Boolean) aBoolean).booleanValue();


        buttons.likeView.setActivated(booleanValue);

        LikeDislikeButtons likeDislikeButtons = buttons;
        // A new listener is needed on every assignment because LikeClickListener captures the
        // value when it is created. The like view is required, so this step always runs.
        likeDislikeButtons.likeView.setOnClickListener(new LikeClickListener(likeDislikeButtons, booleanValue));

        if (booleanValue2 != booleanValue) {

            LikeDislikeButtons likeDislikeButtons2 = buttons;
            likeDislikeButtons2.onStateChanged.invoke(likeDislikeButtons2);

        }

    }
}
