/*
 * Manages a container of two skip buttons inflated into the player layout, and controls their
 * visibility, focus and auto-skip. The constructor inflates both buttons from the same layout when
 * the container exists; otherwise both stay null and every method has no effect. Focusing moves
 * focus to the first button and starts its auto-skip when skipState is a Shown state with
 * auto-skip enabled. Hiding cancels that auto-skip and removes the container from layout.
 */
package tv.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import player.ui.state.SkipState;

import ru.syreno.tv.presentation.base.view.SkippableButton;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class SkipButtonsHolder {

    public final ViewGroup skipsContainer;
    public SkippableButton firstSkipButton;
    /**
     * Starts null and is set from outside; only a Shown state with autoSkipEnabled lets
     * focusSkipButton start auto-skip.
     */
    public SkipState skipState;
    public SkippableButton secondSkipButton;

    public SkipButtonsHolder(View view) {
        this.skipsContainer = (ViewGroup) view.findViewById(R.id.skipsContainer);
        SkippableButton secondButton = null;
        SkippableButton firstButton;
        if (this.skipsContainer == null) {
            firstButton = null;
        } else {
            View buttonView = UiUtilsKt.inflateLayout(this.skipsContainer, R.layout.new_player_skippable_button, false);
            // Each button is added at index 0, so the second inflated button ends up before the
            // first in the container's child order.
            this.skipsContainer.addView(buttonView, 0);
            firstButton = (SkippableButton) buttonView;
        }
        this.firstSkipButton = firstButton;
        if (this.skipsContainer != null) {
            View buttonView = UiUtilsKt.inflateLayout(this.skipsContainer, R.layout.new_player_skippable_button, false);
            this.skipsContainer.addView(buttonView, 0);
            secondButton = (SkippableButton) buttonView;
        }
        this.secondSkipButton = secondButton;
    }

    public final void hide() {
        SkippableButton skippableButton = this.firstSkipButton;
        if (skippableButton != null) {
            // Only the first button's auto-skip is cancelled. View.GONE below also removes the
            // container from layout.
            skippableButton.cancelAutoSkip();
        }
        View view = this.skipsContainer;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public final boolean isSkipsVisible() {
        return isVisible(this.skipsContainer);
    }

    public final boolean isVisible(View view) {
        // A null view counts as not visible.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public final void focusSkipButton() {
        // Does nothing while the container is hidden or absent.
        if (isSkipsVisible()) {
            FrameLayout firstButton = this.firstSkipButton;
            if (firstButton != null) {
                firstButton.requestFocus();
            }
            SkipState state = this.skipState;
            SkipState.Shown shown = state instanceof SkipState.Shown ? (SkipState.Shown) state : null;
            // A null or non-Shown state counts as auto-skip disabled.
            if (shown != null ? shown.autoSkipEnabled : false) {
                SkippableButton skippableButton = this.firstSkipButton;
                if (skippableButton != null) {
                    skippableButton.startAutoSkip();
                }
            }
        }
    }
}
