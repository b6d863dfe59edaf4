/*
 * Answers three questions about an activity for an ActivityGate. Eligibility covers the HD music
 * player and welcome screens and an HD home screen opened on the music page. Visibility is denied
 * for payment, partner binding, gift, alert, communication and music player screens, and
 * enablement holds only for the music player. The music player is thus eligible and enabled but
 * not visible.
 */
package hd.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import app.music.content.ActivityGate;

import ru.syreno.domain.navigation.screens.HomeArgs;
import ru.syreno.domain.presentation.PageType;
import ru.syreno.tv.hd.presentation.home.HdHomeActivity;
import ru.syreno.tv.hd.presentation.music.HdMusicPlayerActivity;
import ru.syreno.tv.hd.presentation.music.HdMusicWelcomeActivity;
import ru.syreno.tv.presentation.alert.AlertActivity;
import ru.syreno.tv.presentation.communication.CommunicationActivity;
import ru.syreno.tv.presentation.gift.GiftActivity;
import ru.syreno.tv.presentation.partners.PartnerBindingStartActivity;
import ru.syreno.tv.presentation.payment.BasePaymentActivity;

public final class HdActivityPredicates implements ActivityGate {
    @Override
    public boolean isEligible(Activity activity) {
        // A home activity counts only when its intent carries a HomeArgs under "SCREEN_ARGS_EXTRA"
        // whose page type is MUSIC; a missing intent, a missing extra or an extra of another type
        // leaves the page type null and the answer false.
        if (activity instanceof HdHomeActivity) {
            final Intent intent = activity.getIntent();
            PageType pageType = null;
            HomeArgs homeArgs;
            if (intent == null) {
                homeArgs = null;
            }
            else {
                final Parcelable parcelableExtra = intent.getParcelableExtra("SCREEN_ARGS_EXTRA");
                if (parcelableExtra instanceof HomeArgs) {
                    homeArgs = (HomeArgs)parcelableExtra;
                }
                else {
                    homeArgs = null;
                }
            }
            if (homeArgs != null) {
                pageType = homeArgs.getPageType();
            }
            if (pageType != PageType.MUSIC) {
                return false;
            }
        }
        else if (!(activity instanceof HdMusicPlayerActivity) && !(activity instanceof HdMusicWelcomeActivity)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isVisible(Activity activity) {
        return !((activity instanceof BasePaymentActivity) || (activity instanceof PartnerBindingStartActivity) || (activity instanceof GiftActivity) || (activity instanceof AlertActivity) || (activity instanceof CommunicationActivity) || (activity instanceof HdMusicPlayerActivity));
    }

    @Override
    public boolean isEnabled(Activity activity) {
        return activity instanceof HdMusicPlayerActivity;
    }
}
