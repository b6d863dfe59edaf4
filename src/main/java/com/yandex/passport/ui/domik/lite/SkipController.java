/*
 * Wires one skip action to both a layout button and an options-menu item. Whether either is shown
 * comes from isSkipAllowed, read at bind time and at inflate time. The menu path reports the skip
 * before performing it, while the button path only performs it.
 */
package com.yandex.passport.ui.domik.lite;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.yandex.passport.R;

import util.Checks;

public final class SkipController {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> skip;

    /**
     * Read anew each time the button is bound or the menu is inflated, so a change takes effect
     * only on the next bind or inflate.
     */
    public final kotlin.jvm.functions.Function0<Boolean> isSkipAllowed;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> reportSkip;

    public SkipController(kotlin.jvm.functions.Function0<kotlin.Unit> skip, kotlin.jvm.functions.Function0<Boolean> isSkipAllowed, kotlin.jvm.functions.Function0<kotlin.Unit> reportSkip) {
        Checks.checkThreeParams(skip, "skip", isSkipAllowed, "isSkipAllowed", reportSkip, "reportSkip");
        this.skip = skip;
        this.isSkipAllowed = isSkipAllowed;
        this.reportSkip = reportSkip;
    }

    public final void bindSkipButton(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Layouts without button_skip are tolerated; both button steps are skipped when it is
        // absent.
        Button button = (Button) view.findViewById(R.id.button_skip);
        if (button != null) {
            button.setOnClickListener(new SkipClickListener(this));
        }
        if (button != null) {
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden button takes no layout space.
            button.setVisibility(this.isSkipAllowed.invoke().booleanValue() ? 0 : 8);
        }
    }

    public final void inflateMenu(Menu menu, MenuInflater menuInflater) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // Inflates passport_social_reg, which must contain action_skip, or the next check throws.
        menuInflater.inflate(R.menu.passport_social_reg, menu);
        MenuItem findItem = menu.findItem(R.id.action_skip);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findItem, "menu.findItem(R.id.action_skip)");
        findItem.setVisible(this.isSkipAllowed.invoke().booleanValue());
    }

    public final boolean onMenuItemSelected(MenuItem menuItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // Returning false for other items leaves them to the caller's own menu handling.
        if (menuItem.getItemId() != R.id.action_skip) {
            return false;
        }
        // The skip is reported before it is performed, so the event is recorded even if skip
        // navigates away.
        this.reportSkip.invoke();
        this.skip.invoke();
        return true;
    }
}
