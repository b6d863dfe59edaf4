/*
 * Turns selection events from BaseHdContentCardDetailsPresenter into SelectedItem values sent to a
 * single callback, and moves focus back onto an item when asked. The flag and the toggle go
 * unchanged to the base class. TYPE_DETAILS is set to 0 in the static block.
 */
package app.hd.contentcard;

import android.view.View;

import app.featureflags.ChannelToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.hd.presentation.content.presenter.BaseHdContentCardDetailsPresenter;
import ru.syreno.tv.hd.presentation.content.presenter.SelectedItem;
import ru.syreno.tv.hd.presentation.content.view.HdContentStatusActionsView;

public final class ContentCardDetailsPresenter extends BaseHdContentCardDetailsPresenter {
    public static final int TYPE_DETAILS;

    static {
        TYPE_DETAILS = 0;
    }

    public final Function1<SelectedItem, Unit> onItemSelected;

    public ContentCardDetailsPresenter(final View view, final ChannelToggle channelToggle, final boolean hasStatuses, final Function1<? super SelectedItem, Unit> onItemSelected) {
        super(view, channelToggle, hasStatuses);
        // The cast narrows the wildcard type so invoke can take a SelectedItem directly.
        this.onItemSelected = (Function1<SelectedItem, Unit>) onItemSelected;
    }

    /**
     * Reports DESCRIPTION. DetailsFocusListener calls this when its
     * view gains focus.
     */
    @Override
    public void onDescriptionSelected() {
        this.onItemSelected.invoke(SelectedItem.DESCRIPTION);
    }

    @Override
    public void onNotInterestSelected() {
        this.onItemSelected.invoke(SelectedItem.NOT_INTEREST);
    }

    @Override
    public void onVoteSelected() {
        this.onItemSelected.invoke(SelectedItem.VOTE);
    }

    @Override
    public void onWatchSelected() {
        this.onItemSelected.invoke(SelectedItem.WATCH);
    }

    public final void focusItem(final SelectedItem item) {
        // A null item fails here with an exception from Kotlin's Intrinsics, before the switch is
        // reached.
        Intrinsics.checkNotNullParameter(item, "item");
        // Only VOTE and DESCRIPTION have a target view; WATCH, NOT_INTEREST and any other value
        // leave focus where it is.
        switch (item) {
            case VOTE:
                final View actionView = this.getStatusActionsContainer().getActionView();
                actionView.requestFocus();
                break;
            case DESCRIPTION:
                this.getDescriptionText().requestFocus();
                break;
        }
    }
}
