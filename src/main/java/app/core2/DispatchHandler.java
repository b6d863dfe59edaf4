package app.core2;

import android.content.Context;
import android.content.IntentSender;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.Status;
import com.google.firebase.crashlytics.internal.common.a0_2;
import com.google.firebase.crashlytics.internal.common.k0_2;
import com.yandex.alicekit.core.widget.TabView;
import com.yandex.alicekit.core.widget.YandexCoreIndicatorTabLayout;
import com.yandex.mobile.ads.impl.gm_2;
import com.yandex.mobile.ads.impl.ua_2;
import com.yandex.passport.account.G;
import com.yandex.passport.internal.widget.ConfirmationCodeInput;

import app.android.res.Tuple4;
import app.android.res.Tuple6;
import app.callbacks2.AccountsState;
import app.content.model.ContentMetadata;
import app.disposable.Disposable;
import app.disposable.NoOpsKt;
import app.div.DivDataHolder;
import app.monitoring.qos.Uploader;
import app.state2.StateLiveDataHelper;
import app.util.WatchSource;
import app.util.Watcher;
import disposable.ActionDisposable;
import qos.QosEvent;
import subscription.ValueHolder;
import user.UserProfile2;
import user.UserSubscription;
import work.Operation;

import java.io.File;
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

/**
 * One object standing in for many small callbacks. Each constructor fixes kind from the target's
 * static type, and every method casts target to the type its kind expects, so a method called on
 * an instance of another kind fails with ClassCastException.
 */
public final class DispatchHandler implements com.google.android.exoplayer2.upstream.cache.d_2.a_2, Operation, com.google.android.gms.tasks.a_2, TabView.a_2, com.yandex.alicekit.core.views.c_2.b_2, ua_2.d_2, com.yandex.passport.a.s.c_2.a_2, com.yandex.passport.a.n.a_2, com.yandex.passport.a.n.n_2, Watcher.Callback, io.reactivex.functions.Consumer, io.reactivex.functions.Function3 {
   // Selects which captured callback this instance stands for.
   public final int kind;
   /**
    * The captured receiver; its runtime type must match the kind chosen by the constructor.
    */
   public final Object target;

   @Override
   public void a(long contentLength, long bytesCached, long newBytesCached) {
      com.google.android.exoplayer2.offline.b_2.a_2 progressListener = ((com.google.android.exoplayer2.offline.d_2)this.target).e;
      // The listener is optional; when it is null, progress is dropped.
      if (progressListener != null) {
         // A length of -1 (unknown) or 0 reports -1 rather than Infinity or NaN. With
         // contentLength 200 and bytesCached 50, percent is 50 * 100 / 200 = 25.0.
         float percent = contentLength != -1L && contentLength != 0L ? bytesCached * 100.0F / contentLength : -1.0F;
         ((com.google.android.exoplayer2.offline.a_2.e_2)progressListener).b(contentLength, bytesCached, percent);
      }
   }

   @Override
   public void a(Status status, int requestCode) throws IntentSender.SendIntentException {
      ComponentActivity activity = (FragmentActivity)this.target;
      // Nothing happens unless status.N1() is true; the activity's result arrives later tagged
      // with requestCode.
      if (status.N1()) {
         activity.startIntentSenderForResult(status.f.getIntentSender(), requestCode, null, 0, 0, 0, null);
      }
   }

   @Override
   public void a(Object value) {
      // Kinds 9, 10, 13 and 14 have their own branches; any other kind, including 15, falls to
      // ConfirmationCodeInput. The value must be a String, G or Editable to match the branch.
      switch (this.kind) {
         case 9:
            com.yandex.passport.a.u.h_2.g((com.yandex.passport.a.u.h_2)this.target, (String)value);
            break;
         case 10:
            ((com.yandex.passport.a.u.l.a.d_2)this.target).a((G)value);
            break;
         case 13:
            ((com.yandex.passport.a.u.l.a.l_2)this.target).a((G)value);
            break;
         case 14:
            com.yandex.passport.a.u.l.b.l_2.f((com.yandex.passport.a.u.l.b.l_2)this.target, (Editable)value);
            break;
         default:
            ConfirmationCodeInput.a((ConfirmationCodeInput)this.target, (Editable)value);
      }
   }

   @Override
   public void accept(Object value) throws IOException, InvalidPurchaseStatusException {
      // Kinds 17 to 28, except 21 and 25, have branches; kind 29 and any unlisted kind go to
      // processCollections.
      switch (this.kind) {
         case 17:
            ValueHolder subprofileRepository = (ValueHolder)this.target;
            UserProfile2 profile = (UserProfile2)value;
            nl.g_2.f(subprofileRepository, "$activeUserSubprofileRepository");
            // The timestamp is cleared only when the profile has no active subprofile; otherwise
            // it stays as it was.
            if (profile.getActiveSubprofile() == null) {
               subprofileRepository.setTimestamp((Object)null);
            }
            break;
         case 18:
            SimpleQosMonitoringReporter reporter = (SimpleQosMonitoringReporter)this.target;
            Map qosParams = (Map)value;
            nl.g_2.f(reporter, "this$0");
            Uploader uploader = reporter.qosReporter;
            nl.g_2.e(qosParams, "it");
            uploader.send(new QosEvent(0L, qosParams, 1));
            break;
         case 19:
            Map params = (Map)this.target;
            UserSubscription subscription = (UserSubscription)value;
            nl.g_2.f(params, "$params");
            // Writes into the shared map and replaces any earlier subscriptionName.
            params.put("subscriptionName", subscription.getSubscription());
            break;
         case 20:
            BaseSportUpdater updater = (BaseSportUpdater)this.target;
            sl.g_2 errorRange = BaseSportUpdater.clientErrorRange;
            nl.g_2.f(updater, "this$0");
            // The emitted value is ignored; every emission schedules the next update.
            updater.scheduleNext();
            break;
         case 22:
            ml.l_2 onError = (ml.l_2)this.target;
            Throwable throwable = (Throwable)value;
            nl.g_2.f(onError, "$onError");
            Throwable reported = throwable;
            // AuthRequiredException is swallowed and never reaches onError. A null throwable is
            // also not forwarded.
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
            nl.g_2.f(paymentMethodsViewModel, "this$0");
            nl.g_2.e(purchaseOrder, "purchaseOrder");
            paymentMethodsViewModel.checkPurchaseStatus(purchaseOrder);
            break;
         case 24:
            BaseFilmPlayerActivityViewModel playerViewModel = (BaseFilmPlayerActivityViewModel)this.target;
            Pair pair = (Pair)value;
            nl.g_2.f(playerViewModel, "this$0");
            // Replaces the stored pair outright.
            playerViewModel.playbackPair = pair;
            break;
         case 26:
            BasePassportAuthViewModel authViewModel = (BasePassportAuthViewModel)this.target;
            List accounts = (List)value;
            nl.g_2.f(authViewModel, "this$0");
            MutableLiveData authState = authViewModel.authStateLiveData;
            nl.g_2.e(accounts, "it");
            // The raw account list is wrapped in AccountsState.Accounts before it is posted.
            StateLiveDataHelper.postContent(authState, new AccountsState.Accounts(accounts));
            break;
         case 27:
            BaseSelectDiscountViewModel discountViewModel = (BaseSelectDiscountViewModel)this.target;
            app.error.ValueHolder discountOptional = (app.error.ValueHolder)value;
            nl.g_2.f(discountViewModel, "this$0");
            // Goes on to payment only when no discount value is present; when a discount exists,
            // nothing happens here.
            if (discountOptional.value == null) {
               discountViewModel.paymentFlowNavigator.navigateToPayment(discountViewModel.filmPurchaseOption, discountViewModel.filmId, discountViewModel.seasonEpisode, discountViewModel.filmReferrer, discountViewModel.purchaseExtra, discountViewModel.purchaseSource, true);
            }
            break;
         case 28:
            ((BaseSelectionWindowViewModel)this.target).onLoadError((Throwable)value);
            break;
         default:
            ((BaseSportCollectionsViewModel)this.target).processCollections(value);
      }
   }

   @Override
   public Object a_7(Object value) {
      // Kind 11 goes to f_2; any other kind, meaning 12, goes to i_2.
      switch (this.kind) {
         case 11:
            return com.yandex.passport.a.u.l.a.f_2.o((com.yandex.passport.a.u.l.a.f_2)this.target, (Context)value);
         default:
            return com.yandex.passport.a.u.l.a.i_2.n((com.yandex.passport.a.u.l.a.i_2)this.target, (Context)value);
      }
   }

   @Override
   public Object apply(Object first, Object second, Object third) {
      // Kind 21 builds a Tuple4; any other kind, meaning 25, builds a Tuple6. Unwrapped optional
      // values may be null.
      switch (this.kind) {
         case 21:
            SportItem.SportItemWithCover sportItem = (SportItem.SportItemWithCover)this.target;
            app.error.ValueHolder coverOptional = (app.error.ValueHolder)first;
            app.error.ValueHolder team0LogoOptional = (app.error.ValueHolder)second;
            app.error.ValueHolder team1LogoOptional = (app.error.ValueHolder)third;
            nl.g_2.f(sportItem, "$this_toPromoDataLoader");
            nl.g_2.f(coverOptional, "coverOptional");
            nl.g_2.f(team0LogoOptional, "team0LogoOptional");
            nl.g_2.f(team1LogoOptional, "team1LogoOptional");
            return new Tuple4<>(sportItem, coverOptional.value, team0LogoOptional.value, team1LogoOptional.value);
         default:
            ContentMetadata metadata = (ContentMetadata)this.target;
            app.error.ValueHolder logoOptional = (app.error.ValueHolder)first;
            app.error.ValueHolder coverThumbnailOptional = (app.error.ValueHolder)second;
            Triple triple = (Triple)third;
            Set<String> similarFilmsTitle = BaseHdContentCardViewModel.SIMILAR_FILMS_TITLE;
            nl.g_2.f(metadata, "$metadata");
            nl.g_2.f(logoOptional, "logoOptional");
            nl.g_2.f(coverThumbnailOptional, "coverThumbnailOptional");
            // The Triple is unpacked in the order seasons, episodeToPlay, streams, and they keep
            // that order in the Tuple6.
            nl.g_2.f(triple, "$dstr$seasons$episodeToPlay$streams");
            List seasons = (List)triple.a();
            SeasonEpisodeModel episodeToPlay = (SeasonEpisodeModel)triple.b();
            List streams = (List)triple.c();
            return new Tuple6<>(metadata, logoOptional.value, coverThumbnailOptional.value, seasons, episodeToPlay, streams);
      }
   }

   @Override
   public long a(long value) {
      return ((gm_2)this.target).a(value);
   }

   @Override
   public int c() {
      return YandexCoreIndicatorTabLayout.f((YandexCoreIndicatorTabLayout)this.target);
   }

   @Override
   public Object d(t4.e_2 task) {
      k0_2 reportingCoordinator = (k0_2)this.target;
      // Throws NullPointerException before the task is read if no coordinator was captured.
      Objects.requireNonNull(reportingCoordinator);
      boolean successful = task.m();
      boolean result = false;
      // Returns true only when the task succeeded; a failure logs a warning with the task's
      // exception and returns false.
      if (successful) {
         a0_2 report = (a0_2)task.j();
         String message = new StringBuilder().append("Crashlytics report successfully enqueued to DataTransport: ").append(report.b()).toString();
         // Level 3 is Log.DEBUG. The message is built even when debug logging is off.
         if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
         }

         l5.d_2 fileStore = reportingCoordinator.b;
         String sessionId = report.b();
         l5.b_2 sessionFilter = new l5.b_2(sessionId);
         // Collects every file matching this report's session id from three store directories and
         // deletes them. The result of each delete is not checked.
         for (File file : (ArrayList<File>)(ArrayList)l5.d_2.a(l5.d_2.e(fileStore.c, sessionFilter), l5.d_2.e(fileStore.e, sessionFilter), l5.d_2.e(fileStore.d, sessionFilter))) {
            file.delete();
         }
         result = true;
      } else {
         Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.i());
      }

      return result;
   }

   @Override
   public com.google.android.exoplayer2.drm.c_2 e(com.google.android.exoplayer2.n_2 format) {
      // Every format gets the same captured object; the format argument is not consulted.
      return (com.google.android.exoplayer2.drm.c_2)this.target;
   }

   /**
    * With cached data for name, the callback runs at once on the calling thread and a no-op
    * disposable is returned. Otherwise the callback is queued until data arrives, and disposing
    * removes it through ActionDisposable.
    */
   public Disposable subscribe(String name, ml.l_2 callback) {
      DivDataHolder holder = (DivDataHolder)this.target;
      nl.g_2.f(holder, "this$0");
      com.yandex.div.data.a_2 data = holder.divDataCache.get(name);
      Disposable disposable;
      if (data == null) {
         Map pending = holder.pendingCallbacks;
         Object callbacks = pending.get(name);
         // The first waiter for a name creates the list and later ones append to it. Subscribing
         // the same callback twice queues it twice.
         if (callbacks == null) {
            callbacks = new ArrayList<>();
            pending.put(name, callbacks);
         }

         List callbackList = (List)callbacks;
         callbackList.add(callback);
         disposable = new ActionDisposable(callbackList, callback);
      } else {
         callback.invoke(data);
         int none = Disposable.NONE;
         disposable = NoOpsKt::doNothing;
      }

      return disposable;
   }

   /**
    * Only opens the transaction; the caller must finish it with endTransaction on the same
    * database.
    */
   public Object beginTransaction2() {
      ((SQLiteDatabase)this.target).beginTransaction();
      return null;
   }

   /**
    * Kinds 0 through 8 and 16 have no switch branch; their single-purpose methods use target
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

   public DispatchHandler(com.google.android.exoplayer2.drm.c_2 target) {
      this.kind = 2;
      this.target = target;
   }

   public DispatchHandler(com.google.android.exoplayer2.offline.d_2 target) {
      this.kind = 1;
      this.target = target;
   }

   public DispatchHandler(k0_2 target) {
      this.kind = 3;
      this.target = target;
   }

   public DispatchHandler(YandexCoreIndicatorTabLayout target) {
      this.kind = 4;
      this.target = target;
   }

   public DispatchHandler(com.yandex.div.core.view.tabs.a_2 target) {
      this.kind = 6;
      this.target = target;
   }

   public DispatchHandler(gm_2 target) {
      this.kind = 7;
      this.target = target;
   }

   public DispatchHandler(com.yandex.passport.a.u.h_2 target) {
      this.kind = 9;
      this.target = target;
   }

   public DispatchHandler(com.yandex.passport.a.u.l.a.d_2 target) {
      this.kind = 10;
      this.target = target;
   }

   public DispatchHandler(com.yandex.passport.a.u.l.a.f_2 target) {
      this.kind = 11;
      this.target = target;
   }

   public DispatchHandler(com.yandex.passport.a.u.l.a.i_2 target) {
      this.kind = 12;
      this.target = target;
   }

   public DispatchHandler(com.yandex.passport.a.u.l.a.l_2 target) {
      this.kind = 13;
      this.target = target;
   }

   public DispatchHandler(com.yandex.passport.a.u.l.b.l_2 target) {
      this.kind = 14;
      this.target = target;
   }

   public DispatchHandler(ConfirmationCodeInput target) {
      this.kind = 15;
      this.target = target;
   }

   /**
    * Any Map target gets kind 19, whatever it holds.
    */
   public DispatchHandler(Map target) {
      this.kind = 19;
      this.target = target;
   }

   public DispatchHandler(ml.l_2 target) {
      this.kind = 22;
      this.target = target;
   }

   public DispatchHandler(WatchSource target) {
      this.kind = 16;
      this.target = target;
   }

   public DispatchHandler(ContentMetadata target) {
      this.kind = 25;
      this.target = target;
   }

   /**
    * This is subscription.ValueHolder, not app.error.ValueHolder.
    */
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
