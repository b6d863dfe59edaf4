/*
 * Shows the unsubscribe-mailing checkbox only when the experiment flag is on and the status is
 * NOT_SHOWED, and removes it from layout otherwise.
 */
package com.yandex.passport.ui.widget;

import android.widget.CheckBox;

import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.internal.ui.domik.UnsubscribeMailing;

public final class UnsubscribeMailingViews {
    public static final UnsubscribeMailingViews INSTANCE = new UnsubscribeMailingViews();

    // Bit 2 of the mask selects the default status.
    public static void applyUnsubscribeMailing$default(ExperimentsSchema experimentsSchema, CheckBox checkBox, UnsubscribeMailing unsubscribeMailing, int i, Object obj) {
        if ((i & 2) != 0) {
            unsubscribeMailing = UnsubscribeMailing.NOT_SHOWED;
        }
        applyUnsubscribeMailing(experimentsSchema, checkBox, unsubscribeMailing);
    }

    public static final void applyUnsubscribeMailing(ExperimentsSchema experimentsSchema, CheckBox checkBox, UnsubscribeMailing unsubscribeMailing) {
        // 8 is View.GONE and 0 is View.VISIBLE: flag on with NOT_SHOWED gives 0, while flag off or
        // any other status gives 8.
        checkBox.setVisibility((!experimentsSchema.isUnsubscribeMailingEnabled() || unsubscribeMailing != UnsubscribeMailing.NOT_SHOWED) ? 8 : 0);
    }

    public static final void applyUnsubscribeMailing(ExperimentsSchema experimentsSchema, CheckBox checkBox) {
        // Mask 2 makes the helper use NOT_SHOWED, so with the flag on the checkbox is shown.
        applyUnsubscribeMailing$default(experimentsSchema, checkBox, null, 2, null);
    }
}
