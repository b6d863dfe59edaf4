/*
 * Passes its view straight to BaseHdContentCardActionsPresenter and exposes a TYPE_ACTIONS
 * constant, which the static block sets to 0.
 */
package app.hd.contentcard;

import android.view.View;

import ru.syreno.tv.hd.presentation.content.presenter.BaseHdContentCardActionsPresenter;

public final class ContentCardActionsPresenter extends BaseHdContentCardActionsPresenter {
    public static final int TYPE_ACTIONS;

    static {
        TYPE_ACTIONS = 0;
    }

    public ContentCardActionsPresenter(final View view) {
        super(view);
    }
}
