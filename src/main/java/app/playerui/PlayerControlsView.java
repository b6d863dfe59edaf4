/*
 * Holds a player controls layout: three text views, three image buttons and four boolean flags.
 * Each flag is backed by an ObservableProperty observer that updates button visibility when the
 * flag is assigned. Placeholders set to true hides all three buttons. Assigning it makes
 * PlaceholdersObserver re-assign the other flags so their buttons are recomputed. listener
 * receives the callbacks that ClickListener produces.
 */
package app.playerui;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.TextView;

import com.yandex.music.sdk.api.playercontrol.playback.Playback;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class PlayerControlsView {

    public final Context context;

    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    /**
     * A button may be null when masked out; every observer checks for null before touching it.
     */
    public final ImageButton qualityButton;
    public final ImageButton playButton;
    public final ImageButton hqButton;

    /**
     * Delegates are in the same order as properties: 0 placeholders, 1 zalroVel, 2 playerControls,
     * 3 hq. Observers index properties by these positions.
     */
    public final ReadWriteProperty placeholdersDelegate;
    public final ReadWriteProperty zalroVelDelegate;
    public final ReadWriteProperty playerControlsDelegate;
    public final ReadWriteProperty hqDelegate;

    /**
     * Read by ClickListener at click time; null makes those clicks do nothing.
     */
    public Listener listener;

    // Each set bit of mask leaves the matching view null.
    public PlayerControlsView(
            Context context,
            TextView primaryText,
            TextView secondaryText,
            TextView tertiaryText,
            ImageButton qualityButton,
            ImageButton playButton,
            ImageButton hqButton,
            int mask
    ) {
        this.context = context;
        // Example: mask 0x30 sets bits 0x10 and 0x20, so qualityButton and playButton become null
        // and the other views are kept.
        this.primaryText = (mask & 2) != 0 ? null : primaryText;
        this.secondaryText = (mask & 4) != 0 ? null : secondaryText;
        this.tertiaryText = (mask & 8) != 0 ? null : tertiaryText;
        this.qualityButton = (mask & 0x10) != 0 ? null : qualityButton;
        this.playButton = (mask & 0x20) != 0 ? null : playButton;
        this.hqButton = (mask & 0x40) != 0 ? null : hqButton;

        // Initial values are placeholders false, zalroVel true, playerControls true and hq false.
        // ObservableProperty does not call afterChange on construction, so these values change no
        // view until a setter runs.
        this.placeholdersDelegate = new PlaceholdersObserver(false, this);
        this.zalroVelDelegate = new QualityVisibilityObserver(true, this);
        this.playerControlsDelegate = new PlayerControlsVisibilityObserver(true, this);
        this.hqDelegate = new HqVisibilityObserver(false, this);
    }

    public final boolean getPlaceholders() {
        // The delegate returns Object, and the cast unboxes it to boolean.
        return (boolean) placeholdersDelegate.getValue(this, properties[0]);
    }

    public final void setPlaceholders(boolean placeholders) {
        placeholdersDelegate.setValue(this, properties[0], placeholders);
    }

    public final boolean getZalroVelVisible() {
        return (boolean) zalroVelDelegate.getValue(this, properties[1]);
    }

    public final void setZalroVelVisible(boolean visible) {
        zalroVelDelegate.setValue(this, properties[1], visible);
    }

    public final boolean getPlayerControlsVisible() {
        return (boolean) playerControlsDelegate.getValue(this, properties[2]);
    }

    public final void setPlayerControlsVisible(boolean visible) {
        playerControlsDelegate.setValue(this, properties[2], visible);
    }

    public final boolean getHqVisible() {
        return (boolean) hqDelegate.getValue(this, properties[3]);
    }

    public final void setHqVisible(boolean visible) {
        hqDelegate.setValue(this, properties[3], visible);
    }

    public interface Listener {
        void onRepeatModeChanged(Playback.RepeatMode mode);

        void onPlayerControlsChanged(boolean visible);

        void onZalroVelChanged(boolean visible);
    }

    /**
     * Kotlin property references passed to the delegates as the property argument of getValue and
     * setValue; afterChange checks that it is non-null.
     */
    public static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PlayerControlsView.class, "placeholders", "getPlaceholders()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PlayerControlsView.class, "zalroVelVisible", "getZalroVelVisible()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PlayerControlsView.class, "playerControlsVisible", "getPlayerControlsVisible()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PlayerControlsView.class, "hqVisible", "getHqVisible()Z", 0)),
    };
}
