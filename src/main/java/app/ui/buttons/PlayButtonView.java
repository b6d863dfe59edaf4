/*
 * Drives a play/pause ImageButton and an optional ProgressBar from three observable properties:
 * state (starting LOADING), progress (false) and available (true). StateObserver and
 * ProgressObserver call updateView, which picks the icon and click handler from state and sets
 * visibility from progress and state. AvailabilityObserver only toggles whether the views are
 * enabled. StateObserver also passes each new state to onStateChanged. The static properties array
 * must keep the order state, progress, available, because every setter and observer indexes it.
 */
package app.ui.buttons;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ui.n_2;
import com.google.android.exoplayer2.ui.p_2;
import com.yandex.music.sdk.helper.ui.views.PlayButtonState;

import app.ui.player.ImageViewExtKt;
import app.ui.player.ThemeExtKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import reflect.props.MutablePropertiesKt;
import ru.syreno.zeasn.tv.R;

public final class PlayButtonView {

    public static final kotlin.reflect.KProperty[] properties;
    public final ImageButton button;
    public final ProgressBar progressBar;
    public final kotlin.jvm.functions.Function1<PlayButtonState, kotlin.Unit> onStateChanged;
    public PlayButtonListener listener;
    public final kotlin.properties.ReadWriteProperty state;
    public final kotlin.properties.ReadWriteProperty progress;
    public final kotlin.properties.ReadWriteProperty available;

    public PlayButtonView(ImageButton button, ProgressBar progressBar, kotlin.jvm.functions.Function1<? super PlayButtonState, kotlin.Unit> onStateChanged) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "button");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onStateChanged, "onStateChanged");

        this.button = button;
        this.progressBar = progressBar;
        this.onStateChanged = (kotlin.jvm.functions.Function1<PlayButtonState, kotlin.Unit>) onStateChanged;

        // The initial values run no observer, so nothing is drawn until the first setter call.
        this.state = new StateObserver(PlayButtonState.LOADING, this);
        this.progress = new ProgressObserver(false, this);
        this.available = new AvailabilityObserver(true, this);

    }

    public final void setProgress(boolean progress) {
        this.progress.setValue(this, properties[1], progress);
    }

    public final void setState(PlayButtonState state) {
        this.state.setValue(this, properties[0], state);
    }

    public final void setAvailable(boolean available) {
        this.available.setValue(this, properties[2], available);
    }

    public static final void updateView(PlayButtonView playButtonView) {

        Pair pair;

        // Each branch yields a click listener and an icon theme attribute. Example: PLAYING gives
        // a pause handler and the pause icon attribute.
        switch ((PlayButtonState) playButtonView.state.getValue(playButtonView, properties[0])) {
            case PLAYING:
                pair = new Pair(new PauseClickListener(playButtonView), R.attr.music_sdk_helper_ic_pause);
                break;

            case PAUSED:
                pair = new Pair(new PlayClickListener(playButtonView), R.attr.music_sdk_helper_ic_play);
                break;

            // Without a progress bar, LOADING returns early and leaves the button's icon, listener
            // and visibility as they were.
            case LOADING:

                ProgressBar progressBar = playButtonView.progressBar;
                if (progressBar == null) {
                    return;
                }
                // With a progress bar, loading clears both the icon and the click handler.
                pair = new Pair((Object) null, (Object) null);
                break;

            default:
                // Reached only for PlayButtonState constants other than the three handled above.
                throw new NoWhenBranchMatchedException();

        }

        View.OnClickListener onClickListener = (View.OnClickListener) pair.getFirst();
        Integer resId = (Integer) pair.getSecond();

        ImageView imageView = playButtonView.button;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<this>");

        Integer finalResId = null;
        // The icon is a theme attribute, so it is resolved to a concrete resource id through the
        // button's context. A null id is passed on unchanged.
        if (resId != null) {
            Context context = imageView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");

            finalResId = ThemeExtKt.resolveAttrResourceId(context, resId.intValue());

        }

        ImageViewExtKt.setImageResourceOrClear(imageView, finalResId);

        ImageButton imageButton = playButtonView.button;
        // The null listener from the LOADING branch removes any earlier handler.
        imageButton.setOnClickListener(onClickListener);
        int visibility;

        // 8 is View.GONE and 0 is View.VISIBLE, so the button hides whenever the progress flag is
        // set.
        if (((Boolean) playButtonView.progress.getValue(playButtonView, properties[1])).booleanValue()) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        imageButton.setVisibility(visibility);
        ProgressBar progressBar = playButtonView.progressBar;

        if (progressBar != null) {
            // The progress bar shows only while loading and no progress flag is set
            boolean z = false;

            // Example: PAUSED with progress false gives a non-null resId, so the bar is gone.
            // LOADING with progress false gives a null resId and a false flag, so the bar is shown
            // beside an icon-less button.
            if (resId != null || ((Boolean) playButtonView.progress.getValue(playButtonView, properties[1])).booleanValue()) {
                z = true;
            }

            Boolean valueOf = Boolean.valueOf(z);
            progressBar.setVisibility(valueOf == true ? 8 : 0);

        }

    }

    public interface PlayButtonListener {
        void onPauseClick();

        void onPlayClick();
    }

    static {
        // Property references for the three delegates, in the index order the setters and
        // observers rely on.
        properties = new kotlin.reflect.KProperty[]{
                MutablePropertiesKt.mutableProperty1(PlayButtonView.class, "state", "getState()Lcom/yandex/music/sdk/helper/ui/views/PlayButtonState;", 0),
                MutablePropertiesKt.mutableProperty1(PlayButtonView.class, "progress", "getProgress()Z", 0),
                MutablePropertiesKt.mutableProperty1(PlayButtonView.class, "available", "getAvailable()Z", 0)
        };
    }

}
