/*
 * Runs the controller's skip action when the skip button is clicked.
 */
package com.yandex.passport.ui.domik.lite;

import android.view.View;

public final class SkipClickListener implements View.OnClickListener {

    public final SkipController skipController;

    public SkipClickListener(SkipController skipController) {
        this.skipController = skipController;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the menu path in SkipController, a button click does not invoke reportSkip.
        this.skipController.skip.invoke();
    }
}
