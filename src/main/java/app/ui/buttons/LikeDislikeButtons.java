/*
 * Keeps the state of a like/dislike button pair in three observable booleans, liked, disliked and
 * enabled, each starting false. Setting one runs its observer (LikedObserver, DislikedObserver or
 * EnabledObserver), which updates the views and calls onStateChanged when the value really
 * changed. The liked and disliked observers also reinstall click listeners that route to listener.
 * The initial values run no observer, so the views have no click listeners until the first
 * setLiked or setDisliked call.
 */
package app.ui.buttons;

import android.widget.ImageView;
import reflect.props.MutablePropertiesKt;

public final class LikeDislikeButtons {

    /**
     * The order matters: the setters index this array as 0 liked, 1 disliked and 2 enabled.
     */
    public static final kotlin.reflect.KProperty[] properties = {
            MutablePropertiesKt.mutableProperty1(LikeDislikeButtons.class, "liked", "getLiked()Z", 0),
            MutablePropertiesKt.mutableProperty1(LikeDislikeButtons.class, "disliked", "getDisliked()Z", 0),
            MutablePropertiesKt.mutableProperty1(LikeDislikeButtons.class, "enabled", "getEnabled()Z", 0)};
    public final ImageView likeView;
    /**
     * May be null; the observers then skip it.
     */
    public final ImageView dislikeView;
    public final kotlin.jvm.functions.Function1<LikeDislikeButtons, kotlin.Unit> onStateChanged;
    public ButtonsListener listener;
    public final kotlin.properties.ReadWriteProperty liked;
    public final kotlin.properties.ReadWriteProperty disliked;
    public final kotlin.properties.ReadWriteProperty enabled;
    /**
     * Read only by EnabledObserver when enabled is assigned.
     */
    public boolean locked;

    public final void setLiked(boolean liked) {
        this.liked.setValue(this, properties[0], liked);
    }

    public final void setDisliked(boolean disliked) {
        this.disliked.setValue(this, properties[1], disliked);
    }

    public final void setEnabled(boolean enabled) {
        this.enabled.setValue(this, properties[2], enabled);
    }

    public final boolean getEnabled() {
        return (Boolean) enabled.getValue(this, properties[2]);
    }

    public LikeDislikeButtons(ImageView likeView, ImageView dislikeView, kotlin.jvm.functions.Function1<? super LikeDislikeButtons, kotlin.Unit> onStateChanged) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(likeView, "likeView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onStateChanged, "onStateChanged");

        this.likeView = likeView;
        this.dislikeView = dislikeView;
        this.onStateChanged = (kotlin.jvm.functions.Function1<LikeDislikeButtons, kotlin.Unit>) onStateChanged;

        this.liked = new LikedObserver(false, this);
        this.disliked = new DislikedObserver(false, this);
        this.enabled = new EnabledObserver(false, this);

    }

    public interface ButtonsListener {

        void onLike();

        void onUnlike();

        void onDislike();

        void onUndislike();

    }
}
