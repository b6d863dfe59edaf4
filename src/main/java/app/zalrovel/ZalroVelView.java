package app.zalrovel;

import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.properties.ReadWriteProperty;

import reflect.props.MutablePropertiesKt;

import kotlin.reflect.KProperty;

public final class ZalroVelView {

    public final ImageButton button;

    public VisibilityListener listener;

    public final TextView label;

    public final ReadWriteProperty zalroVelVisibleDelegate;

    /**
     * Metadata entry for the zalroVelVisible property, at index 0.
     */
    public static final KProperty[] properties = {
        MutablePropertiesKt.mutableProperty1(ZalroVelView.class, "zalroVelVisible", "getZalroVelVisible()Z", 0)
    };

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public final boolean getZalroVelVisible() {
        return (boolean) zalroVelVisibleDelegate.getValue(this, properties[0]);
    }

    public ZalroVelView() {
        // Mask 3 leaves label and button both null, so visibility changes reach no view.
        this(null, null, 3);
    }

    public ZalroVelView(TextView textView, ImageButton imageButton) {
        this.label = textView;
        this.button = imageButton;
        Boolean bool = Boolean.TRUE;
        // Built after button is assigned, because the observer reads button from this view. The
        // control starts visible.
        this.zalroVelVisibleDelegate = new VisibilityObserver(bool, this);
    }

    // bit 1 of the mask drops the label; bit 2 drops the button
    public ZalroVelView(TextView textView, ImageButton imageButton, int mask) {
        TextView labelOrDefault = (mask & 1) != 0 ? null : textView;
        this.label = labelOrDefault;
        this.button = (mask & 2) != 0 ? null : imageButton;
        Boolean bool = Boolean.TRUE;
        // Built after button is assigned, because the observer reads button from this view.
        this.zalroVelVisibleDelegate = new VisibilityObserver(bool, this);
    }
}
