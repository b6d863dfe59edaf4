/*
 * Wraps one captured object in target and picks its behavior by kind, a code each constructor sets
 * from the target's type. One class thus serves as an RxJava Consumer, an RxJava Function3, an
 * ExoPlayer DrmSessionManagerProvider and a holder of a few single-purpose methods. accept and the
 * three-argument apply switch on kind and cast target to the type that kind's constructor took.
 * Callers must therefore call only the method that matches the instance's kind. Both fields are
 * final, so an instance keeps one meaning for life.
 */
package app.core2;

import android.content.Context;
import android.content.IntentSender;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.gms.common.api.Status;

import app.android.res.Tuple4;
import app.android.res.Tuple6;
import app.callbacks2.AccountsState;
import app.content.model.ContentMetadata;
import app.disposable.Disposable;
import app.disposable.NoOpsKt;
import app.div.DivDataHolder;
import app.monitoring.qos.Uploader;
import app.state2.StateLiveDataHelper;
import disposable.ActionDisposable;
import qos.QosEvent;
import subscription.ValueHolder;
import user.UserProfile2;
import user.UserSubscription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.Triple;

import ru.syreno.data.exception.AuthRequiredException;
import ru.syreno.data.exception.InvalidPurchaseStatusException;
import ru.syreno.data.model.payment.FilmPurchaseOrder;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.data.monitoring.SimpleQosMonitoringReporter;
import ru.syreno.domain.model.SeasonEpisodeModel;
import ru.syreno.domain.sport.BaseSportUpdater;
import ru.syreno.domain.viewmodel.BaseFilmPaymentMethodsViewModel;
import ru.syreno.domain.viewmodel.BaseFilmPlayerActivityViewModel;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;
import ru.syreno.domain.viewmodel.BasePassportAuthViewModel;
import ru.syreno.domain.viewmodel.BaseSelectDiscountViewModel;
import ru.syreno.domain.viewmodel.BaseSelectionWindowViewModel;
import ru.syreno.domain.viewmodel.BaseSportCollectionsViewModel;

public final class DispatchHandler implements DrmSessionManagerProvider, io.reactivex.functions.Consumer, io.reactivex.functions.Function3 {
   // Selects which captured callback this instance stands for.
   public final int kind;
   /**
    * The captured object; its runtime type matches the constructor that set kind.
    */
   public final Object target;

   /**
    * Kind 8 only: target is the FragmentActivity that hosts the resolution screen, launched with
    * no fill-in intent and all flag arguments zero.
    */
   public void a(Status status, int requestCode) throws IntentSender.SendIntentException {
      ComponentActivity activity = (FragmentActivity)this.target;
      // Nothing happens unless status.hasResolution() is true; the activity's result arrives later
      // tagged with requestCode.
      if (status.hasResolution()) {
         activity.startIntentSenderForResult(status.getResolution().getIntentSender(), requestCode, null, 0, 0, 0, null);
      }
   }

   @Override
   public void accept(Object value) throws IOException, InvalidPurchaseStatusException {
      // Handles kinds 17 to 29 except 21 and 25, and the type of value depends on the kind: a
      // UserProfile2 for 17, a Map for 18, a Throwable for 22 and 28.
      switch (this.kind) {
         case 17:
            ValueHolder subprofileRepository = (ValueHolder)this.target;
            UserProfile2 profile = (UserProfile2)value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subprofileRepository, "$activeUserSubprofileRepository");
            // Clears the repository's timestamp only when the profile has no active subprofile; a
            // profile with one leaves it untouched.
            if (profile.getActiveSubprofile() == null) {
               subprofileRepository.setTimestamp((Long)null);
            }
            break;
         case 18:
            SimpleQosMonitoringReporter reporter = (SimpleQosMonitoringReporter)this.target;
            Map qosParams = (Map)value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reporter, "this$0");
            Uploader uploader = reporter.qosReporter;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(qosParams, "it");
            // Each emitted parameter map becomes one QosEvent handed to the reporter's uploader.
            uploader.send(new QosEvent(0L, qosParams, 1));
            break;
         case 19:
            Map params = (Map)this.target;
            UserSubscription subscription = (UserSubscription)value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "$params");
            // Writes into the captured map itself, so its owner sees subscriptionName added or
            // replaced after each emission.
            params.put("subscriptionName", subscription.getSubscription());
            break;
         case 20:
            BaseSportUpdater updater = (BaseSportUpdater)this.target;
            kotlin.ranges.IntRange errorRange = BaseSportUpdater.Companion.getClientErrorRange();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updater, "this$0");
            // The emitted value is ignored; every emission just asks the updater to schedule its
            // next try.
            updater.scheduleNextTry();
            break;
         case 22:
            kotlin.jvm.functions.Function1 onError = (kotlin.jvm.functions.Function1)this.target;
            Throwable throwable = (Throwable)value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onError, "$onError");
            Throwable reported = throwable;
            // AuthRequiredException is dropped silently; any other throwable, e.g. an IOException,
            // is passed to onError once.
            if (throwable instanceof AuthRequiredException) {
               reported = null;
            }

            if (reported != null) {
               onError.invoke(reported);
            }
            break;
         case 23:
            BaseFilmPaymentMethodsViewModel paymentMethodsViewModel = (BaseFilmPaymentMethodsViewModel)this.target;
            FilmPurchaseOrder purchaseOrder = (FilmPurchaseOrder)value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentMethodsViewModel, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(purchaseOrder, "purchaseOrder");
            // Each emitted order starts a status check on the payment view model; a null emission
            // fails the not-null check first.
            paymentMethodsViewModel.checkPurchaseStatus(purchaseOrder);
            break;
         case 24:
            BaseFilmPlayerActivityViewModel playerViewModel = (BaseFilmPlayerActivityViewModel)this.target;
            Pair pair = (Pair)value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerViewModel, "this$0");
            playerViewModel.setContentAndRating(pair);
            break;
         case 26:
            BasePassportAuthViewModel authViewModel = (BasePassportAuthViewModel)this.target;
            List accounts = (List)value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authViewModel, "this$0");
            MutableLiveData authState = authViewModel.getAuthStateLiveData();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(accounts, "it");
            // Posts the list as AccountsState.Accounts content to the auth state; an empty list is
            // posted too.
            StateLiveDataHelper.postContent(authState, new AccountsState.Accounts(accounts));
            break;
         case 27:
            BaseSelectDiscountViewModel discountViewModel = (BaseSelectDiscountViewModel)this.target;
            app.error.ValueHolder discountOptional = (app.error.ValueHolder)value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discountViewModel, "this$0");
            // Only an empty discount holder starts film payment, using the view model's own film,
            // episode, referrer and page details with a final argument of true; a present discount
            // does nothing here.
            if (discountOptional.value == null) {
               discountViewModel.getPaymentFlowNavigator().initFilmPayment(discountViewModel.getFilmPurchaseOption(), discountViewModel.getFilmId(), discountViewModel.getSeasonEpisode(), discountViewModel.getFilmReferrer(), discountViewModel.getFromBlock(), discountViewModel.getPurchasePage(), true);
            }
            break;
         case 28:
            ((BaseSelectionWindowViewModel)this.target).onLoadError((Throwable)value);
            break;
         // Kind 29 lands here, with target being the sports collections view model; value is
         // passed on uncast.
         default:
            ((BaseSportCollectionsViewModel)this.target).processCollections(value);
      }
   }

   @Override
   public Object apply(Object first, Object second, Object third) {
      // Kind 21 builds a promo tuple; kind 25 falls to the default branch.
      switch (this.kind) {
         case 21:
            SportItem.SportItemWithCover sportItem = (SportItem.SportItemWithCover)this.target;
            app.error.ValueHolder coverOptional = (app.error.ValueHolder)first;
            app.error.ValueHolder team0LogoOptional = (app.error.ValueHolder)second;
            app.error.ValueHolder team1LogoOptional = (app.error.ValueHolder)third;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sportItem, "$this_toPromoDataLoader");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coverOptional, "coverOptional");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(team0LogoOptional, "team0LogoOptional");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(team1LogoOptional, "team1LogoOptional");
            // The three holders are unwrapped, so the cover and either team logo can be null in
            // the Tuple4 while the sport item always comes first.
            return new Tuple4<>(sportItem, coverOptional.value, team0LogoOptional.value, team1LogoOptional.value);
         default:
            ContentMetadata metadata = (ContentMetadata)this.target;
            app.error.ValueHolder logoOptional = (app.error.ValueHolder)first;
            app.error.ValueHolder coverThumbnailOptional = (app.error.ValueHolder)second;
            Triple triple = (Triple)third;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metadata, "$metadata");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoOptional, "logoOptional");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coverThumbnailOptional, "coverThumbnailOptional");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(triple, "$dstr$seasons$episodeToPlay$streams");
            // The triple yields seasons, the episode to play and streams, in that order; with the
            // metadata and the two unwrapped image holders, which may be null, they fill the
            // Tuple6.
            List seasons = (List)triple.getFirst();
            SeasonEpisodeModel episodeToPlay = (SeasonEpisodeModel)triple.getSecond();
            List streams = (List)triple.getThird();
            return new Tuple6<>(metadata, logoOptional.value, coverThumbnailOptional.value, seasons, episodeToPlay, streams);
      }
   }

   @Override
   public DrmSessionManager get(MediaItem format) {
      // Kind 2: the same DrmSessionManager is returned for every media item, and the item is never
      // inspected.
      return (DrmSessionManager)this.target;
   }

   /**
    * Kind 5 only: hands callback the cached data for name at once when present, otherwise adds it
    * to the pending callback list kept under name.
    */
   public Disposable subscribe(String name, kotlin.jvm.functions.Function1 callback) {
      DivDataHolder holder = (DivDataHolder)this.target;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
      com.yandex.div.data.a_2 data = holder.divDataCache.get(name);
      Disposable disposable;
      if (data == null) {
         Map pending = holder.pendingCallbacks;
         Object callbacks = pending.get(name);
         // The first subscriber for an uncached name creates its list, and later ones append.
         // Several callbacks can wait on one name, and a callback subscribed twice appears twice.
         if (callbacks == null) {
            callbacks = new ArrayList<>();
            pending.put(name, callbacks);
         }

         List callbackList = (List)callbacks;
         callbackList.add(callback);
         // The returned disposable is built from this exact list and callback, tying it to this
         // one entry.
         disposable = new ActionDisposable(callbackList, callback);
      } else {
         // Cached data reaches the callback synchronously, before subscribe returns, and nothing
         // is queued, so the disposable returned has nothing to undo.
         callback.invoke(data);
         int none = Disposable.ZERO;
         disposable = NoOpsKt::doNothing;
      }

      return disposable;
   }

   /**
    * Kind 0: starts a transaction on the database. Android needs a matching endTransaction on the
    * same thread, and without setTransactionSuccessful the work is rolled back; always returns
    * null.
    */
   public Object beginTransaction2() {
      ((SQLiteDatabase)this.target).beginTransaction();
      return null;
   }

   /**
    * Kinds 0, 2, 5 and 8 have no switch branch; their single-purpose methods use target
    * directly.
    */
   public DispatchHandler(SQLiteDatabase target) {
      this.kind = 0;
      this.target = target;
   }

   public DispatchHandler(FragmentActivity target) {
      this.kind = 8;
      this.target = target;
   }

   public DispatchHandler(DrmSessionManager target) {
      this.kind = 2;
      this.target = target;
   }

   public DispatchHandler(Map target) {
      this.kind = 19;
      this.target = target;
   }

   public DispatchHandler(kotlin.jvm.functions.Function1 target) {
      this.kind = 22;
      this.target = target;
   }

   public DispatchHandler(ContentMetadata target) {
      this.kind = 25;
      this.target = target;
   }

   public DispatchHandler(ValueHolder target) {
      this.kind = 17;
      this.target = target;
   }

   public DispatchHandler(SportItem.SportItemWithCover target) {
      this.kind = 21;
      this.target = target;
   }

   public DispatchHandler(SimpleQosMonitoringReporter target) {
      this.kind = 18;
      this.target = target;
   }

   public DispatchHandler(BaseSportUpdater target) {
      this.kind = 20;
      this.target = target;
   }

   public DispatchHandler(BaseFilmPaymentMethodsViewModel target) {
      this.kind = 23;
      this.target = target;
   }

   public DispatchHandler(BaseFilmPlayerActivityViewModel target) {
      this.kind = 24;
      this.target = target;
   }

   public DispatchHandler(BasePassportAuthViewModel target) {
      this.kind = 26;
      this.target = target;
   }

   public DispatchHandler(BaseSelectDiscountViewModel target) {
      this.kind = 27;
      this.target = target;
   }

   public DispatchHandler(BaseSelectionWindowViewModel target) {
      this.kind = 28;
      this.target = target;
   }

   public DispatchHandler(BaseSportCollectionsViewModel target) {
      this.kind = 29;
      this.target = target;
   }

   public DispatchHandler(DivDataHolder target) {
      this.kind = 5;
      this.target = target;
   }
}
