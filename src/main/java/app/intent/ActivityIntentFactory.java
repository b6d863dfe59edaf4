/*
 * Builds an Intent for one of two activities, chosen by an int fixed at construction, with no
 * extras bundle attached.
 */
package app.intent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import g0.l_2;

import ru.syreno.tv.hd.presentation.wallet.HdWalletInfoActivity;
import ru.syreno.tv.presentation.user.UserAgreementActivity;

public final class ActivityIntentFactory implements h0.a_2 {
    /**
     * 0 selects the wallet info activity; any other value, including negatives, selects the user
     * agreement activity.
     */
    public final int kind;

    public ActivityIntentFactory(int i) {
        this.kind = i;
    }

    @Override
    public Intent c(Context context) {
        switch (kind) {
            case 0: {
                return new Intent(context, HdWalletInfoActivity.class);
            }
            default: {
                return new Intent(context, UserAgreementActivity.class);
            }
        }
    }

    @Override
    public String d() {
        // Both branches make the same call, so kind does not change this result.
        switch (kind) {
            case 0: {
                return l_2.a_2.a(this);
            }
            default: {
                return l_2.a_2.a(this);
            }
        }
    }

    /**
     * Returns null for either kind.
     */
    @Override
    public Bundle b() {
        return null;
    }
}
