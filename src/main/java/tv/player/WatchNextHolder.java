/*
 * Holds the watch-next panel's views, looked up from the player layout, and controls hiding the
 * panel and moving focus into it. focusButton restores focus to the remembered view, defaulting to
 * the action button, and may start the action button's auto-skip. hide cancels that auto-skip,
 * removes the panel from layout and forgets the focus. state starts as Hidden, and only its Shown
 * variant decides whether auto start applies.
 */
package tv.player;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.model.playerdata.PlayerWatchNextAction;
import ru.syreno.domain.player.WatchNextProvider;
import ru.syreno.tv.presentation.base.view.SkippableButton;
import ru.syreno.zeasn.tv.R;

import kotlin.Unit;

import player.ui.state.WatchNextState;

public final class WatchNextHolder {

    public final SkippableButton actionButton;
    public final SkippableButton cancelButton;
    public final View container;
    /**
     * Reset to null by hide; focusButton sets it to actionButton when it is null.
     */
    public View focusedView;
    public final Function1<PlayerWatchNextAction, Unit> onWatchNextAction;
    public final AppCompatImageView coverView;
    public final AppCompatTextView titleView;
    public WatchNextState state;

    public final void hide() {
        this.actionButton.cancelAutoSkip();
        this.container.setVisibility(View.GONE);
        // Clearing it makes the next focusButton start again from actionButton.
        this.focusedView = null;
    }

    public final boolean isVisible() {
        return this.container.getVisibility() == View.VISIBLE;
    }

    public final void focusButton() {
        if (isVisible()) {
            if (this.focusedView == null) {
                this.focusedView = this.actionButton;
            }
            View view = this.focusedView;
            if (view != null) {
                view.requestFocus();
            }
            WatchNextState watchNextState = this.state;
            WatchNextState.Shown shown = watchNextState instanceof WatchNextState.Shown ? (WatchNextState.Shown) watchNextState : null;
            WatchNextProvider.WatchNextWidgetModel watchNext = shown != null ? shown.watchNext : null;
            // Auto-play starts only when focus is on actionButton and the Shown state has
            // auto start enabled. Focus on the cancel button never starts it.
            if (Intrinsics.areEqual(this.focusedView, this.actionButton) && (watchNext != null ? watchNext.isAutoStartEnabled() : false)) {
                this.actionButton.startAutoSkip();
            }
        }
    }

    public WatchNextHolder(View view, Function1<? super PlayerWatchNextAction, Unit> onWatchNextAction) {
        // The cast narrows the wildcard type so the field can hold a fixed type; the callback
        // itself is the one passed in.
        this.onWatchNextAction = (Function1<PlayerWatchNextAction, Unit>) onWatchNextAction;
        // The layout must contain all five ids, because hide, isVisible and focusButton use these
        // fields without null checks.
        container = view.findViewById(R.id.watchNextContainer);
        titleView = (AppCompatTextView) view.findViewById(R.id.watchNextTitle);
        coverView = (AppCompatImageView) view.findViewById(R.id.watchNextCoverView);
        actionButton = (SkippableButton) view.findViewById(R.id.watchNextActionButton);
        cancelButton = (SkippableButton) view.findViewById(R.id.watchNextCancelButton);
        this.state = WatchNextState.Hidden.INSTANCE;
    }
}
