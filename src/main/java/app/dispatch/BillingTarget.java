/*
 * Packs many unrelated callbacks into one class. Each constructor stores its argument in target
 * along with a fixed kind tag from 0 to 29, and every method casts target back to the type it
 * expects. Methods that serve several targets switch on kind and let the default branch take the
 * last remaining kind. A BillingTarget therefore only works through the methods that match the
 * constructor that built it. Most branches forward their argument into the target, while save and
 * the payment branch of accept hold the real logic.
 */
package app.dispatch;

import android.content.Context;
import android.util.Log;

import app.android.res.PeriodicRefresher;
import app.components.ComponentProvider;
import app.components.LazyComponent;
import app.content.model.ContentMetadata;
import app.core2.EventStore;
import app.crash.NativeComponent;
import app.crash.NativeComponentProxy;
import app.di2.ViewUtilsKt;
import app.functions.Function0;
import app.functions.Function1;
import app.functions2.PurchaseState;
import app.functions2.PurchaseViewModel;
import app.logging.Logger;
import app.optional.OptionalValue;
import app.playback.listeners.PlayableKindVisitor;
import app.queue.QueueSnapshot;
import app.reactive.CombinerListener;
import app.reactive.FocusSearchListener;
import app.reporting.EventReporter;
import app.schedulers.RxSchedulers;
import app.state2.StateLiveDataHelper;
import app.streams.RxEmitter;
import app.streams.RxStream;
import app.sync.WorkScheduler;
import app.tasks.ResultSink;
import app.tasks.TaskResult;
import app.timing.ClockMapper;
import app.timing.ClockSegment;
import app.timing.ClockState;
import app.tracking.QueueTracker;
import app.tracking.TrackerHost;
import app.values.NoValue;
import app.visitor.Visitable;

import com.yandex.alicekit.core.widget.TabView;
import com.yandex.alicekit.core.widget.YandexCoreIndicatorTabLayout;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.music.sdk.authorizer.data.User;
import com.yandex.music.sdk.queues.QueuesFacade;
import com.yandex.music.shared.unified.playback.domain.UnifiedJobsTracker;
import com.yandex.music.shared.unified.playback.domain.UnifiedPlaybackSupplier;
import com.yandex.music.shared.unified.playback.domain.UnifiedPlaybackSupplier$save$1;
import com.yandex.music.shared.unified.playback.domain.UnifiedPlaybackSupplier$save$3;
import com.yandex.passport.account.B;
import com.yandex.passport.auth.flow.u_2;
import com.yandex.passport.a.u.authresult.q_2;
import com.yandex.passport.accounts.list.G;
import com.yandex.passport.internal.ui.SocialBindActivity;

import io.grpc.internal.q0_2;

import purchase.MetricaIdsCallback;
import purchase.MetricaIdentifiersProvider;

import kotlin.Pair;

import retrofit2.HttpException;

import ru.syreno.billing.api.OrderStatus;
import ru.syreno.billing.api.PurchaseData;
import ru.syreno.billing.model.google.StoreOrder;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata;
import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.domain.model.ChannelInfo;
import ru.syreno.domain.model.FilmReferrer;
import ru.syreno.domain.model.PaymentSession;
import ru.syreno.domain.model.playerdata.ChannelPlayerData;
import ru.syreno.domain.sport.BaseSportUpdater;
import ru.syreno.domain.stat.PurchaseStat;
import ru.syreno.domain.tv.viewmodel.TvPlayerViewModel;
import ru.syreno.domain.viewmodel.ActivateSubscriptionGiftViewModel;
import ru.syreno.domain.viewmodel.BaseChannelPlayerActivityViewModel;
import ru.syreno.domain.viewmodel.BaseExecFilmPaymentViewModel;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;
import ru.syreno.domain.viewmodel.BaseHdEpisodesViewModel;
import ru.syreno.domain.viewmodel.BaseLicensedContentPlayerActivityViewModel;

import user.UserSubscription;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class BillingTarget
  implements WorkScheduler.Task, ClockMapper.TimeConverter, com.google.android.exoplayer2.source.m_2.a_2,
      LazyComponent.ReadyHandler, com.google.android.gms.tasks.a_2, TabView.b_2,
      com.yandex.alicekit.core.views.c_2.a_2, com.yandex.div.core.view.tabs.a_2.g_2, com.yandex.passport.a.n.n_2,
      u_2.a_2, com.yandex.passport.a.n.a_2, com.android.billingclient.api.c_2, QueueTracker.Listener,
      CombinerListener, io.reactivex.a_2, FocusSearchListener
{
  /**
   * Set once by the constructor; methods switch on it to pick which cast and call to make, so it
   * must match target's real type.
   */
  public final int kind;
  /**
   * The wrapped object, held as Object; each method's cast is what recovers its type.
   */
  public final Object target;
  
  /**
   * Kind 0: execute() runs this store's cleanUp, which is how SendTask uses it.
   */
  public BillingTarget(EventStore target)
  {
    this.kind = 0;
    this.target = target;
  }
  
  /**
   * Kind 1: backs convert().
   */
  public BillingTarget(ClockSegment target)
  {
    this.kind = 1;
    this.target = target;
  }
  
  public BillingTarget(ClockState target)
  {
    this.kind = 2;
    this.target = target;
  }
  
  /**
   * Kind 3: onReady fills this proxy's component.
   */
  public BillingTarget(NativeComponentProxy target)
  {
    this.kind = 3;
    this.target = target;
  }
  
  /**
   * Kind 4: d() copies task results into this sink.
   */
  public BillingTarget(ResultSink target)
  {
    this.kind = 4;
    this.target = target;
  }
  
  public BillingTarget(YandexCoreIndicatorTabLayout target)
  {
    this.kind = 5;
    this.target = target;
  }
  
  public BillingTarget(com.yandex.div.core.view.tabs.a_2 target)
  {
    this.kind = 6;
    this.target = target;
  }
  
  /**
   * Kind 7: c() hands this list back as it is.
   */
  public BillingTarget(List target)
  {
    this.kind = 7;
    this.target = target;
  }
  
  /**
   * Kind 8: the facade that save reads its user, playable, snapshot and supplier from.
   */
  public BillingTarget(QueuesFacade target)
  {
    this.kind = 8;
    this.target = target;
  }
  
  public BillingTarget(B target)
  {
    this.kind = 9;
    this.target = target;
  }
  
  public BillingTarget(G target)
  {
    this.kind = 10;
    this.target = target;
  }
  
  public BillingTarget(com.yandex.passport.a.u.l.a.d_2 target)
  {
    this.kind = 11;
    this.target = target;
  }
  
  public BillingTarget(com.yandex.passport.a.u.l.a.g_2 target)
  {
    this.kind = 12;
    this.target = target;
  }
  
  public BillingTarget(com.yandex.passport.a.u.l.a.k_2 target)
  {
    this.kind = 13;
    this.target = target;
  }
  
  public BillingTarget(com.yandex.passport.a.u.l.a.l_2 target)
  {
    this.kind = 14;
    this.target = target;
  }
  
  public BillingTarget(SocialBindActivity target)
  {
    this.kind = 15;
    this.target = target;
  }
  
  /**
   * Kind 16: b() invokes this function with the billing result.
   */
  public BillingTarget(Function1 target)
  {
    this.kind = 16;
    this.target = target;
  }
  
  public BillingTarget(TrackerHost target)
  {
    this.kind = 17;
    this.target = target;
  }
  
  /**
   * Kind 18: accept posts a successful order state to this view model.
   */
  public BillingTarget(PurchaseViewModel target)
  {
    this.kind = 18;
    this.target = target;
  }
  
  public BillingTarget(MetricaIdentifiersProvider target)
  {
    this.kind = 19;
    this.target = target;
  }
  
  /**
   * Kind 20: accept writes the device id into this map.
   */
  public BillingTarget(Map target)
  {
    this.kind = 20;
    this.target = target;
  }
  
  public BillingTarget(BaseSportUpdater target)
  {
    this.kind = 21;
    this.target = target;
  }
  
  public BillingTarget(TvPlayerViewModel target)
  {
    this.kind = 22;
    this.target = target;
  }
  
  public BillingTarget(PeriodicRefresher target)
  {
    this.kind = 23;
    this.target = target;
  }
  
  public BillingTarget(ActivateSubscriptionGiftViewModel target)
  {
    this.kind = 24;
    this.target = target;
  }
  
  public BillingTarget(BaseChannelPlayerActivityViewModel target)
  {
    this.kind = 25;
    this.target = target;
  }
  
  public BillingTarget(BaseExecFilmPaymentViewModel target)
  {
    this.kind = 26;
    this.target = target;
  }
  
  public BillingTarget(PaymentSession target)
  {
    this.kind = 27;
    this.target = target;
  }
  
  public BillingTarget(BaseHdContentCardViewModel target)
  {
    this.kind = 28;
    this.target = target;
  }
  
  public BillingTarget(BaseHdEpisodesViewModel target)
  {
    this.kind = 29;
    this.target = target;
  }
  
  @Override
  public long convert(long time)
  {
    // Kind 1 only; the result is entirely the segment's own conversion.
    return ((ClockSegment) this.target).convert(time);
  }
  
  @Override
  public Object a_7(Object paramObject) throws Exception
  {
    // Kind 9 delegates to q_2.a; every other kind falls to the default, which casts target to g_2,
    // so only kind 12 gets there without a cast failure. The argument must be a Context in both
    // branches.
    switch (this.kind)
    {
    case 9: 
      return q_2.a((B) this.target, (Context) paramObject);
    default: 
      return com.yandex.passport.a.u.l.a.g_2.n((com.yandex.passport.a.u.l.a.g_2) this.target, (Context) paramObject);
    }
  }
  
  @Override
  public void a(com.yandex.passport.a.c_2 snapshot, List paramList, B properties)
  {
    // Kind 10 only; the arguments pass unchanged to the static G.n, with the target first.
    G.n((G) this.target, snapshot, paramList, properties);
  }
  
  @Override
  public void a(Object paramObject)
  {
    // Kinds 11, 13 and 14 call the target's own a(), and the default assumes kind 15 and routes
    // through the static SocialBindActivity.m. For 11, 14 and 15 the argument must be a Throwable;
    // for 13 it must be an account G.
    switch (this.kind)
    {
    case 11: 
      ((com.yandex.passport.a.u.l.a.d_2) this.target).a((Throwable) paramObject);
      return;
    case 13: 
      ((com.yandex.passport.a.u.l.a.k_2) this.target).a((com.yandex.passport.account.G) paramObject);
      return;
    case 14: 
      ((com.yandex.passport.a.u.l.a.l_2) this.target).a((Throwable) paramObject);
      return;
    default: 
      SocialBindActivity.m((SocialBindActivity) this.target, (Throwable) paramObject);
      return;
    }
  }
  
  @Override
  public void accept(Object paramObject)
  {
    // The argument's type depends on kind: purchase data for 18, a String for 20 and 24, a
    // Throwable for 21 and 22, order metadata for 26 and 27, and content metadata for the default
    // kind 29. Kind 23 ignores it.
    switch (this.kind)
    {
    case 18: 
      {
        PurchaseViewModel viewModel = (PurchaseViewModel) this.target;
        PurchaseData data = (PurchaseData) paramObject;
        // The order is always marked SUCCESS here, taking only orderId from the purchase data.
        viewModel.state.postValue(new PurchaseState.Success(new StoreOrder(data.orderId, OrderStatus.SUCCESS)));
        return;
      }
    case 20: 
      {
        Map params = (Map) this.target;
        String deviceId = (String) paramObject;
        // As with any Map.put, an existing deviceId entry is overwritten.
        params.put("deviceId", deviceId);
        return;
      }
    case 21: 
      {
        BaseSportUpdater updater = (BaseSportUpdater) this.target;
        Throwable error = (Throwable) paramObject;
        // Client errors stop the updater, anything else retries after a delay
        if (error instanceof HttpException && BaseSportUpdater.clientErrorRange.contains(((HttpException) error).code())) {
          updater.stop();
        } else {
          // Errors that are not HttpException, such as connection failures, also land here and are
          // retried.
          updater.subscribe(RxStream.timer(5L, TimeUnit.SECONDS, RxSchedulers.background));
        }
        return;
      }
    case 22: 
      {
        TvPlayerViewModel viewModel = (TvPlayerViewModel) this.target;
        Throwable error = (Throwable) paramObject;
        // The error is only reported; no view-model state changes.
        viewModel.analytics.trackErrorRaised(error);
        return;
      }
    case 23: 
      {
        PeriodicRefresher refresher = (PeriodicRefresher) this.target;
        Function0<NoValue> onUpdate = refresher.onUpdate;
        // With no listener set, the update is dropped without effect.
        if (onUpdate != null) {
          onUpdate.invoke();
        }
        return;
      }
    case 24: 
      {
        ActivateSubscriptionGiftViewModel viewModel = (ActivateSubscriptionGiftViewModel) this.target;
        // Replaces any earlier promocode; nothing is checked here.
        viewModel.promocode = (String) paramObject;
        return;
      }
    case 26: 
      {
        BaseExecFilmPaymentViewModel viewModel = (BaseExecFilmPaymentViewModel) this.target;
        FilmPurchaseOrderMetadata metadata = (FilmPurchaseOrderMetadata) paramObject;
        // The result is posted before the analytics event is built, so a failure while collecting
        // stat params comes after the result is already out.
        StateLiveDataHelper.postContent(viewModel.resultLiveData, metadata);
        PurchaseStat purchaseStat = viewModel.filmPaymentStat;
        String purchaseId = metadata.getPurchaseId();
        String filmId = viewModel.filmInfo.getFilmId();
        FilmPurchaseOption purchaseOption = viewModel.purchaseOption;
        PriceDetails actualPriceDetails = viewModel.priceState.actualPriceDetails;
        FilmReferrer filmReferrer = viewModel.filmReferrer;
        EventReporter reporter = purchaseStat.reporter;
        // Event params are gathered in items. The purchase_id and film_actual_price pairs are
        // added straight to its b list, while the filmParams and referrerParams results go through
        // items.a.
        q0_2 items = new q0_2(4);
        Pair purchasePair = new Pair<>("purchase_id", purchaseId);
        ((ArrayList) items.b).add(purchasePair);
        items.a(purchaseStat.filmParams(filmId, purchaseOption));
        BigDecimal actualPrice = actualPriceDetails.getPrice();
        Pair pricePair = new Pair<>("film_actual_price", actualPrice);
        ((ArrayList) items.b).add(pricePair);
        items.a(purchaseStat.referrerParams(filmReferrer));
        // items.d() sizes the array that b's contents are copied into, and the pairs are sent as
        // the P:PayComplete event.
        Pair[] pairs = new Pair[items.d()];
        reporter.reportEventWithPairs("P:PayComplete", items.b.toArray(pairs));
        return;
      }
    case 27: 
      {
        PaymentSession session = (PaymentSession) this.target;
        // Keeps the latest order metadata on the session, replacing any earlier one.
        session.purchaseOrder = (FilmPurchaseOrderMetadata) paramObject;
        return;
      }
    default: 
      {
        BaseHdEpisodesViewModel viewModel = (BaseHdEpisodesViewModel) this.target;
        ContentMetadata metadata = (ContentMetadata) paramObject;
        String coverUrl = metadata.getCoverUrl();
        // Only a non-null cover URL is passed on; otherwise nothing happens.
        if (coverUrl != null) {
          viewModel.onEpisodeIdRestored(coverUrl);
        }
        return;
      }
    }
  }
  
  @Override
  public Object apply(Object paramObject1, Object paramObject2)
  {
    // Kind 25 turns channel data plus metadata into a ChannelInfo; the default serves kind 28.
    switch (this.kind)
    {
    case 25: 
      {
        BaseLicensedContentPlayerActivityViewModel viewModel = (BaseChannelPlayerActivityViewModel) this.target;
        ChannelPlayerData channelPlayerData = (ChannelPlayerData) paramObject1;
        ContentMetadata metadata = (ContentMetadata) paramObject2;
        // Tracking runs before the ChannelInfo is built, using fromBlock and filmId from the
        // channel data and title and subtitle from the metadata; the last argument is always null.
        viewModel.analytics.trackChannel(channelPlayerData.fromBlock, channelPlayerData.filmId, metadata.getTitle(), metadata.getSubtitle(), null);
        return new ChannelInfo(channelPlayerData.filmId, metadata.getTitle(), metadata.getSubtitle(), metadata.getLogoUrl());
      }
    default: 
      {
        BaseHdContentCardViewModel viewModel = (BaseHdContentCardViewModel) this.target;
        OptionalValue userSubprofileOptional = (OptionalValue) paramObject1;
        UserSubscription userSubscriptionOptional = (UserSubscription) paramObject2;
        // The unwrapped subprofile goes to the view model, and the same optional is returned
        // unchanged, so the caller gets the subprofile wrapper rather than the subscription.
        viewModel.onSubprofileLoaded((UserSubprofile) userSubprofileOptional.value, userSubscriptionOptional);
        return userSubprofileOptional;
      }
    }
  }
  
  @Override
  public void b(com.android.billingclient.api.h_2 billingResult)
  {
    ((Function1) this.target).invoke(billingResult);
  }
  
  @Override
  public List c()
  {
    // Kind 7: returns the wrapped list object itself.
    return (List) this.target;
  }
  
  @Override
  public Object d(TaskResult result)
  {
    ResultSink sink = (ResultSink) this.target;
    // Success carries the value over, while a failure must carry an exception; requireNonNull
    // throws NullPointerException for a failed result that has none.
    if (result.isSuccessful()) {
      sink.setResult(result.getResult());
    } else {
      Exception exception = result.getException();
      Objects.requireNonNull(exception);
      sink.setException(exception);
    }
    return null;
  }
  
  /**
   * Kind 8 only. Tries to save the current playback queue through the facade's supplier and
   * returns true only when a save job was submitted. Each failed guard logs its reason and returns
   * false; in order, they need a user with flag d set, a playable the visitor answers true for, a
   * snapshot, and a supplier. Example: all guards pass and supplier.c is true, but supplier.d
   * already equals snapshot S and interactive is false, so this logs the same-queue message and
   * returns false.
   */
  public boolean save(String trigger, boolean interactive)
  {
    QueuesFacade facade = (QueuesFacade) this.target;
    User user = facade.b.c();
    boolean saved = true;
    // Stays false for every rejection before a supplier is found; only after that is it taken from
    // saved.
    boolean result = false;
    if (user == null || !user.d) {
      Logger.root.warn(android.support.v4.media.e_2.a("[681] save(trigger=", trigger,
          ") rejected: user with subscription required"));
    } else {
      Visitable playable = facade.c.G();
      Boolean supported;
      // A null playable, a null visitor result and false all collapse to null, which the next
      // check rejects.
      if (playable == null || (supported = playable.accept(PlayableKindVisitor.INSTANCE)) == null || !supported) {
        supported = null;
      }
      if (supported == null) {
        Logger.root.warn(android.support.v4.media.e_2.a("[681] save(trigger=", trigger, ") rejected: wrong playable"));
      } else {
        QueueSnapshot snapshot = facade.o.a();
        if (snapshot == null) {
          Logger.root.warn(android.support.v4.media.e_2.a("[681] save(trigger=", trigger, ") rejected: no snapshot"));
        } else {
          UnifiedPlaybackSupplier supplier = facade.i;
          if (supplier == null) {
            androidx.core.view.b_2.a(android.support.v4.media.e_2.a("[681] save(trigger=", trigger,
                ") rejected: no supplier"), null, 2);
          } else {
            // facade.l is consumed on the first save that gets this far, whether or not it
            // matches.
            String queueRemoteId = facade.l;
            if (queueRemoteId != null) {
              facade.l = null;
              // A pending remote id that matches the snapshot makes the save non-interactive
              Boolean keepInteractive = null;
              if (!Objects.equals(snapshot.descriptor.getIds().getRemoteId(), queueRemoteId)) {
                keepInteractive = interactive;
              }
              // Example: with pending id r1 and snapshot remote id r1, keepInteractive stays null
              // and interactive becomes false; with snapshot id r2, the caller's value is kept.
              if (keepInteractive == null) {
                interactive = false;
              } else {
                interactive = keepInteractive;
              }
            }
            Logger.Sink log = Logger.root;
            log.debug("[681] save(trigger=" + trigger + ", interactive=" + interactive + ")");
            // When supplier.c is false, a failure is reported and false is returned with no job
            // started.
            if (!supplier.c) {
              ViewUtilsKt.reportFailure(UnifiedPlaybackSupplier$save$1.b);
              saved = false;
            } else if (!Objects.equals(supplier.d, snapshot) || interactive) {
              // supplier.d is updated before the job is submitted, so a second identical
              // non-interactive call made meanwhile takes the skip branch.
              supplier.d = snapshot;
              UnifiedJobsTracker jobsTracker = supplier.b;
              com.yandex.music.shared.unified.playback.domain.a_2 job = supplier.a.b(snapshot, interactive);
              UnifiedPlaybackSupplier$save$3 onComplete = new UnifiedPlaybackSupplier$save$3(supplier);
              jobsTracker.a(job, jobsTracker.c, onComplete);
            } else {
              log.info("[679] the same queue is currently saving: " + snapshot.descriptor.getIds().getGlobalId());
              saved = false;
            }
            result = saved;
          }
        }
      }
    }
    return result;
  }
  
  @Override
  public void h(RxEmitter emitter)
  {
    MetricaIdentifiersProvider provider = (MetricaIdentifiersProvider) this.target;
    // Kind 19: identifiers are requested from YandexMetricaInternal with the provider's context.
    // Results reach the stream through the callback that wraps the emitter, not through this
    // method's return.
    YandexMetricaInternal.requestStartupIdentifiers(provider.context, new MetricaIdsCallback(emitter));
  }
  
  @Override
  public void onReady(ComponentProvider provider)
  {
    NativeComponentProxy proxy = (NativeComponentProxy) this.target;
    // Level 3 is Log.DEBUG, so the message prints only when debug logging is enabled for that tag.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
    }
    // Kind 3: provider.get() is cast, so it must yield a NativeComponent, which is stored in the
    // proxy's component holder.
    proxy.component.set((NativeComponent) provider.get());
  }
  
  @Override
  public Object execute()
  {
    // Kind 0: whatever cleanUp returns goes back to the caller as the task result.
    return ((EventStore) this.target).cleanUp();
  }
}
