/*
 * Adapts one object to many callback interfaces. Each constructor stores a target and a fixed kind
 * number, and each callback casts the target back to the type it needs. Only accept switches on
 * kind, routing purchase data, update info, pairs, emitted Longs, errors, promo data and profile
 * changes to the matching target. The other callbacks ignore kind and cast the target directly, so
 * an instance must be handed only to the interface that matches its constructor, or the cast
 * throws ClassCastException.
 */
package app.core2;

import android.content.Context;
import android.content.IntentSender;
import android.text.Editable;
import android.util.Log;
import android.view.Display;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.gms.common.api.Status;
import com.yandex.passport.internal.ui.SocialApplicationBindActivity;

import analyticsapi.AnalyticsApi;
import app.analytics2.AnalyticsDeferredHandler;
import app.analytics2.AnalyticsEventListener;
import app.functions.Function1;
import app.functions.Function2;
import app.functions2.PurchaseViewModel;
import app.loaders.AppUpdateLoader;
import app.user.ProfileRepositoryImpl;
import crashlytics.breadcrumbs.BreadcrumbEvent;
import breadcrumbs.AnalyticsEventLogger;
import breadcrumbs.BlockingEventLogger;
import breadcrumbs.BreadcrumbSource;
import kotlin.jvm.internal.Intrinsics;
import data.cache.PairCache;
import deferred.DeferredProvider;
import downloads.DownloadTracker;
import app.android.res.Tuple4;
import app.device.Result2;
import app.error.ValueHolder;
import app.util2.ApiUtilsKt;
import inject.Provider;
import logging.Logger;
import notification2.PendingNotification;
import io.reactivex.functions.Action;
import io.reactivex.subjects.BehaviorSubject;
import reactive.CombinerListener;
import updates.HoldTimeStorage;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.Pair;

import ru.syreno.billing.api.PurchaseData;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.data.model.updater.UpdateInfo;
import ru.syreno.domain.sport.SportPromoUpdaterImpl;

/**
 * Implementing every listener type in one class lets it stand in for many small callbacks, but
 * only the methods matching the constructor used are meaningful for a given instance.
 */
public final class DelegatingCallback implements DownloadTracker.Listener, DeferredProvider.Listener, com.yandex.passport.a.n.a_2, com.android.billingclient.api.ConsumeResponseListener, CombinerListener, Action {
  // Selects which target type and callback this instance serves.
  public final int kind;
  /**
   * Kept as Object and cast on every call, so it is the single object that all of this instance's
   * callbacks act on.
   */
  public final Object target;

  /**
   * Kind 2 is the Format that e scores codec support against.
   */
  public DelegatingCallback(Format format) {
    this.kind = 2;
    this.target = format;
  }
  public DelegatingCallback(RtspMediaSource mediaSource) {
    this.kind = 4;
    this.target = mediaSource;
  }
  /**
   * Kind 7 is the handler that onAnalyticsReady wires the breadcrumb source and blocking logger
   * into.
   */
  public DelegatingCallback(AnalyticsDeferredHandler analyticsDeferredHandler) {
    this.kind = 7;
    this.target = analyticsDeferredHandler;
  }
  /**
   * Kind 10 is the Fragment that a(Status, int) uses to start a resolution intent.
   */
  public DelegatingCallback(Fragment fragment) {
    this.kind = 10;
    this.target = fragment;
  }
  public DelegatingCallback(SocialApplicationBindActivity socialApplicationBindActivity) {
    this.kind = 19;
    this.target = socialApplicationBindActivity;
  }
  /**
   * Kind 20 is the two-argument function that onConsumeResponse forwards to.
   */
  public DelegatingCallback(Function2 function) {
    this.kind = 20;
    this.target = function;
  }
  public DelegatingCallback(PurchaseViewModel purchaseViewModel) {
    this.kind = 21;
    this.target = purchaseViewModel;
  }
  /**
   * Kind 22 is the future that run cancels.
   */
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
  /**
   * Kind 27 is the subject that receives Empty when accept is given an error.
   */
  public DelegatingCallback(BehaviorSubject contentCacher) {
    this.kind = 27;
    this.target = contentCacher;
  }
  public DelegatingCallback(SportPromoUpdaterImpl sportPromoUpdaterImpl) {
    this.kind = 28;
    this.target = sportPromoUpdaterImpl;
  }
  /**
   * Kind 29 has no case of its own in accept and is handled by the default branch.
   */
  public DelegatingCallback(ProfileRepositoryImpl profileRepositoryImpl) {
    this.kind = 29;
    this.target = profileRepositoryImpl;
  }

  @Override
  public void accept(final Object p0) {
    // Stays null unless the update is a HOLD with an expiry, so saving it can also clear a stored
    // hold time.
    Long holdTime = null;
    // Kinds 21, 23 to 25, 27 and 28 are listed; every other kind falls to the default branch, which
    // expects a ProfileRepositoryImpl target.
    switch (this.kind) {
      case 21: {
        final PurchaseViewModel viewModel = (PurchaseViewModel) this.target;
        final PurchaseData data = (PurchaseData) p0;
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
        if (delay != null) {
          delay.longValue();
          // For an expiry of 3600 with action HOLD, 3600 is saved. The same expiry with any other
          // action, or a null expiry, saves null.
          if (info.getActionType() == UpdateInfo.ActionType.HOLD) {
            holdTime = delay;
          }
        }
        storage.save(holdTime);
        return;
      }
      // The emitted Pair is handed unchanged to the cache's update method.
      case 24: {
        ((PairCache) this.target).update((Pair) p0);
        return;
      }
      case 25: {
        final PendingNotification notification = (PendingNotification) this.target;
        final Long value = (Long) p0;
        Intrinsics.checkNotNullParameter(notification, "this$0");
        // Whatever Long is emitted, each emission runs the notification's onDispose callback.
        notification.onDispose.invoke();
        return;
      }
      case 27: {
        final BehaviorSubject contentCacher = (BehaviorSubject) this.target;
        final Throwable error = (Throwable) p0;
        Intrinsics.checkNotNullParameter(contentCacher, "$contentCacher");
        // The error itself is not forwarded; subscribers only see the Empty state.
        contentCacher.onNext(Result2.Empty.INSTANCE);
        return;
      }
      case 28: {
        final SportPromoUpdaterImpl updater = (SportPromoUpdaterImpl) this.target;
        final ValueHolder dataOptional = (ValueHolder) p0;
        Intrinsics.checkNotNullParameter(updater, "this$0");
        Tuple4 wrapper;
        Object result;
        // A present wrapper updates the promo. A null or empty optional clears promoItem
        // instead.
        if (dataOptional != null && (wrapper = (Tuple4) dataOptional.value) != null) {
          // item0 of the wrapper is cast to SportItemWithCover and passed to set. The non-null
          // wrapper then serves as the marker that a value was present.
          updater.set((SportItem.SportItemWithCover) wrapper.item0);
          result = wrapper;
        } else {
          result = null;
        }
        if (result == null) {
          updater.setPromoItem(null);
        }
        // This check runs after promoItem is cleared, so a null optional still clears it, then
        // throws before the listener is called. An empty but non-null optional is still passed to
        // the listener.
        Intrinsics.checkNotNullExpressionValue(dataOptional, "dataOptional");
        final kotlin.jvm.functions.Function1 listener = updater.getListener();
        if (listener != null) {
          listener.invoke(dataOptional);
        }
        return;
      }
      default: {
        final ProfileRepositoryImpl repository = (ProfileRepositoryImpl) this.target;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        // Any new user resets both caches that depend on it, whatever the user contains.
        ApiUtilsKt.setLoading(repository.profileIdSubject);
        ApiUtilsKt.setLoading(repository.profileSubject);
        return;
      }
    }
  }

  /**
   * Scores codec support for the stored Format. It returns 1 when supported, 0 when not, and -1
   * when the query throws DecoderQueryException, so callers can rank codecs with failed queries
   * below unsupported ones.
   */
  public int e(final Object p0) {
    final Format format = (Format) this.target;
    final MediaCodecInfo codecInfo = (MediaCodecInfo) p0;
    int score = -1;
    try {
      score = codecInfo.isFormatSupported(format) ? 1 : 0;
    } catch (MediaCodecUtil.DecoderQueryException e) {
      // a failed query keeps the score at -1
    }
    return score;
  }

  @Override
  public void onAnalyticsReady(final Provider provider) {
    final AnalyticsDeferredHandler handler = (AnalyticsDeferredHandler) this.target;
    Objects.requireNonNull(handler);
    final Logger logger = Logger.INSTANCE;
    logger.debug("AnalyticsConnector now available.");
    final AnalyticsApi connector = (AnalyticsApi) provider.get();
    final AnalyticsEventLogger eventLogger = new AnalyticsEventLogger(connector);
    final AnalyticsEventListener listener = new AnalyticsEventListener();
    // The listener is registered under the "clx" origin first. Only when that returns null is the
    // "crash" origin tried.
    AnalyticsApi.Registration registration = connector.registerListener("clx", listener);
    if (registration == null) {
      // Level 3 is Log.DEBUG, so this message is logged only when debug logging is enabled for the
      // tag.
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
        Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
      }
      registration = connector.registerListener("crash", listener);
      if (registration != null) {
        Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
      }
    }
    // registration is null only when both origins failed, and that case is reported as a listener
    // already being registered.
    if (registration != null) {
      logger.debug("Registered Firebase Analytics listener.");
      final BreadcrumbSource breadcrumbSource = new BreadcrumbSource();
      // The 500 with TimeUnit.MILLISECONDS gives the blocking wrapper around the event logger a
      // half-second time value.
      final BlockingEventLogger blockingLogger = new BlockingEventLogger(eventLogger, 500, TimeUnit.MILLISECONDS);
      // Holding the handler's monitor makes copying its queued breadcrumb handlers and swapping in
      // the new source and logger a single step for any code that also synchronizes on the
      // handler.
      synchronized (handler) {
        for (BreadcrumbEvent breadcrumbHandler : handler.listeners) {
          breadcrumbSource.register(breadcrumbHandler);
        }
        // The analytics listener and the handler are given the same breadcrumb source and blocking
        // logger instances.
        listener.secondaryListener = breadcrumbSource;
        listener.crashlyticsListener = blockingLogger;
        handler.listener = breadcrumbSource;
        handler.analyticsHandler = blockingLogger;
      }
    } else {
      logger.warn("Could not register Firebase Analytics listener; a listener is already registered.");
    }
  }

  @Override
  public void run() {
    final Future future = (Future) this.target;
    Intrinsics.checkNotNullParameter(future, "$this_toObservable");
    // Passing true allows an already running task to be interrupted, not only a pending one to be
    // stopped from starting.
    future.cancel(true);
  }
  @Override
  public void a(final Object p0) {
    // There is a single branch: every kind forwards the target and the value, cast to Boolean, to
    // the activity's static m method.
    switch (this.kind) {
      default:
        SocialApplicationBindActivity.m((SocialApplicationBindActivity) this.target, (Boolean) p0);
        return;
    }
  }
  /**
   * n is passed through as the request code. The three zeros are the flag mask, flag values and
   * extra flags, and a SendIntentException from starting the sender propagates to the caller.
   */
  public void a(final Status status, final int n) throws IntentSender.SendIntentException {
    final Fragment fragment = (Fragment) this.target;
    // The resolution intent is started only when hasResolution() is true; otherwise the call does nothing.
    if (status.hasResolution()) {
      fragment.startIntentSenderForResult(status.getResolution().getIntentSender(), n, null, 0, 0, 0, null);
    }
  }
  @Override
  public void onConsumeResponse(final com.android.billingclient.api.BillingResult result, final String s) {
    final Function2 function2 = (Function2) this.target;
    Intrinsics.checkNotNullParameter(function2, "$tmp0");
    Intrinsics.checkNotNullParameter(s, "p1");
    function2.invoke(result, s);
  }
}
