/*
 * Turns a click into a visibility callback, choosing the target by type. Type 0 calls
 * onZalroVelChanged and type 1 calls onPlayerControlsChanged on the PlayerControlsView listener.
 * Any other type, such as the 2 set by the ZalroVelView constructor, calls onVisibilityChanged on
 * that view's listener. Each callback receives the negation of the value captured at construction.
 */
package app.playerui;

import android.view.View;

import app.zalrovel.ZalroVelView;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs.
    public final int type;
    public final Object owner;
    public final boolean value;

    /**
     * type must match the owner: with a PlayerControlsView owner, a type other than 0 or 1 reaches
     * the default case and fails its cast to ZalroVelView.
     */
    public ClickListener(PlayerControlsView owner, boolean value, int type) {
        this.type = type;
        this.owner = owner;
        this.value = value;
    }

    public ClickListener(ZalroVelView owner, boolean value) {
        this.type = 2;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                PlayerControlsView controls = (PlayerControlsView) owner;
                boolean visible = value;
                // A null owner throws here, before any listener lookup.
                Intrinsics.checkNotNullParameter(controls, "this$0");
                PlayerControlsView.Listener listener = controls.listener;
                if (listener != null) {
                    // Example: a listener built with value true reports false on every click. The
                    // listener is read at click time, so a null listener makes the click do
                    // nothing.
                    listener.onZalroVelChanged(!visible);
                    return;
                }
                return;
            }
            case 1: {
                PlayerControlsView controls = (PlayerControlsView) owner;
                boolean visible = value;
                Intrinsics.checkNotNullParameter(controls, "this$0");
                PlayerControlsView.Listener listener = controls.listener;
                if (listener != null) {
                    listener.onPlayerControlsChanged(!visible);
                    return;
                }
                return;
            }
            default: {
                ZalroVelView qualityView = (ZalroVelView) owner;
                boolean visible = value;
                KProperty[] properties = ZalroVelView.properties;
                Intrinsics.checkNotNullParameter(qualityView, "this$0");
                ZalroVelView.VisibilityListener visibilityListener = qualityView.listener;
                if (visibilityListener != null) {
                    visibilityListener.onVisibilityChanged(!visible);
                    return;
                }
                return;
            }
        }
    }
}
