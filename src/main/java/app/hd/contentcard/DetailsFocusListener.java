/*
 * Bridges Android focus changes to the details presenter: gaining focus calls
 * onDescriptionSelected, and losing focus does nothing.
 */
package app.hd.contentcard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.hd.presentation.content.presenter.BaseHdContentCardDetailsPresenter;

public final class DetailsFocusListener implements View.OnFocusChangeListener {
    public final BaseHdContentCardDetailsPresenter presenter;

    public DetailsFocusListener(final BaseHdContentCardDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        final BaseHdContentCardDetailsPresenter presenter = this.presenter;
        // Intrinsics throws if the presenter captured at construction is null, so a listener built
        // without one fails on its first focus change.
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // ContentCardDetailsPresenter overrides onDescriptionSelected to report DESCRIPTION, so focusing here
        // reports that selection.
        if (hasFocus) {
            presenter.onDescriptionSelected();
        }
    }
}
