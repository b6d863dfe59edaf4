/*
 * Bundles many reactive callbacks into one class that implements four callback interfaces. Each
 * instance is bound to one target object and a kind code, both chosen by the constructor overload.
 * accept handles one-argument side effects by kind, such as posting errors, updating a paging
 * cursor, storing a wallet or starting a purchase-order request. The two-argument apply combines
 * values for kinds 10 and 11. The four-argument apply and test ignore kind and always cast target
 * to a user-profile view model and a playback progress tracker respectively. An instance therefore
 * works only when called through the method that matches the target its constructor received.
 */
package app.callbacks2;

import app.analytics.BookmarksAnalytics;
import app.content4.ErrorInfo;
import app.error.ValueHolder;
import app.selection.PagedSelectionList;
import app.sport.SportSelection;
import app.state2.StateLiveDataHelper;
import cache2.LazyCache;
import player.listener.PlaybackProgressTracker;
import reactive.CombinerListener;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function4;
import io.reactivex.functions.Predicate;
import runtime.Checks;
import user.UserProfile2;
import user.UserSubscriptionDetails;
import user.Wallet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import ru.syreno.data.model.payment.FilmPurchaseOrder;
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata;
import ru.syreno.data.model.selections.PagingMeta;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.data.model.updater.UpdateInfo;
import ru.syreno.domain.exception.PaymentErrorException;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.BaseHdUserProfileViewModel;
import ru.syreno.domain.viewmodel.BaseNewCardFilmPaymentViewModel;
import ru.syreno.domain.viewmodel.BaseSelectionWindowViewModel;
import ru.syreno.domain.viewmodel.ExecFilmPaymentViewModel;
import ru.syreno.domain.viewmodel.HdHomeViewModel;
import ru.syreno.domain.viewmodel.InputFilmPromocodeViewModel;
import ru.syreno.domain.viewmodel.LeanbackBasePlayerViewModel;
import ru.syreno.domain.viewmodel.NpsViewModel;
import ru.syreno.domain.viewmodel.SelectionViewModel;
import ru.syreno.domain.viewmodel.SubscriptionPromocodeErrorViewModel;
import ru.syreno.domain.viewmodel.UserProfileData;
import ru.syreno.domain.viewmodel.filmography.FilmographyViewModel;

public final class ViewModelCallbacks2 implements BiFunction,
                                                  CombinerListener, Predicate, Function4 {

    /**
     * Ranges from 0 to 14, one value per constructor. accept and the two-argument apply switch on
     * it; the four-argument apply and test do not read it.
     */
    public final int kind;
    /**
     * The captured object the callback acts on. Its runtime type is fixed by the constructor, and
     * every cast below assumes that type.
     */
    public final Object target;

    @Override
    public void accept(Object t) {
        switch (kind) {
            // Any kind not listed below lands here. Kind 13 is the one whose constructor stores a
            // LazyCache in target.
            default: {
                LazyCache value = (LazyCache) target;
                ValueHolder walletOptional = (ValueHolder) t;

                Checks.checkNotNullParameter(value, "$this_run");

                // The wallet is written while holding the cache's lock object, so threads that
                // lock the same object see the new value.
                synchronized (value.lock) {
                    value.value = (Wallet) walletOptional.value;
                }
                return;
            }

            case 1: {
                BaseNewCardFilmPaymentViewModel $tmp0 = (BaseNewCardFilmPaymentViewModel) target;
                FilmPurchaseOrderMetadata orderMetadata = (FilmPurchaseOrderMetadata) t;

                Checks.checkNotNullParameter($tmp0, "this$0");

                // The order metadata is not read; its arrival alone disposes the view model's
                // subscription.
                $tmp0.disposeSubscription();
                return;
            }

            case 2: {
                BaseSelectionWindowViewModel $tmp0 = (BaseSelectionWindowViewModel) target;
                Pair value = (Pair) t;

                Checks.checkNotNullParameter($tmp0, "this$0");

                // The second pair element is the paging meta. When it is null the cursor is reset
                // to null; otherwise its session id becomes the cursor.
                PagingMeta paging = (PagingMeta) value.getSecond();

                $tmp0.setPagingCursor(
                        paging != null ?
                                paging.getSessionId() :
                                null);
                return;
            }

            // The target is cast and called with no null check, unlike the other branches.
            case 3: {
                ((BookmarksAnalytics) target).trackError((Throwable) t);

                return;
            }

            case 4: {
                ExecFilmPaymentViewModel $tmp0 = (ExecFilmPaymentViewModel) target;
                PaymentErrorException it = (PaymentErrorException) t;

                Checks.checkNotNullParameter($tmp0, "this$0");

                // The payment error is posted to the result live data through StateLiveDataHelper.
                StateLiveDataHelper.postError($tmp0.getResultLiveData(), it);
                return;
            }

            case 5: {
                HdHomeViewModel $tmp0 = (HdHomeViewModel) target;
                UpdateInfo updateInfo = (UpdateInfo) t;

                Checks.checkNotNullParameter($tmp0, "this$0");

                // Only the update's action type is passed on to the view model.
                $tmp0.showUpdateNotification(updateInfo.getActionType());
                return;
            }

            case 6: {
                InputFilmPromocodeViewModel $tmp0 = (InputFilmPromocodeViewModel) target;
                FilmPurchaseOrder filmPurchaseOrder = (FilmPurchaseOrder) t;

                Checks.checkNotNullParameter($tmp0, "this$0");

                // Starts a purchase-order request with the film id, the order's payment URL, the
                // from-block description, the purchase-page value and a false flag. The
                // description and page value are null when those objects are unset. Its output
                // goes to a fresh EmptyObserver.
                $tmp0.subscribeToMain(
                        $tmp0.sendFilmPurchaseAnalyticsInteractor.createPurchaseOrder(
                                $tmp0.getFilmId(),
                                filmPurchaseOrder.getPaymentUrl(),
                                $tmp0.getFromBlock() != null ?
                                        $tmp0.getFromBlock().getDescription() :
                                        null,
                                $tmp0.getPurchasePage() != null ?
                                        $tmp0.getPurchasePage().getValue() :
                                        null,
                                false),
                        new app.android.res.EmptyObserver());
                return;
            }

            case 7: {
                LeanbackBasePlayerViewModel $tmp0 = (LeanbackBasePlayerViewModel) target;
                Throwable it = (Throwable) t;

                Checks.checkNotNullParameter($tmp0, "this$0");

                // Playback is marked stopped before loadErrorLiveData gets the server-unavailable
                // error.
                $tmp0.getPlayingLiveData().postValue(Boolean.FALSE);

                $tmp0.getLoadErrorLiveData().postValue(new ErrorInfo(
                        $tmp0.getResourceProvider().getString(ru.syreno.zeasn.tv.R.string.error_server_unavailable_title),
                        null, null, 6));
                return;
            }

            case 8: {
                // Delegates to NpsViewModel's static logDialogOpened with the target; the emitted
                // value plays no part.
                NpsViewModel.logDialogOpened((NpsViewModel) target);

                return;
            }

            case 9: {
                SelectionViewModel $tmp0 = (SelectionViewModel) target;
                PagedSelectionList it = (PagedSelectionList) t;

                Checks.checkNotNullParameter($tmp0, "this$0");

                // Any loaded page list switches the selection off the blurred poster; the list's
                // content is not read.
                $tmp0.useBlurredPoster = false;
                return;
            }

            case 12: {
                FilmographyViewModel $tmp0 = (FilmographyViewModel) target;
                Throwable it = (Throwable) t;

                Checks.checkNotNullParameter($tmp0, "this$0");

                // The error is logged against the person id before it is posted to the screen
                // state.
                $tmp0.getPersonCardTracker().logError($tmp0.getPersonId(), it);

                StateLiveDataHelper.postError($tmp0.getState(), it);
                return;
            }
        }
    }

    @Override
    public Object apply(Object t, Object u) {
        switch (kind) {
            case 10: {
                SportSelection.CompetitionSelection $competition = (SportSelection.CompetitionSelection) target;
                ValueHolder logoOptional = (ValueHolder) t;
                ValueHolder backgroundOptional = (ValueHolder) u;

                Checks.checkNotNullParameter($competition, "$competition");
                Checks.checkNotNullParameter(logoOptional, "logoOptional");
                Checks.checkNotNullParameter(backgroundOptional, "backgroundOptional");

                // Both image holders are unwrapped, so the Triple holds their values next to the
                // captured competition.
                return new Triple($competition, logoOptional.value, backgroundOptional.value);
            }

            // Reached for kind 11, whose constructor stores a SubscriptionPromocodeErrorViewModel.
            default: {
                SubscriptionPromocodeErrorViewModel $tmp0 = (SubscriptionPromocodeErrorViewModel) target;
                Iterable subscriptionOptions = (List) t;
                ValueHolder benefitsHolder = (ValueHolder) u;

                Objects.requireNonNull($tmp0);

                // collectionSizeOrDefault returns the size of a collection, or 10 for any other
                // iterable, and that number presizes the result list.
                ArrayList destination =
                        new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(subscriptionOptions, 10));

                // Pairs each option with at most four of its benefits.
                for (Object item : subscriptionOptions) {
                    SubscriptionOption subOption = (SubscriptionOption) item;
                    // Read again for each option. A null benefits map gives every option an empty
                    // benefit list.
                    Map benefitsMap = (Map) benefitsHolder.value;
                    List benefits = null;
                    if (benefitsMap != null) {
                        List allBenefits = (List) benefitsMap.get(subOption.getSubscription());
                        if (allBenefits != null) {
                            // An option with six benefits keeps the first four and one with two
                            // keeps both. A subscription with no entry in the map gets EmptyList.
                            benefits = CollectionsKt.take(allBenefits, 4);
                        }
                    }

                    destination.add(new SubscriptionOptionWithBenefits(
                            subOption,
                            benefits != null ? benefits : EmptyList.INSTANCE));
                }
                return destination;
            }

        }
    }

    @Override
    public Object apply(Object t, Object u, Object v, Object w) {
        // No kind switch here: any instance called as Function4 casts target to
        // BaseHdUserProfileViewModel, which only the kind 0 constructor stores.
        BaseHdUserProfileViewModel $tmp0 = (BaseHdUserProfileViewModel) target;
        UserProfile2 userProfile = (UserProfile2) t;
        UserSubscriptionDetails userSubscriptionHolder = (UserSubscriptionDetails) u;
        ValueHolder walletOptional = (ValueHolder) v;
        UpdateInfo updateInfo = (UpdateInfo) w;

        Checks.checkNotNullParameter($tmp0, "this$0");
        Checks.checkNotNullParameter(userProfile, "userProfile");
        Checks.checkNotNullParameter(userSubscriptionHolder, "userSubscriptionHolder");
        Checks.checkNotNullParameter(walletOptional, "walletOptional");
        Checks.checkNotNullParameter(updateInfo, "updateInfo");

        // The wallet is unwrapped from its holder. The update info is reduced to an updater button
        // type that the view model derives from its action type.
        return new UserProfileData(
                userProfile,
                userSubscriptionHolder,
                (Wallet) walletOptional.value,
                $tmp0.getUpdaterButtonType(updateInfo.getActionType()));
    }

    @Override
    public boolean test(Object t) {
        // Also ignores kind; only the kind 14 constructor stores a PlaybackProgressTracker.
        PlaybackProgressTracker $tmp0 = (PlaybackProgressTracker) target;
        Long it = (Long) t;

        Checks.checkNotNullParameter($tmp0, "this$0");
        Checks.checkNotNullParameter(it, "it");

        // Each value passes while the tracker is not released; the Long itself is only
        // null-checked.
        return !$tmp0.released;
    }

    /**
     * Each of the fifteen constructors pairs one target type with its own kind, and no two share a
     * kind.
     */
    public ViewModelCallbacks2(SubscriptionPromocodeErrorViewModel $tmp0) {
        this.kind = 11;
        this.target = $tmp0;
    }

    /**
     * Kind 13 has no case of its own and is served by the default branch of accept.
     */
    public ViewModelCallbacks2(LazyCache $this_run) {
        this.kind = 13;
        this.target = $this_run;
    }

    public ViewModelCallbacks2(SportSelection.CompetitionSelection $competition) {
        this.kind = 10;
        this.target = $competition;
    }

    public ViewModelCallbacks2(BaseSelectionWindowViewModel $tmp0) {
        this.kind = 2;
        this.target = $tmp0;
    }

    public ViewModelCallbacks2(FilmographyViewModel $tmp0) {
        this.kind = 12;
        this.target = $tmp0;
    }

    public ViewModelCallbacks2(BaseHdUserProfileViewModel $tmp0) {
        this.kind = 0;
        this.target = $tmp0;
    }

    public ViewModelCallbacks2(BaseNewCardFilmPaymentViewModel $tmp0) {
        this.kind = 1;
        this.target = $tmp0;
    }

    public ViewModelCallbacks2(ExecFilmPaymentViewModel $tmp0) {
        this.kind = 4;
        this.target = $tmp0;
    }

    public ViewModelCallbacks2(InputFilmPromocodeViewModel $tmp0) {
        this.kind = 6;
        this.target = $tmp0;
    }

    public ViewModelCallbacks2(SelectionViewModel $tmp0) {
        this.kind = 9;
        this.target = $tmp0;
    }

    public ViewModelCallbacks2(PlaybackProgressTracker $tmp0) {
        this.kind = 14;
        this.target = $tmp0;
    }

    public ViewModelCallbacks2(HdHomeViewModel this$0) {
        this.kind = 5;
        this.target = this$0;
    }

    public ViewModelCallbacks2(BookmarksAnalytics $tmp0) {
        this.kind = 3;
        this.target = $tmp0;
    }

    public ViewModelCallbacks2(LeanbackBasePlayerViewModel $tmp0) {
        this.kind = 7;
        this.target = $tmp0;
    }

    public ViewModelCallbacks2(NpsViewModel $tmp0) {
        this.kind = 8;
        this.target = $tmp0;
    }
}
