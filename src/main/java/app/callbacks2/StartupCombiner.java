/*
 * Gathers several unrelated callbacks into one class whose behaviour depends on which constructor
 * ran: each constructor stores a target object and a classId, and the interface methods cast
 * target back to the type they expect. combine, from Combiner5, merges five startup results for a
 * BaseStartupViewModel into a StartupInfo plus the first auth error. buildPlayerInfo, from
 * Combiner4, builds a promo header item for the selection window view model. accept, from
 * CombinerListener, switches on classId to run a side effect on a payment, communication, player,
 * survey view model or a playback progress tracker.
 */
package app.callbacks2;

import android.graphics.drawable.Drawable;

import app.analytics.CommunicationAnalytics;
import app.content.PromoblockHeaderItem;
import app.payment.PurchaseState;
import app.error.ValueHolder;
import app.state2.StateLiveDataHelper;
import kotlin.Unit;
import reactive.Combiner4;
import reactive.Combiner5;
import reactive.CombinerListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.Triple;

import player.listener.PlaybackProgressTracker;
import ru.syreno.data.exception.AuthRequiredException;
import ru.syreno.domain.viewmodel.InAppPurchaseException;
import ru.syreno.data.exception.InvalidPurchaseStatusException;
import ru.syreno.data.model.content.Trailer;
import ru.syreno.data.model.notification.NotificationModel;
import ru.syreno.data.model.payment.SubscriptionActivatedPromocodePurchaseOrder;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.domain.communication.Communication;
import ru.syreno.domain.exception.PaymentErrorException;
import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.viewmodel.BaseStartupViewModel;
import ru.syreno.domain.viewmodel.CommunicationViewModel;
import ru.syreno.domain.viewmodel.ExecFilmPaymentViewModel;
import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel;
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel;
import ru.syreno.domain.viewmodel.LeanbackBasePlayerViewModel;
import ru.syreno.domain.viewmodel.NewCardSubscriptionPaymentViewModel;
import ru.syreno.domain.viewmodel.NotEnoughMoneyException;
import ru.syreno.domain.viewmodel.NpsViewModel;
import user.UserProfile2;

public final class StartupCombiner implements Combiner5, CombinerListener, Combiner4 {
    public final int classId;
    /**
     * Owner the callback acts on; its runtime type is fixed by the constructor and must match the
     * cast in whichever method is called.
     */
    public final Object target;

    @Override
    public final Object combine(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        BaseStartupViewModel viewModel = (BaseStartupViewModel) this.target;
        Triple giftResult = (Triple) obj;
        Pair notificationResult = (Pair) obj2;
        Pair userProfileResult = (Pair) obj3;
        Pair selectUserSubprofileResult = (Pair) obj4;
        Boolean updatesAvailableFlag = (Boolean) obj5;
        // Kotlin null checks on the captured view model and on each tuple; a null tuple throws
        // here before any value is read.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(giftResult, "$dstr$giftAction$giftError$communication");
        Intrinsics.checkNotNullParameter(notificationResult, "$dstr$notification$notificationError");
        Intrinsics.checkNotNullParameter(userProfileResult, "$dstr$userProfile$userProfileError");
        Intrinsics.checkNotNullParameter(selectUserSubprofileResult, "$dstr$selectUserSubprofileData$selectUserSubprofileError");
        Intrinsics.checkNotNullParameter(updatesAvailableFlag, "updatesAvailable");
        GiftAction giftAction = (GiftAction) giftResult.getFirst();
        Throwable giftError = (Throwable) giftResult.getSecond();
        Communication communication = (Communication) giftResult.getThird();
        NotificationModel notification = (NotificationModel) notificationResult.getFirst();
        Throwable notificationError = (Throwable) notificationResult.getSecond();
        UserProfile2 userProfile = (UserProfile2) userProfileResult.getFirst();
        Throwable userProfileError = (Throwable) userProfileResult.getSecond();
        Pair selectUserSubprofileData = (Pair) selectUserSubprofileResult.getFirst();
        Throwable selectUserSubprofileError = (Throwable) selectUserSubprofileResult.getSecond();
        // Only the notification error goes through rethrowIf with a predicate, the one that
        // throwNotAuthRequired uses for the other three errors.
        if (notificationError != null) {
            viewModel.rethrowIf(notificationError, e -> !(e instanceof AuthRequiredException));
        }
        if (userProfileError != null) {
            viewModel.throwNotAuthRequired(userProfileError);
        }
        if (giftError != null) {
            viewModel.throwNotAuthRequired(giftError);
        }
        if (selectUserSubprofileError != null) {
            viewModel.throwNotAuthRequired(selectUserSubprofileError);
        }
        // Records the profile uid in the error metadata, or sets it to null when no profile was
        // loaded.
        viewModel.getErrorMetadata().setUserProfileLongId(userProfile != null ? userProfile.getUid() : null);
        // Unboxing here cannot throw, since the null check above already rejected a null flag.
        boolean updatesAvailable = updatesAvailableFlag;
        // Built from whatever values are present, even when some sources failed, so StartupInfo
        // fields may hold null.
        StartupInfo startupInfo = new StartupInfo(notification, userProfile, giftAction, communication, selectUserSubprofileData, updatesAvailable);
        // The first auth error wins: notification, then user profile, then gift.
        AuthRequiredException authError = null;
        AuthRequiredException notificationAuthError;
        if (notificationError instanceof AuthRequiredException) {
            notificationAuthError = (AuthRequiredException) notificationError;
        } else {
            notificationAuthError = null;
        }
        if (notificationAuthError == null) {
            AuthRequiredException userProfileAuthError;
            if (userProfileError instanceof AuthRequiredException) {
                userProfileAuthError = (AuthRequiredException) userProfileError;
            } else {
                userProfileAuthError = null;
            }
            if (userProfileAuthError == null) {
                // Example: notification error null, profile error some other exception, gift error
                // an AuthRequiredException; both earlier checks yield null, so the gift error is
                // returned.
                if (giftError instanceof AuthRequiredException) {
                    authError = (AuthRequiredException) giftError;
                }
            } else {
                authError = userProfileAuthError;
            }
        } else {
            authError = notificationAuthError;
        }
        return new Pair<>(startupInfo, authError);
    }

    @Override
    public final void accept(Object value) throws InAppPurchaseException, InvalidPurchaseStatusException, NotEnoughMoneyException {
        switch (this.classId) {
            case 1:
                CommunicationViewModel communicationViewModel = (CommunicationViewModel) this.target;
                Throwable th = (Throwable) value;
                Intrinsics.checkNotNullParameter(communicationViewModel, "this$0");
                CommunicationAnalytics communicationAnalytics = communicationViewModel.getEvgenAnalytics();
                Intrinsics.checkNotNullExpressionValue(th, "throwable");
                // The error is tracked together with the id of the view model's current
                // communication.
                communicationAnalytics.trackError(th, communicationViewModel.getCommunication().getId());
                return;
            case 2:
                ExecFilmPaymentViewModel filmPaymentViewModel = (ExecFilmPaymentViewModel) this.target;
                PaymentErrorException paymentErrorException = (PaymentErrorException) value;
                Intrinsics.checkNotNullParameter(filmPaymentViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(paymentErrorException, "it");
                StateLiveDataHelper.postError(filmPaymentViewModel.getResultLiveData(), paymentErrorException);
                return;
            case 3:
                ExecSubscriptionPaymentViewModel subscriptionPaymentViewModel = (ExecSubscriptionPaymentViewModel) this.target;
                Pair pair = (Pair) value;
                Intrinsics.checkNotNullParameter(subscriptionPaymentViewModel, "this$0");
                // Only the pair's second element is used, and null is passed as the second
                // argument.
                subscriptionPaymentViewModel.handlePurchaseStatus((PurchaseState) pair.getSecond(), null);
                return;
            case 5:
                // Hands the target and the whole pair to a static method of the player view model.
                LeanbackBasePlayerViewModel.onPlayDataReceived((LeanbackBasePlayerViewModel) this.target, (Pair) value);
                return;
            case 6:
                NewCardSubscriptionPaymentViewModel newCardViewModel = (NewCardSubscriptionPaymentViewModel) this.target;
                SubscriptionActivatedPromocodePurchaseOrder subscriptionActivatedPromocodePurchaseOrder = (SubscriptionActivatedPromocodePurchaseOrder) value;
                Intrinsics.checkNotNullParameter(newCardViewModel, "this$0");
                newCardViewModel.setPendingPurchaseOrderId(subscriptionActivatedPromocodePurchaseOrder.getOrderId());
                return;
            case 7:
                NpsViewModel npsViewModel = (NpsViewModel) this.target;
                Unit unit = (Unit) value;
                Intrinsics.checkNotNullParameter(npsViewModel, "this$0");
                // postValue may be called from any thread and delivers the value on the main
                // thread.
                npsViewModel.getDialogShownLiveData().postValue(Boolean.FALSE);
                return;
            default:
                PlaybackProgressTracker progressTracker = (PlaybackProgressTracker) this.target;
                Intrinsics.checkNotNullParameter(progressTracker, "this$0");
                // The time provider is invoked and its result discarded, then the paused flag is
                // set before release runs.
                progressTracker.timeProvider.invoke();
                progressTracker.paused = true;
                progressTracker.release();
                return;
        }
    }

    /**
     * Id 0 pairs with combine.
     */
    public StartupCombiner(BaseStartupViewModel baseStartupViewModel) {
        this.classId = 0;
        this.target = baseStartupViewModel;
    }

    @Override
    public final Object buildPlayerInfo(Object text, Object drawableResult, Object secondDrawableResult, Object trailerList) {
        HdHomePageSelectionWindowViewModel viewModel = (HdHomePageSelectionWindowViewModel) this.target;
        String title = (String) text;
        ValueHolder valueHolder = (ValueHolder) drawableResult;
        ValueHolder valueHolder2 = (ValueHolder) secondDrawableResult;
        List trailers = (List) trailerList;
        // Only verifies the target is non-null; the view model is not otherwise used here.
        Objects.requireNonNull(viewModel);
        Object obj = null;
        Drawable drawable = (Drawable) valueHolder.value;
        Drawable drawable2 = (Drawable) valueHolder2.value;
        // Prefer a promo trailer that is not the main one, then any promo trailer, then the main one.
        Iterator it = trailers.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                Trailer trailer = (Trailer) next;
                if (trailer.getPromo() && !trailer.getMain()) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        // Example: [A main and promo, B promo, C main] picks B in the first pass; [A main and
        // promo, C main] picks A in the second; [C main] picks C in the third; an empty list
        // leaves null.
        Trailer trailer2 = (Trailer) obj;
        if (trailer2 == null) {
            Iterator it2 = trailers.iterator();
            Object promoCandidate;
            while (true) {
                if (!it2.hasNext()) {
                    promoCandidate = null;
                    break;
                }
                promoCandidate = it2.next();
                if (((Trailer) promoCandidate).getPromo()) {
                    break;
                }
            }
            trailer2 = (Trailer) promoCandidate;
            if (trailer2 == null) {
                Iterator it3 = trailers.iterator();
                Object mainCandidate;
                while (true) {
                    if (it3.hasNext()) {
                        mainCandidate = it3.next();
                        if (((Trailer) mainCandidate).getMain()) {
                            break;
                        }
                    } else {
                        mainCandidate = null;
                        break;
                    }
                }
                trailer2 = (Trailer) mainCandidate;
            }
        }
        // The stream URL is null when no trailer is promo or main.
        return new PromoblockHeaderItem(title, drawable, drawable2, trailer2 != null ? trailer2.getStreamUrl() : null);
    }

    /**
     * Ids 1, 2, 3, 5, 6, 7 and 8 each select one branch of accept.
     */
    public StartupCombiner(CommunicationViewModel communicationViewModel) {
        this.classId = 1;
        this.target = communicationViewModel;
    }

    public StartupCombiner(ExecFilmPaymentViewModel execFilmPaymentViewModel) {
        this.classId = 2;
        this.target = execFilmPaymentViewModel;
    }

    public StartupCombiner(ExecSubscriptionPaymentViewModel execSubscriptionPaymentViewModel) {
        this.classId = 3;
        this.target = execSubscriptionPaymentViewModel;
    }

    /**
     * Id 4 pairs with buildPlayerInfo.
     */
    public StartupCombiner(HdHomePageSelectionWindowViewModel hdHomePageSelectionWindowViewModel) {
        this.classId = 4;
        this.target = hdHomePageSelectionWindowViewModel;
    }

    public StartupCombiner(LeanbackBasePlayerViewModel leanbackBasePlayerViewModel) {
        this.classId = 5;
        this.target = leanbackBasePlayerViewModel;
    }

    public StartupCombiner(NewCardSubscriptionPaymentViewModel newCardSubscriptionPaymentViewModel) {
        this.classId = 6;
        this.target = newCardSubscriptionPaymentViewModel;
    }

    /**
     * Ids are set explicitly per constructor, not by declaration order; this one is 8 while the
     * next is 7.
     */
    public StartupCombiner(PlaybackProgressTracker playbackProgressTracker) {
        this.classId = 8;
        this.target = playbackProgressTracker;
    }

    public StartupCombiner(NpsViewModel npsViewModel) {
        this.classId = 7;
        this.target = npsViewModel;
    }
}
