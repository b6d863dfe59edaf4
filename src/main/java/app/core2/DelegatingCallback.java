package app.core2;

import android.content.Context;
import android.content.IntentSender;
import android.text.Editable;
import android.util.Log;
import android.view.Display;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.gms.common.api.Status;
import com.google.firebase.abt.AbtException;
import com.yandex.mobile.ads.impl.tj_2;
import com.yandex.passport.internal.ui.SocialApplicationBindActivity;

import analytics.AnalyticsConnector;
import app.analytics2.AnalyticsDeferredHandler;
import app.analytics2.AnalyticsEventListener;
import app.functions.Function1;
import app.functions.Function2;
import app.functions2.PurchaseViewModel;
import app.loaders.AppUpdateLoader;
import app.user.ProfileRepositoryImpl;
import breadcrumbhandlers.BreadcrumbHandler;
import breadcrumbs.AnalyticsEventLogger;
import breadcrumbs.BlockingEventLogger;
import breadcrumbs.BreadcrumbSource;
import captions.CaptionDecoder;
import common.OptionalValue;
import compare.Intrinsics;
import content.CacheEvent;
import data.cache.PairCache;
import decoder.DecoderBuffer;
import disposables.Disposables;
import downloads.DownloadTracker;
import events.ProfileChange;
import inject.Deferred;
import inject.Provider;
import lang.VoidResult;
import logging.Logger;
import notification2.PendingNotification;
import promo.PromoWrapper;
import reactive.Action2;
import reactive.CombinerListener;
import storage.ConfigFileStore;
import streams.EventSubject;
import tasks.Task;
import text.TextOutputBuffer;
import updates.HoldTimeStorage;
import video.FrameReleaseHelper;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;

import ru.syreno.billing.api.PurchaseData;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.data.model.updater.UpdateInfo;
import ru.syreno.domain.model.playerdata.ContentPlayerData;
import ru.syreno.domain.player.WatchNextProvider;
import ru.syreno.domain.sport.SportPromoUpdaterImpl;

/**
 * Each instance serves exactly one kind, fixed by its constructor, and each callback method casts
 * target to the type that kind stores. Calling a method that belongs to another kind fails with
 * ClassCastException.
 */
public final class DelegatingCallback implements com.google.android.exoplayer2.l_2.e_2, MediaCodecUtil.f_2, DownloadTracker.Listener, com.google.android.exoplayer2.source.rtsp.i_2.c_2, DecoderBuffer.Owner, FrameReleaseHelper.DisplayHelper.Listener, Deferred.Handler, com.google.android.gms.tasks.a_2, tj_2.a_2, com.yandex.passport.a.s.c_2.a_2, com.yandex.passport.a.n.a_2, com.yandex.passport.a.n.n_2, com.android.billingclient.api.j_2, CombinerListener, Action2 {
  // Selects which target type and callback this instance serves.
  public final int kind;
  public final Object target;

  public DelegatingCallback(com.google.android.exoplayer2.j_2 player)
  {
    this.kind = 1;
    this.target = player;
  }
  public DelegatingCallback(Format format) {
    this.kind = 2;
    this.target = format;
  }
  public DelegatingCallback(com.google.android.exoplayer2.offline.a_2 offline) {
    this.kind = 3;
    this.target = offline;
  }
  public DelegatingCallback(RtspMediaSource mediaSource) {
    this.kind = 4;
    this.target = mediaSource;
  }
  public DelegatingCallback(CaptionDecoder decoder) {
    this.kind = 5;
    this.target = decoder;
  }
  public DelegatingCallback(FrameReleaseHelper helper) {
    this.kind = 6;
    this.target = helper;
  }
  public DelegatingCallback(AnalyticsDeferredHandler analyticsDeferredHandler) {
    this.kind = 7;
    this.target = analyticsDeferredHandler;
  }
  public DelegatingCallback(com.google.firebase.remoteconfig.a_2 remoteConfig) {
    this.kind = 8;
    this.target = remoteConfig;
  }
  public DelegatingCallback(com.yandex.passport.internal.ui.domik.A.a_2 inputFragment) {
    this.kind = 11;
    this.target = inputFragment;
  }
  public DelegatingCallback(com.yandex.passport.a.u.i.d.a_2 inputFragment) {
    this.kind = 12;
    this.target = inputFragment;
  }
  public DelegatingCallback(Fragment fragment) {
    this.kind = 10;
    this.target = fragment;
  }
  public DelegatingCallback(com.yandex.passport.a.u.i.h.l_2 inputFragment) {
    this.kind = 13;
    this.target = inputFragment;
  }
  public DelegatingCallback(com.yandex.passport.a.u.l.a.c_2 loginMethod) {
    this.kind = 14;
    this.target = loginMethod;
  }
  public DelegatingCallback(com.yandex.passport.a.u.l.a.f_2 loginMethod) {
    this.kind = 15;
    this.target = loginMethod;
  }
  public DelegatingCallback(com.yandex.passport.a.u.l.a.h_2 loginMethod) {
    this.kind = 16;
    this.target = loginMethod;
  }
  public DelegatingCallback(com.yandex.passport.a.u.l.a.l_2 loginMethod) {
    this.kind = 17;
    this.target = loginMethod;
  }
  public DelegatingCallback(com.yandex.passport.a.u.l.b_2 socialMethod) {
    this.kind = 18;
    this.target = socialMethod;
  }
  public DelegatingCallback(SocialApplicationBindActivity socialApplicationBindActivity) {
    this.kind = 19;
    this.target = socialApplicationBindActivity;
  }
  public DelegatingCallback(Function2 function) {
    this.kind = 20;
    this.target = function;
  }
  public DelegatingCallback(PurchaseViewModel purchaseViewModel) {
    this.kind = 21;
    this.target = purchaseViewModel;
  }
  public DelegatingCallback(Future future) {
    this.kind = 22;
    this.target = future;
  }
  public DelegatingCallback(AppUpdateLoader appUpdateLoader) {
    this.kind = 23;
    this.target = appUpdateLoader;
  }
  public DelegatingCallback(PairCache pairCache) {
    this.kind = 24;
    this.target = pairCache;
  }
  public DelegatingCallback(PendingNotification pendingNotification) {
    this.kind = 25;
    this.target = pendingNotification;
  }
  public DelegatingCallback(WatchNextProvider watchNextProvider) {
    this.kind = 26;
    this.target = watchNextProvider;
  }
  public DelegatingCallback(EventSubject contentCacher) {
    this.kind = 27;
    this.target = contentCacher;
  }
  public DelegatingCallback(SportPromoUpdaterImpl sportPromoUpdaterImpl) {
    this.kind = 28;
    this.target = sportPromoUpdaterImpl;
  }
  public DelegatingCallback(ProfileRepositoryImpl profileRepositoryImpl) {
    this.kind = 29;
    this.target = profileRepositoryImpl;
  }

  @Override
  public void accept(final Object p0) {
    Long holdTime = null;
    // Kinds 21 and 23 to 28 are listed; every other kind falls to the default branch, which
    // expects a ProfileRepositoryImpl target.
    switch (this.kind) {
      case 21: {
        final PurchaseViewModel viewModel = (PurchaseViewModel) this.target;
        final PurchaseData data = (PurchaseData) p0;
        // Throws if the target is null; data is checked next, before it replaces purchaseData.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(data, "it");
        viewModel.purchaseData = data;
        return;
      }
      case 23: {
        final AppUpdateLoader loader = (AppUpdateLoader) this.target;
        final UpdateInfo info = (UpdateInfo) p0;
        Intrinsics.checkNotNullParameter(loader, "this$0");
        final HoldTimeStorage storage = loader.holdTimeStorage;
        final Long delay = info.getExpires();
        // The hold time is saved only when a delay is present and the action is HOLD; in every
        // other case save receives null.
        if (delay != null) {
          delay.longValue();
          if (info.getActionType() == UpdateInfo.ActionType.HOLD) {
            holdTime = delay;
          }
        }
        storage.save(holdTime);
        return;
      }
      case 24: {
        ((PairCache) this.target).update((Pair) p0);
        return;
      }
      case 25: {
        final PendingNotification notification = (PendingNotification) this.target;
        final Long value = (Long) p0;
        Intrinsics.checkNotNullParameter(notification, "this$0");
        // The emitted value is ignored; every emission runs the action once.
        notification.action.invoke();
        return;
      }
      case 26: {
        final WatchNextProvider provider = (WatchNextProvider) this.target;
        final Pair pair = (Pair) p0;
        Intrinsics.checkNotNullParameter(provider, "this$0");
        final WatchNextProvider.Params params = (WatchNextProvider.Params) pair.a();
        final ContentPlayerData playerData = (ContentPlayerData) pair.b();
        provider.params = params;
        provider.playerData = playerData;
        return;
      }
      case 27: {
        final EventSubject contentCacher = (EventSubject) this.target;
        final Throwable error = (Throwable) p0;
        Intrinsics.checkNotNullParameter(contentCacher, "$contentCacher");
        // The error itself is not forwarded; subscribers only see the Failed event.
        contentCacher.onNext(CacheEvent.Failed.INSTANCE);
        return;
      }
      case 28: {
        final SportPromoUpdaterImpl updater = (SportPromoUpdaterImpl) this.target;
        final OptionalValue dataOptional = (OptionalValue) p0;
        Intrinsics.checkNotNullParameter(updater, "this$0");
        PromoWrapper wrapper;
        VoidResult result;
        // A present wrapper updates the promo. A null or empty optional clears currentPromo
        // instead.
        if (dataOptional != null && (wrapper = (PromoWrapper) dataOptional.value) != null) {
          updater.updatePromo((SportItem.Promo) wrapper.item);
          result = VoidResult.INSTANCE;
        } else {
          result = null;
        }
        if (result == null) {
          updater.currentPromo = null;
        }
        // This check runs after currentPromo is cleared, so a null optional still clears it, then
        // throws before the listener is called. An empty but non-null optional is still passed to
        // the listener.
        Intrinsics.checkNotNullExpressionValue(dataOptional, "dataOptional");
        final Function1 listener = updater.onDataChanged;
        if (listener != null) {
          listener.invoke(dataOptional);
        }
        return;
      }
      default: {
        final ProfileRepositoryImpl repository = (ProfileRepositoryImpl) this.target;
        final ProfileChange change = (ProfileChange) p0;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        // Any profile change disposes both subscriptions, whatever the change contains.
        Disposables.dispose(repository.firstDisposable);
        Disposables.dispose(repository.secondDisposable);
        return;
      }
    }
  }

  @Override
  public void releaseOutputBuffer(final DecoderBuffer buffer) {
    final CaptionDecoder decoder = (CaptionDecoder) this.target;
    final TextOutputBuffer outputBuffer = (CaptionDecoder.OutputBuffer) buffer;
    Objects.requireNonNull(decoder);
    // The buffer is cleared before it goes back into the pool, so the next decode cannot see stale
    // caption data.
    outputBuffer.clear();
    decoder.availableOutputBuffers.add(outputBuffer);
  }

  public void onDisplayChanged(final Display display) {
    final FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
    Objects.requireNonNull(helper);
    if (display != null) {
      // At a 60 Hz refresh rate this gives 1e9 / 60 = 16,666,666 ns, truncated toward zero by the
      // cast.
      helper.vsyncDurationNs = (long) (1.0E9 / display.getRefreshRate());
      // The offset is 80% of the vsync duration, so it must be computed after it. At 60 Hz that is
      // 16,666,666 * 80 / 100 = 13,333,332 ns. Multiplying before dividing keeps the integer
      // precision.
      helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L;
      return;
    }
    Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
    // With no display, both values become Long.MIN_VALUE + 1 (-9223372036854775807), marking the
    // vsync timing as unknown.
    helper.vsyncDurationNs = -9223372036854775807L;
    helper.vsyncOffsetNs = -9223372036854775807L;
  }

  @Override
  public Object d(final Task task) {
    final com.google.firebase.remoteconfig.a_2 remoteConfig = (com.google.firebase.remoteconfig.a_2) this.target;
    Objects.requireNonNull(remoteConfig);
    boolean activated;
    // Returns true whenever the task succeeded, even if its result is null or the experiment
    // update fails. Returns false only for an unsuccessful task.
    if (task.isSuccessful()) {
      final com.google.firebase.remoteconfig.internal.a_2 configs = remoteConfig.c;
      // The in-memory state and the file are each changed under their own owner's lock. Both
      // changes happen before the result is read.
      synchronized (configs) {
        configs.c = com.google.android.gms.tasks.c_2.d(null);
      }
      final ConfigFileStore store = configs.b;
      synchronized (store) {
        store.context.deleteFile(store.fileName);
      }
      if (task.getResult() != null) {
        final JSONArray experiments = ((com.google.firebase.remoteconfig.internal.b_2) task.getResult()).d;
        if (remoteConfig.a != null) {
          // A JSON parse failure and an ABT failure are logged and swallowed, so the activation
          // still reports success.
          try {
            final List<Map<String, String>> list = com.google.firebase.remoteconfig.a_2.c(experiments);
            remoteConfig.a.c(list);
          } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
          } catch (AbtException e) {
            Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
          }
        }
      } else {
        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
      }
      activated = true;
    } else {
      activated = false;
    }
    return activated;
  }

  @Override
  public int e(final Object p0) {
    final Format format = (Format) this.target;
    final com.google.android.exoplayer2.mediacodec.d_2 codecInfo = (com.google.android.exoplayer2.mediacodec.d_2) p0;
    final Pattern pattern = MediaCodecUtil.a_6;
    // Score is 1 when the codec supports the format, 0 when it does not, and -1 when the
    // capability query throws.
    int score = -1;
    try {
      score = codecInfo.e(format) ? 1 : 0;
    } catch (MediaCodecUtil.DecoderQueryException e) {
      // a failed query keeps the score at -1
    }
    return score;
  }

  @Override
  public void handle(final Provider provider) {
    final AnalyticsDeferredHandler handler = (AnalyticsDeferredHandler) this.target;
    Objects.requireNonNull(handler);
    final Logger logger = Logger.INSTANCE;
    logger.debug("AnalyticsConnector now available.");
    final AnalyticsConnector connector = (AnalyticsConnector) provider.get();
    final AnalyticsEventLogger eventLogger = new AnalyticsEventLogger(connector);
    final AnalyticsEventListener listener = new AnalyticsEventListener();
    // Registration is tried under the "clx" origin first, then under "crash". A null result from
    // both means no listener could be registered.
    AnalyticsConnector.Registration registration = connector.registerListener("clx", listener);
    if (registration == null) {
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
        Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
      }
      registration = connector.registerListener("crash", listener);
      if (registration != null) {
        Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
      }
    }
    if (registration != null) {
      logger.debug("Registered Firebase Analytics listener.");
      final BreadcrumbSource breadcrumbSource = new BreadcrumbSource();
      // Events go through a blocking logger with a 500 ms timeout.
      final BlockingEventLogger blockingLogger = new BlockingEventLogger(eventLogger, 500, TimeUnit.MILLISECONDS);
      // Handlers are copied and both objects receive the same source and logger under the
      // handler's lock. This keeps concurrent users of that lock from seeing a half-wired state.
      synchronized (handler) {
        for (BreadcrumbHandler breadcrumbHandler : handler.breadcrumbHandlers) {
          breadcrumbSource.register(breadcrumbHandler);
        }
        listener.breadcrumbSource = breadcrumbSource;
        listener.eventLogger = blockingLogger;
        handler.breadcrumbSource = breadcrumbSource;
        handler.eventLogger = blockingLogger;
      }
    } else {
      logger.warn("Could not register Firebase Analytics listener; a listener is already registered.");
    }
  }

  @Override
  public void run() {
    final Future future = (Future) this.target;
    Intrinsics.checkNotNullParameter(future, "$this_toObservable");
    // Passing true interrupts the task if it is already running.
    future.cancel(true);
  }
  @Override
  public Object a_7(Object p0) {
    // Only kind 17 targets are handled here; kind 17 is not listed in a(Object).
    return com.yandex.passport.a.u.l.a.l_2.n((com.yandex.passport.a.u.l.a.l_2) this.target, (Context) p0);
  }
  @Override
  public void a(final Object p0) {
    // Kind 19 and any unlisted kind reach the default branch, which expects a
    // SocialApplicationBindActivity target and a Boolean argument.
    switch (this.kind) {
      case 11:
        com.yandex.passport.internal.ui.domik.A.a_2.s((com.yandex.passport.internal.ui.domik.A.a_2) this.target, (Editable) p0);
        return;
      case 12:
        com.yandex.passport.a.u.i.d.a_2.q((com.yandex.passport.a.u.i.d.a_2) this.target, (Editable) p0);
        return;
      case 13:
        com.yandex.passport.a.u.i.h.l_2.q((com.yandex.passport.a.u.i.h.l_2) this.target, (Editable) p0);
        return;
      case 14:
        ((com.yandex.passport.a.u.l.a.c_2) this.target).a((Throwable) p0);
        return;
      case 15:
        ((com.yandex.passport.a.u.l.a.f_2) this.target).a((Throwable) p0);
        return;
      case 16:
        ((com.yandex.passport.a.u.l.a.h_2) this.target).a((Throwable) p0);
        return;
      case 18:
        ((com.yandex.passport.a.u.l.b_2) this.target).a((Throwable) p0);
        return;
      default:
        SocialApplicationBindActivity.m((SocialApplicationBindActivity) this.target, (Boolean) p0);
        return;
    }
  }
  @Override
  public void a(final Status status, final int n) throws IntentSender.SendIntentException {
    final Fragment fragment = (Fragment) this.target;
    // The resolution intent is started only when N1() is true; otherwise the call does nothing.
    if (status.N1()) {
      fragment.startIntentSenderForResult(status.f.getIntentSender(), n, null, 0, 0, 0, null);
    }
  }
  @Override
  public void a(final com.android.billingclient.api.h_2 result, final String s) {
    final Function2 function2 = (Function2) this.target;
    Intrinsics.checkNotNullParameter(function2, "$tmp0");
    // Throws if the string argument is null, so function2 is never invoked with a null string.
    Intrinsics.checkNotNullParameter(s, "p1");
    function2.invoke(result, s);
  }
}
