/*
 * Turns a destination name into a StartParams route for the activity that handles it, through one
 * invoke method on a shared instance. The method rejects null and switches on the string's
 * hashCode. Each case confirms the exact text with equals and then builds the route with
 * TvUtilsKt.newActivityRoute from the activity's Kotlin class, an intent flag value and optional
 * arguments. Several names reuse one activity and differ only in the flag or the state object
 * passed, so for those routes the state, not the class, tells them apart. Nothing is cached or
 * changed between calls.
 */
package ru.syreno.tv.utils;

import android.content.Intent;

import kotlin.jvm.internal.Reflection;

import ru.syreno.data.model.payment.PaymentState;
import ru.syreno.domain.model.EditChildProfileState;
import ru.syreno.tv.hd.presentation.auth.HdSelectUserSubprofileActivity;
import ru.syreno.tv.hd.presentation.child.content.HdChildContentUnavailableDialogActivity;
import ru.syreno.tv.hd.presentation.child.profile.HdCreateChildProfileActivity;
import ru.syreno.tv.hd.presentation.child.profile.edit.HdEditChildProfileActivity;
import ru.syreno.tv.hd.presentation.child.subscription.HdChildSubscriptionDialogActivity;
import ru.syreno.tv.hd.presentation.content.HdContentCardActivity;
import ru.syreno.tv.hd.presentation.continuewatching.HdContinueWatchingActivity;
import ru.syreno.tv.hd.presentation.episodes.HdEpisodesActivity;
import ru.syreno.tv.hd.presentation.filmography.FilmographyActivity;
import ru.syreno.tv.hd.presentation.home.HdHomeActivity;
import ru.syreno.tv.hd.presentation.music.HdMusicPlayerActivity;
import ru.syreno.tv.hd.presentation.music.HdMusicWelcomeActivity;
import ru.syreno.tv.hd.presentation.selection.SelectionActivity;
import ru.syreno.tv.hd.presentation.selectionwindow.HdSelectionWindowActivity;
import ru.syreno.tv.hd.presentation.user.HdUserProfileActivity;
import ru.syreno.tv.hd.presentation.wallet.HdWalletInfoActivity;
import ru.syreno.tv.model.ContentCardOverlay;
import ru.syreno.tv.model.PlayerState;
import ru.syreno.tv.presentation.alert.AlertActivity;
import ru.syreno.tv.presentation.auth.AuthActivity;
import ru.syreno.tv.presentation.communication.CommunicationActivity;
import ru.syreno.tv.presentation.device.DeviceInfoActivity;
import ru.syreno.tv.presentation.device.DevicesActivity;
import ru.syreno.tv.presentation.gift.ActivateSubscriptionGiftActivity;
import ru.syreno.tv.presentation.gift.GiftActivity;
import ru.syreno.tv.presentation.inappupdate.ForceUpdateActivity;
import ru.syreno.tv.presentation.inappupdate.UpdateLoadingActivity;
import ru.syreno.tv.presentation.nps.dialog.NpsDialogActivity;
import ru.syreno.tv.presentation.partners.PartnerBindingStartActivity;
import ru.syreno.tv.presentation.payment.FilmPaymentActivity;
import ru.syreno.tv.presentation.payment.FilmPaymentSuccessDialogActivity;
import ru.syreno.tv.presentation.payment.SelectBundleActivity;
import ru.syreno.tv.presentation.payment.SelectCashbackActivity;
import ru.syreno.tv.presentation.payment.SubscriptionPaymentActivity;
import ru.syreno.tv.presentation.payment.SubscriptionPaymentSuccessDialogActivity;
import ru.syreno.tv.presentation.payment.SubscriptionUnavailableDialogActivity;
import ru.syreno.tv.presentation.payment.purchaseoption.SelectPurchaseOptionActivity;
import ru.syreno.tv.presentation.payment.success.BundlePaymentSuccessActivity;
import ru.syreno.tv.presentation.player.ContentPlayerActivity;
import ru.syreno.tv.presentation.player.TvContentPlayerActivity;
import ru.syreno.tv.presentation.promocode.InputFilmPromocodeActivity;
import ru.syreno.tv.presentation.promocode.InputFilmPromocodeForPurchaseOptionsActivity;
import ru.syreno.tv.presentation.refund.RefundPurchaseActivity;
import ru.syreno.tv.presentation.refund.RefundPurchaseDialogActivity;
import ru.syreno.tv.presentation.splash.SplashActivity;
import ru.syreno.tv.presentation.sport.SportAnnounceStubActivity;
import ru.syreno.tv.presentation.sport.SportCompetitionActivity;
import ru.syreno.tv.presentation.sport.SportItemsActivity;
import ru.syreno.tv.presentation.sport.SportTeamActivity;
import ru.syreno.tv.presentation.subscriptionpromocode.InputSubscriptionPromocodeActivity;
import ru.syreno.tv.presentation.subscriptionpromocode.error.SubscriptionPromocodeErrorActivity;
import ru.syreno.tv.presentation.unavailable.FilmUnavailableActivity;
import ru.syreno.tv.presentation.user.SupportInfoActivity;
import ru.syreno.tv.presentation.user.UserAgreementActivity;

/** Maps a destination name to the route of the activity that opens it; null for unknown names. */
public final class DestinationIntents implements StartParamsMap {

    /**
     * The one shared instance callers use. The class has no other fields, so every call to invoke
     * depends only on its argument.
     */
    public static final DestinationIntents instance = new DestinationIntents();

    /**
     * Returns a route for a listed destination name and null otherwise. Each case returns
     * directly, so at most one equals comparison runs per call and no case falls through into the
     * next.
     */
    @Override
    public StartParams invoke(String o) {
        String str = (String) o;
        // A null destination throws here, before hashCode is called, so the switch never sees
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "destination");
        // Dispatch on hashCode first and check the text second. Worked example: "TV".hashCode() is
        // 'T'*31 + 'V' = 84*31 + 86 = 2690, which selects case 2690, and equals("TV") then
        // confirms it. Case order has no effect on the result. The cases are sorted by hash value,
        // so related names such as the three film payment steps sit far apart. Java forbids
        // repeated case labels, so a new name whose hash equals an existing label must share that
        // case and get its own equals branch there, ahead of the early return null.
        switch (str.hashCode()) {
            case -2132492141:
                // Different strings can share a hash, so each case re-checks the exact,
                // case-sensitive text. A mismatch returns null at once instead of trying another
                // case.
                if (!str.equals("INIT_SUBSCRIPTION_PAYMENT")) {
                    return null;
                }
                // Payment routes pass a PaymentState, so one activity covers three steps. INIT,
                // NEW_CARD and EXEC exist for both FilmPaymentActivity and
                // SubscriptionPaymentActivity. Every route that passes a state object also passes
                // the same flag, FLAG_ACTIVITY_SINGLE_TOP.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(SubscriptionPaymentActivity.class), Intent.FLAG_ACTIVITY_SINGLE_TOP, PaymentState.INIT);
            case -2017183555:
                if (!str.equals("DEVICES")) {
                    return null;
                }
                // A flag value of 0 adds no intent launch flags, and the empty array passes no
                // extra arguments. Most destinations use this plain form, so the activity starts
                // with whatever launch mode it declares.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(DevicesActivity.class),
                    0, new Object[0]);
            case -1987875805:
                if (!str.equals("SUBSCRIPTION_PROMOCODE_ERROR")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(SubscriptionPromocodeErrorActivity.class),
                    0, new Object[0]);
            case -1956535690:
                if (!str.equals("NPS_DIALOG")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(NpsDialogActivity.class),
                    0, new Object[0]);
            case -1938387115:
                if (!str.equals("PERSON")) {
                    return null;
                }
                // The key is the destination name PERSON, even though the activity it opens is
                // FilmographyActivity.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(FilmographyActivity.class),
                    0, new Object[0]);
            case -1842536857:
                if (!str.equals("SPLASH")) {
                    return null;
                }
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                int flags = 268468224;
                // 0x10000000 + 0x00008000 = 268435456 + 32768 = 268468224. With both flags set,
                // Android clears any existing task the activity belongs to and starts the activity
                // as the new root, so earlier screens are not left beneath the splash screen. This
                // route passes only the class and flags, with no argument array.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(SplashActivity.class), 
                    flags);
            case -1713260965:
                if (!str.equals("MUSIC_PLAYER")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdMusicPlayerActivity.class),
                    0, new Object[0]);
            case -1608614448:
                if (!str.equals("SEASONS")) {
                    return null;
                }
                // SEASONS opens HdEpisodesActivity with no state object. Nothing in this route
                // says which season or episode to show.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdEpisodesActivity.class),
                    0, new Object[0]);
            case -1507085579:
                if (!str.equals("SPORT_ITEMS")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(SportItemsActivity.class), 0,
                    new Object[0]);
            case -1488388663:
                if (!str.equals("DELETE_USER_SUBPROFILE")) {
                    return null;
                }
                // Three subprofile destinations share HdEditChildProfileActivity and differ only
                // in the EditChildProfileState they pass: DELETE here, INIT for
                // EDIT_USER_SUBPROFILE and EDIT for EDIT_USER_SUBPROFILE_FIELD. With SINGLE_TOP,
                // if that activity is already on top of the task, Android hands the intent to the
                // existing instance through onNewIntent instead of creating another.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdEditChildProfileActivity.class),
                    Intent.FLAG_ACTIVITY_SINGLE_TOP, EditChildProfileState.DELETE);
            case -1423881176:
                if (!str.equals("EDIT_USER_SUBPROFILE")) {
                    return null;
                }
                // EDIT_USER_SUBPROFILE maps to INIT, not EDIT. The EDIT state is reached only
                // through EDIT_USER_SUBPROFILE_FIELD, so swapping these two names would change
                // which state the activity receives.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdEditChildProfileActivity.class),
                    Intent.FLAG_ACTIVITY_SINGLE_TOP, EditChildProfileState.INIT);
            case -1336204561:
                if (!str.equals("INPUT_SUBSCRIPTION_PROMOCODE")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(InputSubscriptionPromocodeActivity.class),
                    0, new Object[0]);
            case -1313357953:
                if (!str.equals("REFUND_PURCHASE_DIALOG")) {
                    return null;
                }
                // The refund dialog and the refund screen are separate activities, and both use
                // the plain form with no flags or state.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(RefundPurchaseDialogActivity.class),
                    0, new Object[0]);
            case -1136784465:
                if (!str.equals("SUPPORT")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(SupportInfoActivity.class), 0,
                    new Object[0]);
            case -1033810329:
                if (!str.equals("FILM_DETAILS")) {
                    return null;
                }
                // FILM_DETAILS starts HdContentCardActivity with no flags and no overlay.
                // FILM_DESCRIPTION, FILM_VOTE and RETURN_TO_FILM_DETAILS target the same activity
                // but add SINGLE_TOP, and the first two also pass an overlay that tells the card
                // what to show.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdContentCardActivity.class),
                    0, new Object[0]);
            case -826104555:
                if (!str.equals("USER_PROFILE")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdUserProfileActivity.class),
                    0, new Object[0]);
            case -629336026:
                if (!str.equals("TV_CHANNEL")) {
                    return null;
                }
                // TV_CHANNEL builds exactly the same route as TV: TvContentPlayerActivity,
                // SINGLE_TOP and PlayerState.PLAY. PLAY_CONTENT passes the same PlayerState.PLAY
                // to ContentPlayerActivity instead, so only the class separates channel playback
                // from content playback.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(TvContentPlayerActivity.class),
                    Intent.FLAG_ACTIVITY_SINGLE_TOP, PlayerState.PLAY);
            case -623240669:
                if (!str.equals("SELECTION_WINDOW")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdSelectionWindowActivity.class),
                    0, new Object[0]);
            case -532586006:
                if (!str.equals("AGREEMENT")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(UserAgreementActivity.class),
                    0, new Object[0]);
            case -327759073:
                if (!str.equals("INPUT_FILM_PROMOCODE_FOR_PURCHASE_OPTIONS")) {
                    return null;
                }
                // The promo code screen for purchase options is its own activity, separate from
                // the one that INPUT_FILM_PROMOCODE opens.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(InputFilmPromocodeForPurchaseOptionsActivity.class),
                    0, new Object[0]);
            case -202736954:
                if (!str.equals("ACTIVATE_SUBSCRIPTION_GIFT")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(ActivateSubscriptionGiftActivity.class),
                    0, new Object[0]);
            case -78972161:
                if (!str.equals("USER_SUBPROFILE_CONTENT_UNAVAILABLE_DIALOG")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdChildContentUnavailableDialogActivity.class),
                    0, new Object[0]);
            case -32761911:
                if (!str.equals("AUTHORIZE")) {
                    return null;
                }
                // AUTHORIZE uses the literal 268468224, the same NEW_TASK | CLEAR_TASK value as
                // SPLASH and HOME, so opening authorization discards the current task's back
                // stack.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(AuthActivity.class), 
                    268468224);
            case -13126149:
                if (!str.equals("NEW_CARD_FILM_PAYMENT")) {
                    return null;
                }
                // This is the NEW_CARD step of the film payment flow. Its INIT and EXEC siblings,
                // INIT_FILM_PAYMENT and EXEC_FILM_PAYMENT, sit elsewhere in the switch because of
                // their hash values.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(FilmPaymentActivity.class), Intent.FLAG_ACTIVITY_SINGLE_TOP,
                    PaymentState.NEW_CARD);
            case 2690:
                if (!str.equals("TV")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(TvContentPlayerActivity.class),
                    Intent.FLAG_ACTIVITY_SINGLE_TOP, PlayerState.PLAY);
            case 2187568:
                if (!str.equals("GIFT")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(GiftActivity.class), 0,
                    new Object[0]);
            case 2223327:
                if (!str.equals("HOME")) {
                    return null;
                }
                // HOME also clears the task, so the home screen becomes the root activity and
                // nothing opened before it remains underneath.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdHomeActivity.class), 
                    268468224);
            case 2640618:
                if (!str.equals("VOTE")) {
                    return null;
                }
                // VOTE opens the player, ContentPlayerActivity, in PlayerState.VOTE. FILM_VOTE
                // instead opens the content card with ContentCardOverlay.VOTE. The two use
                // different enum types and different activities, so the names are not
                // interchangeable.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(ContentPlayerActivity.class),
                    Intent.FLAG_ACTIVITY_SINGLE_TOP, PlayerState.VOTE);
            case 62361916:
                if (!str.equals("ALERT")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(AlertActivity.class), 0,
                    new Object[0]);
            case 141893837:
                if (!str.equals("BUNDLE_PAYMENT_SUCCESS")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(BundlePaymentSuccessActivity.class),
                    0, new Object[0]);
            case 155184904:
                if (!str.equals("MUSIC_WELCOME")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdMusicWelcomeActivity.class),
                    0, new Object[0]);
            case 212050431:
                if (!str.equals("SUBSCRIPTION_PAYMENT_SUCCESS_DIALOG")) {
                    return null;
                }
                // The subscription and film success dialogs are separate activities with no state.
                // In contrast, the payment steps share one activity per flow.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(SubscriptionPaymentSuccessDialogActivity.class),
                    0, new Object[0]);
            case 220872097:
                if (!str.equals("FILM_DESCRIPTION")) {
                    return null;
                }
                // FILM_DESCRIPTION reuses HdContentCardActivity and passes
                // ContentCardOverlay.DESCRIPTION. With SINGLE_TOP, an instance already on top
                // receives this overlay through onNewIntent instead of a second card being
                // created.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdContentCardActivity.class),
                    Intent.FLAG_ACTIVITY_SINGLE_TOP, ContentCardOverlay.DESCRIPTION);
            case 358372660:
                if (!str.equals("SPORT_COMPETITION")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(SportCompetitionActivity.class),
                    0, new Object[0]);
            case 476256921:
                if (!str.equals("SUBSCRIPTION_UNAVAILABLE_DIALOG")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(SubscriptionUnavailableDialogActivity.class),
                    0, new Object[0]);
            case 501970510:
                if (!str.equals("PLAY_CONTENT")) {
                    return null;
                }
                // PLAY_CONTENT, VOTE and PLAYER_SETTINGS all target ContentPlayerActivity with
                // SINGLE_TOP and differ only in the PlayerState they pass: PLAY, VOTE and
                // SETTINGS.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(ContentPlayerActivity.class),
                    Intent.FLAG_ACTIVITY_SINGLE_TOP, PlayerState.PLAY);
            case 505886824:
                if (!str.equals("SPORT_TEAM")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(SportTeamActivity.class),
                    0, new Object[0]);
            case 511525832:
                if (!str.equals("USER_SUBPROFILE_SUBSCRIPTION_DIALOG")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdChildSubscriptionDialogActivity.class),
                    0, new Object[0]);
            case 639305975:
                if (!str.equals("DEVICE_INFO")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(DeviceInfoActivity.class),
                    0, new Object[0]);
            case 769310027:
                if (!str.equals("CONTINUE_WATCHING")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdContinueWatchingActivity.class),
                    0, new Object[0]);
            case 813520122:
                if (!str.equals("INIT_FILM_PAYMENT")) {
                    return null;
                }
                // This is the first film payment step. NEW_CARD_FILM_PAYMENT and EXEC_FILM_PAYMENT
                // pass the other two PaymentState values to this same activity.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(FilmPaymentActivity.class), Intent.FLAG_ACTIVITY_SINGLE_TOP,
                    PaymentState.INIT);
            case 814438322:
                if (!str.equals("EXEC_SUBSCRIPTION_PAYMENT")) {
                    return null;
                }
                // This is the last step of the subscription flow. INIT_SUBSCRIPTION_PAYMENT sits
                // at the top of the switch and NEW_CARD_SUBSCRIPTION_PAYMENT near the end, ordered
                // by their hash values.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(SubscriptionPaymentActivity.class),
                    Intent.FLAG_ACTIVITY_SINGLE_TOP, PaymentState.EXEC);
            case 895675162:
                if (!str.equals("SELECT_USER_SUBPROFILE")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdSelectUserSubprofileActivity.class),
                    0, new Object[0]);
            case 946951962:
                if (!str.equals("CREATE_USER_SUBPROFILE")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdCreateChildProfileActivity.class),
                    0, new Object[0]);
            case 975635069:
                if (!str.equals("SELECT_CASHBACK")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(SelectCashbackActivity.class),
                    0, new Object[0]);
            case 1049477014:
                if (!str.equals("INPUT_FILM_PROMOCODE")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(InputFilmPromocodeActivity.class),
                    0, new Object[0]);
            case 1070629228:
                if (!str.equals("SELECTION")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(SelectionActivity.class),
                    0, new Object[0]);
            case 1227389889:
                if (!str.equals("PLAYER_SETTINGS")) {
                    return null;
                }
                // This is the settings state of the same player activity that PLAY_CONTENT and
                // VOTE use.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(ContentPlayerActivity.class),
                    Intent.FLAG_ACTIVITY_SINGLE_TOP, PlayerState.SETTINGS);
            case 1255040934:
                if (!str.equals("UPDATE_LOADING")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(UpdateLoadingActivity.class),
                    0, new Object[0]);
            case 1265450641:
                if (!str.equals("PARTNER_BINDING_START")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(PartnerBindingStartActivity.class),
                    0, new Object[0]);
            case 1275312616:
                if (!str.equals("REFUND_PURCHASE")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(RefundPurchaseActivity.class),
                    0, new Object[0]);
            case 1279955445:
                if (!str.equals("FILM_UNAVAILABLE")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(FilmUnavailableActivity.class),
                    0, new Object[0]);
            case 1363799229:
                if (!str.equals("FORCE_UPDATE")) {
                    return null;
                }
                // FORCE_UPDATE and UPDATE_LOADING both use the plain form with flag 0, so neither
                // clears the task the way SPLASH, AUTHORIZE and HOME do.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(ForceUpdateActivity.class),
                    0, new Object[0]);
            case 1376426499:
                if (!str.equals("EDIT_USER_SUBPROFILE_FIELD")) {
                    return null;
                }
                // This passes the EDIT state to HdEditChildProfileActivity. DELETE_USER_SUBPROFILE
                // and EDIT_USER_SUBPROFILE cover its other two states.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdEditChildProfileActivity.class),
                    Intent.FLAG_ACTIVITY_SINGLE_TOP, EditChildProfileState.EDIT);
            case 1380639028:
                if (!str.equals("WALLET_INFO")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdWalletInfoActivity.class),
                    0, new Object[0]);
            case 1449163545:
                if (!str.equals("EXEC_FILM_PAYMENT")) {
                    return null;
                }
                // This is the final film payment step, the third PaymentState value sent to
                // FilmPaymentActivity.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(FilmPaymentActivity.class), Intent.FLAG_ACTIVITY_SINGLE_TOP,
                    PaymentState.EXEC);
            case 1728964805:
                if (!str.equals("FILM_VOTE")) {
                    return null;
                }
                // This is the vote overlay on the content card, distinct from the VOTE
                // destination, which opens the player.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdContentCardActivity.class),
                    Intent.FLAG_ACTIVITY_SINGLE_TOP, ContentCardOverlay.VOTE);
            case 1790520601:
                if (!str.equals("SPORT_ANNOUNCE_STUB")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(SportAnnounceStubActivity.class),
                    0, new Object[0]);
            case 1798762936:
                if (!str.equals("FILM_PAYMENT_SUCCESS_DIALOG")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(FilmPaymentSuccessDialogActivity.class),
                    0, new Object[0]);
            case 1840981285:
                if (!str.equals("SELECT_BUNDLE")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(SelectBundleActivity.class),
                    0, new Object[0]);
            case 1995184176:
                if (!str.equals("SELECT_PURCHASE_OPTION")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(SelectPurchaseOptionActivity.class),
                    0, new Object[0]);
            case 2012385428:
                if (!str.equals("NEW_CARD_SUBSCRIPTION_PAYMENT")) {
                    return null;
                }
                // This is the NEW_CARD step for subscriptions. FilmPaymentActivity receives the
                // same state under NEW_CARD_FILM_PAYMENT.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(SubscriptionPaymentActivity.class),
                    Intent.FLAG_ACTIVITY_SINGLE_TOP, PaymentState.NEW_CARD);
            case 2060121244:
                if (!str.equals("RETURN_TO_FILM_DETAILS")) {
                    return null;
                }
                // RETURN_TO_FILM_DETAILS differs from FILM_DETAILS only in the SINGLE_TOP flag and
                // in passing no argument array, so it carries no overlay. If the card is already
                // on top, Android reuses it through onNewIntent instead of stacking another card.
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(HdContentCardActivity.class), Intent.FLAG_ACTIVITY_SINGLE_TOP);
            case 2080958390:
                if (!str.equals("COMMUNICATION")) {
                    return null;
                }
                return TvUtilsKt.newActivityRoute(Reflection.getOrCreateKotlinClass(CommunicationActivity.class),
                    0, new Object[0]);
            // Reached when the hash matches no label. Matching is exact and case-sensitive: "home"
            // hashes differently from "HOME", so it gets null here or at an equals check, never
            // the home route.
            default:
                return null;
        }
    }
}
