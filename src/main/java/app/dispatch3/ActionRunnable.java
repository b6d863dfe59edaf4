/*
 * Packs many unrelated deferred callbacks into one Runnable class. Each constructor records a
 * fixed kind code plus three captured objects, and run switches on that code, casts the fields
 * back to the types that constructor took, and does the matching work. The work includes
 * forwarding media player events, setting up and writing to a streaming connection, ad, account
 * and configuration callbacks, loading an image through a content provider, POSTing a byte
 * payload, starting a download service, delivering network call results, scaling buttons and
 * filling a payment success screen. The fields are final, so an instance never changes after
 * construction. Any throwable raised in run, checked or not, leaves through rethrow unchanged.
 */
package app.dispatch3;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.BroadcastReceiver;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import app.animation.ButtonItem;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.rtsp.i_2;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.RegularImmutableList;
import com.yandex.mobile.ads.base.model.BiddingSettings;
import com.yandex.mobile.ads.common.BidderTokenLoadListener;
import com.yandex.mobile.ads.impl.ku0;
import com.yandex.mobile.ads.impl.yk0;
import com.yandex.music.sdk.helper.foreground.mediasession.MediaSessionCenter;
import com.yandex.music.sdk.helper.images.ImageProvider;
import com.yandex.music.sdk.helper.images.IpcImageLoader$load$1$2;
import com.yandex.music.sdk.helper.images.IpcImageLoader$load$1$3;
import com.yandex.music.sdk.helper.images.IpcImageLoader$load$1$4;
import com.yandex.music.sdk.helper.images.IpcImageLoader$load$1$success$1$1;
import com.yandex.music.sdk.utils.tasks.TasksExtensionsKt;
import com.yandex.passport.auth.flow.da_2;
import com.yandex.passport.internal.ui.domik.ga_2;
import com.yandex.passport.accounts.list.G;
import com.yandex.passport.internal.core.announcing.AccountsChangedReceiver;
import com.yandex.updater.lib.download.ApkDownloadService;
import com.yandex.updater.lib.download.ApkDownloader;

import app.content.ContentHeader;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.regex.Pattern;

import kotlin.Pair;

import retrofit2.f_2$b_2$a;

import ru.syreno.data.model.MonetizationModel;
import ru.syreno.tv.presentation.base.view.ActionButtonsGroup;
import ru.syreno.tv.presentation.base.view.BaseButtonRowViewGroup;
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup;
import ru.syreno.tv.presentation.payment.success.BaseBundlePaymentSuccessFragment;
import ru.syreno.tv.presentation.payment.success.FilmBundlePaymentSuccessPresenter;
import ru.syreno.tv.presentation.payment.success.FilmBundlePaymentSuccessPresenter$setItem$2$1;
import ru.syreno.tv.utils.OvershootInterpolator;
import ru.syreno.tv.utils.PlusLabelDrawable;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;
import ru.yandex.video.ott.ott.TrackSelectionManager;
import ru.yandex.video.player.tracks.TrackFormat;

/**
 * Runnable that performs one of several deferred actions, selected by {@code kind},
 * on the captured {@code target}, {@code argument} and {@code extra} values.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch of run. Only constructors assign it, so it always holds one of 0 to 26.
     * Kind 26 has no case label of its own and is handled by the default branch.
     */
    public final int kind;
    /**
     * First captured object, usually the object whose method or fields run uses. In kind 18 it is
     * an Intent, and run casts it back to the type its constructor declared.
     */
    public final Object target;
    /**
     * Second captured object. In most kinds it is the value being delivered, such as a format, a
     * listener or a url.
     */
    public final Object argument;
    /**
     * Third captured object. In kind 4 the constructor stores the period id here and puts the
     * IOException in argument.
     */
    public final Object extra;

    /**
     * Kind 1: an audio format change to forward, once without and once with the evaluation object.
     */
    public ActionRunnable(com.google.android.exoplayer2.audio.c_2.a_2 target, Format argument, y0.d_2 extra) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 2: a listener and an error to report, tagged with two fields of the dispatcher.
     */
    public ActionRunnable(com.google.android.exoplayer2.drm.b_2.a_2 target, com.google.android.exoplayer2.drm.b_2 argument, Exception extra) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 0: a list of items and metadata to load into the position tracker of target.c.
     */
    public ActionRunnable(com.google.android.exoplayer2.q_2 target, ImmutableList.a_2 argument, com.google.android.exoplayer2.source.j_2.a_2 extra) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * The parameter order differs from the field order: the second parameter is stored in extra
     * and the third in argument. Case 4 reads them back the same way, so the two must change
     * together.
     */
    public ActionRunnable(AdsMediaSource.b_2 target, com.google.android.exoplayer2.source.j_2.a_2 extra, IOException argument) {
        this.kind = 4;
        this.target = target;
        this.extra = extra;
        this.argument = argument;
    }

    public ActionRunnable(com.google.android.exoplayer2.source.k_2.a_2 target, com.google.android.exoplayer2.source.k_2 argument, x1.e_2 extra) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    public ActionRunnable(com.google.android.exoplayer2.source.rtsp.c_2 target, String argument, com.google.android.exoplayer2.source.rtsp.b_2 extra) {
        this.kind = 5;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 6: a byte array to write through the sender's stream.
     */
    public ActionRunnable(com.google.android.exoplayer2.source.rtsp.k_2.g_2 target, byte[] argument, List extra) {
        this.kind = 6;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    public ActionRunnable(com.google.android.exoplayer2.video.d_2.a_2 target, Format argument, y0.d_2 extra) {
        this.kind = 7;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    public ActionRunnable(com.yandex.mobile.ads.base.p_2 target, BiddingSettings argument, yk0 extra) {
        this.kind = 9;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    public ActionRunnable(com.yandex.mobile.ads.exo.source.g_2.a_2 target, com.yandex.mobile.ads.exo.source.g_2 argument, com.yandex.mobile.ads.exo.source.g_2.c_2 extra) {
        this.kind = 10;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    public ActionRunnable(ku0 target, Context argument, BidderTokenLoadListener extra) {
        this.kind = 11;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 12: a bitmap to apply to the media session together with its metadata object.
     */
    public ActionRunnable(MediaSessionCenter target, Bitmap argument, cd.a_2 extra) {
        this.kind = 12;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kinds 14 to 17 store values that run passes straight to a static method of the target's
     * class.
     */
    public ActionRunnable(da_2 target, ga_2 argument, String extra) {
        this.kind = 14;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    public ActionRunnable(com.yandex.passport.a.u.g.a.b_2 target, com.yandex.passport.a.u.g.b_2 argument, String extra) {
        this.kind = 15;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    public ActionRunnable(com.yandex.passport.a.u.g.b.b_2 target, com.yandex.passport.a.u.g.b_2 argument, String extra) {
        this.kind = 16;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    public ActionRunnable(G target, com.yandex.passport.account.G argument, com.yandex.passport.a.h_2 extra) {
        this.kind = 17;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 13: an image url to load for a target whose current width and height set the requested
     * size.
     */
    public ActionRunnable(ed.a_2 target, String argument, uc.b_2 extra) {
        this.kind = 13;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 19: the request body and the value placed under the key header named by the sender.
     */
    public ActionRunnable(jj.b_2.a_2 target, byte[] argument, String extra) {
        this.kind = 19;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 20: a download url and an app id used to start a download.
     */
    public ActionRunnable(qj.f_2 target, String argument, String extra) {
        this.kind = 20;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 18: the Intent is the target here. run passes all three values to a static method of
     * AccountsChangedReceiver. run never finishes the PendingResult itself, so any call to finish
     * rests with that method.
     */
    public ActionRunnable(Intent target, Context argument, BroadcastReceiver.PendingResult extra) {
        this.kind = 18;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kinds 21 and 22 share their first two parameter types and differ only in the static type of
     * the third. A Throwable selects the failure path and a retrofit2.p_2 selects the response
     * path.
     */
    public ActionRunnable(f_2$b_2$a target, lp.a_2 argument, Throwable extra) {
        this.kind = 21;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    public ActionRunnable(f_2$b_2$a target, lp.a_2 argument, retrofit2.p_2 extra) {
        this.kind = 22;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    public ActionRunnable(BaseButtonRowViewGroup target, ButtonItem argument, View extra) {
        this.kind = 23;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    public ActionRunnable(BaseButtonsGroup target, ButtonItem argument, View extra) {
        this.kind = 24;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    public ActionRunnable(BaseBundlePaymentSuccessFragment target, ContentHeader.FilmHeader argument, List extra) {
        this.kind = 25;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 26 has no case label and is handled by the default branch of run.
     */
    public ActionRunnable(TrackSelectionManager.PlayerObserverImpl target, TrackFormat argument, TrackFormat extra) {
        this.kind = 26;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 8: a string and a container to hand to the listener's a method.
     */
    public ActionRunnable(x3.b_2 target, String argument, com.google.firebase.remoteconfig.internal.b_2 extra) {
        this.kind = 8;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Each case casts the three fields back to its constructor's types, does its work and returns,
     * so no case falls through into the next.
     */
    @Override
    public final void run() {
        // The try covers the whole switch, so anything thrown, checked exceptions included, passes
        // through rethrow rather than being wrapped.
        try {
            switch (this.kind) {
                // Loads the list returned by c() into the position tracker: the list goes to
                // tracker.b. When the list is non-empty, its first element becomes tracker.e and
                // the metadata becomes tracker.f. An empty list leaves e and f as they were.
                case 0:
                    com.google.android.exoplayer2.q_2 this_ = (com.google.android.exoplayer2.q_2) this.target;
                    ImmutableList.a_2 oldPlaylistItems = (ImmutableList.a_2) this.argument;
                    com.google.android.exoplayer2.source.j_2.a_2 playlistMetadata = (com.google.android.exoplayer2.source.j_2.a_2) this.extra;
                    v0.u_2 mediaSourceHolders = this_.c;
                    AbstractCollection oldTimelines = oldPlaylistItems.c();
                    v0.u_2.a_2 positionTracker = mediaSourceHolders.f;
                    com.google.android.exoplayer2.s_2 timeline = mediaSourceHolders.i;
                    // Both values are checked before the tracker changes, so a null timeline or
                    // tracker throws NullPointerException with no field written.
                    Objects.requireNonNull(timeline);
                    Objects.requireNonNull(positionTracker);
                    positionTracker.b = ImmutableList.p(oldTimelines);
                    if (!oldTimelines.isEmpty()) {
                        positionTracker.e = (com.google.android.exoplayer2.source.j_2.a_2) ((RegularImmutableList) oldTimelines).get(0);
                        Objects.requireNonNull(playlistMetadata);
                        positionTracker.f = playlistMetadata;
                    }
                    // tracker.d is computed only when it is absent, from the timeline, the new
                    // list, the first element and tracker.a. A value already present is kept even
                    // if the list changed.
                    if (positionTracker.d == null) {
                        positionTracker.d = v0.u_2.a_2.b(timeline, positionTracker.b, positionTracker.e, positionTracker.a);
                    }
                    // This step runs on every call, including when the list was empty, and passes
                    // the timeline's w() result to the tracker.
                    positionTracker.d(timeline.w());
                    return;
                // The listener in audioDispatcher.b is notified twice in a fixed order, first
                // through the one-argument overload and then with the evaluation object. A null b
                // makes the first call throw.
                case 1:
                    com.google.android.exoplayer2.audio.c_2.a_2 audioDispatcher = (com.google.android.exoplayer2.audio.c_2.a_2) this.target;
                    Format format = (Format) this.argument;
                    y0.d_2 audioEvaluation = (y0.d_2) this.extra;
                    Util.castNonNull(audioDispatcher.b).onAudioInputFormatChanged(format);
                    Util.castNonNull(audioDispatcher.b).onAudioInputFormatChanged(format, audioEvaluation);
                    return;
                // The listener's g receives the dispatcher's a and b fields ahead of the error.
                // The listener comes from argument and the dispatcher from target.
                case 2:
                    com.google.android.exoplayer2.drm.b_2.a_2 drmDispatcher = (com.google.android.exoplayer2.drm.b_2.a_2) this.target;
                    com.google.android.exoplayer2.drm.b_2 drmListener = (com.google.android.exoplayer2.drm.b_2) this.argument;
                    Exception exception = (Exception) this.extra;
                    drmListener.g(drmDispatcher.a, drmDispatcher.b, exception);
                    return;
                // Same shape as kind 2: the listener's i gets the dispatcher's a and b, then the
                // load object from extra.
                case 3:
                    com.google.android.exoplayer2.source.k_2.a_2 sourceDispatcher = (com.google.android.exoplayer2.source.k_2.a_2) this.target;
                    com.google.android.exoplayer2.source.k_2 sourceListener = (com.google.android.exoplayer2.source.k_2) this.argument;
                    x1.e_2 mediaLoad = (x1.e_2) this.extra;
                    sourceListener.i(sourceDispatcher.a, sourceDispatcher.b, mediaLoad);
                    return;
                // Reports a preparation failure to the ads source's handler n. The call passes the
                // outer source itself, the b and c fields of the period id taken from extra, and
                // the IOException taken from argument.
                case 4:
                    AdsMediaSource.b_2 prepareListener = (AdsMediaSource.b_2) this.target;
                    x1.f_2 periodId = (com.google.android.exoplayer2.source.j_2.a_2) this.extra;
                    IOException ioException = (IOException) this.argument;
                    AdsMediaSource adsSource = prepareListener.this$0;
                    adsSource.n.handlePrepareError(adsSource, periodId.b, periodId.c, ioException);
                    return;
                // Records the string on the listener reached through rtspTask.c. If the channel
                // has a data listener, it is registered under the channel id and the owner's v
                // flag is set. The owner's c is called either way, including when l() returned
                // null.
                case 5:
                    com.google.android.exoplayer2.source.rtsp.c_2 rtspTask = (com.google.android.exoplayer2.source.rtsp.c_2) this.target;
                    String str = (String) this.argument;
                    com.google.android.exoplayer2.source.rtsp.b_2 channel = (com.google.android.exoplayer2.source.rtsp.b_2) this.extra;
                    i_2.d_2 periodListener = (i_2.d_2) ((androidx.core.view.a_2) rtspTask.c).d;
                    periodListener.c = str;
                    com.google.android.exoplayer2.source.rtsp.k_2.b_2 dataListener = channel.l();
                    if (dataListener != null) {
                        com.google.android.exoplayer2.source.rtsp.g_2 rtspClient = periodListener.this$0.f;
                        int channelId = channel.e();
                        // put replaces any listener already stored under the same channel id, so a
                        // reused id points at the newest channel.
                        rtspClient.k.e.put(channelId, dataListener);
                        periodListener.this$0.v = true;
                    }
                    periodListener.this$0.c();
                    return;
                // Writes the bytes to sender.b. A write failure is caught here and does not leave
                // run. When the owner's h flag is false, the only reaction is a null check on the
                // owner's b field.
                case 6:
                    com.google.android.exoplayer2.source.rtsp.k_2.g_2 sender = (com.google.android.exoplayer2.source.rtsp.k_2.g_2) this.target;
                    byte[] bytes = (byte[]) this.argument;
                    List messages = (List) this.extra;
                    Objects.requireNonNull(sender);
                    try {
                        sender.b.write(bytes);
                    } catch (Exception writeError) {
                        if (!sender.this$0.h) {
                            Objects.requireNonNull(sender.this$0.b);
                        }
                    }
                    return;
                // Mirrors kind 1 for video: the one-argument notification first, then the one with
                // the evaluation object.
                case 7:
                    com.google.android.exoplayer2.video.d_2.a_2 videoDispatcher = (com.google.android.exoplayer2.video.d_2.a_2) this.target;
                    Format format2 = (Format) this.argument;
                    y0.d_2 videoEvaluation = (y0.d_2) this.extra;
                    Util.castNonNull(videoDispatcher.b).onVideoInputFormatChanged(format2);
                    Util.castNonNull(videoDispatcher.b).onVideoInputFormatChanged(format2, videoEvaluation);
                    return;
                // Forwards the string and the container to the listener's a method.
                case 8:
                    x3.b_2 configListener = (x3.b_2) this.target;
                    String str2 = (String) this.argument;
                    com.google.firebase.remoteconfig.internal.b_2 configContainer = (com.google.firebase.remoteconfig.internal.b_2) this.extra;
                    Pattern pattern = f6.f_2.e;
                    configListener.a(str2, configContainer);
                    return;
                // Kinds 9, 10 and 11 only cast the three fields and pass them, in constructor
                // order, to a static method of the target's class.
                case 9:
                    com.yandex.mobile.ads.base.p_2.b((com.yandex.mobile.ads.base.p_2) this.target, (BiddingSettings) this.argument, (yk0) this.extra);
                    return;
                case 10:
                    com.yandex.mobile.ads.exo.source.g_2.a_2.b((com.yandex.mobile.ads.exo.source.g_2.a_2) this.target,
                            (com.yandex.mobile.ads.exo.source.g_2) this.argument, (com.yandex.mobile.ads.exo.source.g_2.c_2) this.extra);
                    return;
                case 11:
                    ku0.a((ku0) this.target, (Context) this.argument, (BidderTokenLoadListener) this.extra);
                    return;
                // The Kotlin checks throw for a missing center or metadata, naming the captured
                // value. The bitmap is not checked and may reach d as null.
                case 12:
                    MediaSessionCenter mediaSessionCenter = (MediaSessionCenter) this.target;
                    Bitmap bitmap = (Bitmap) this.argument;
                    cd.a_2 meta = (cd.a_2) this.extra;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaSessionCenter, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(meta, "$meta");
                    mediaSessionCenter.d(bitmap, meta);
                    return;
                // Loads an image through a content provider. It opens a read descriptor for the
                // url at the target's current size, records the stream as the target's active
                // load, decodes a bitmap and posts one result. Every callback is posted through
                // TasksExtensionsKt.b, not invoked here.
                case 13:
                    ed.a_2 imageLoader = (ed.a_2) this.target;
                    String url = (String) this.argument;
                    uc.b_2 imageTarget = (uc.b_2) this.extra;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageLoader, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "$url");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageTarget, "$target");
                    ed.a_2.a_3 providerClient = imageLoader.a;
                    int width = imageTarget.getWidth();
                    int height = imageTarget.getHeight();
                    // providerClient.a may be null. In that case no stream is opened and the
                    // not-found callback below is posted.
                    Objects.requireNonNull(providerClient);
                    ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = null;
                    ContentProviderClient contentProviderClient = providerClient.a;
                    if (contentProviderClient != null) {
                        ParcelFileDescriptor parcelFileDescriptor = null;
                        try {
                            // A RemoteException is swallowed and leaves the descriptor null, which
                            // ends in the same not-found callback as a missing client. A
                            // FileNotFoundException is not caught here and leaves run through
                            // rethrow.
                            parcelFileDescriptor = contentProviderClient.openFile(ImageProvider.a(url, width, height), "r");
                        } catch (RemoteException ignored) {
                        }
                        if (parcelFileDescriptor != null) {
                            // Wrapping the descriptor means that closing the stream also closes
                            // the descriptor.
                            autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
                        }
                    }
                    if (autoCloseInputStream != null) {
                        // Map d, guarded by lock c, holds one entry per target while the decode
                        // runs. A second load for the same target replaces the earlier entry.
                        Lock lock = imageLoader.c;
                        lock.lock();
                        try {
                            imageLoader.d.put(imageTarget, new ed.a_2.b_2(autoCloseInputStream));
                        } finally {
                            lock.unlock();
                        }
                        // The started callback is posted before decoding begins, so it precedes
                        // the success or failure callback.
                        TasksExtensionsKt.b(new IpcImageLoader$load$1$2(imageTarget));
                        boolean decoded = true;
                        try {
                            // Never runs; lets the IOException handler below compile.
                            if (false) {
                                throw (IOException) null;
                            }
                            // decodeStream returns null for data it cannot decode, which is
                            // treated like an IOException: decoded becomes false.
                            Bitmap decodedBitmap = BitmapFactory.decodeStream(autoCloseInputStream);
                            if (decodedBitmap != null) {
                                TasksExtensionsKt.b(new IpcImageLoader$load$1$success$1$1(imageTarget, decodedBitmap));
                            } else {
                                decoded = false;
                            }
                        } catch (IOException decodeError) {
                            // Each element of the array xz.a_2.c receives the error through its j
                            // method, in array order, and then the load counts as failed.
                            Objects.requireNonNull(xz.a_2.a);
                            xz.a_2.c_2[] trees = xz.a_2.c;
                            int length = trees.length;
                            int index = 0;
                            while (index < length) {
                                xz.a_2.c_2 tree = trees[index];
                                index++;
                                tree.j(decodeError);
                            }
                            decoded = false;
                        } finally {
                            // The stream is closed on every path. An error on close is ignored so
                            // that it cannot replace the decode result.
                            try {
                                autoCloseInputStream.close();
                            } catch (IOException closeError) {
                            }
                        }
                        // The entry is removed only after the stream is closed. If another path
                        // already removed it, IllegalStateException is thrown and no failure
                        // callback is posted.
                        Lock removeLock = imageLoader.c;
                        removeLock.lock();
                        ed.a_2.b_2 activeLoad;
                        try {
                            Object removed = imageLoader.d.remove(imageTarget);
                            if (removed == null) {
                                throw new IllegalStateException("Required value was null.".toString());
                            }
                            activeLoad = (ed.a_2.b_2) removed;
                        } finally {
                            removeLock.unlock();
                        }
                        // Only a failed decode posts the error callback, with the removed entry.
                        // Success was already posted together with the bitmap.
                        if (!decoded) {
                            TasksExtensionsKt.b(new IpcImageLoader$load$1$3(activeLoad, imageTarget));
                        }
                    } else {
                        // No stream was obtained, so only the not-found callback is posted and map
                        // d is never touched.
                        TasksExtensionsKt.b(new IpcImageLoader$load$1$4(imageTarget));
                    }
                    return;
                // Kinds 14 to 17 pass the three fields, cast back, to a static method of the
                // target's class, target first.
                case 14:
                    da_2.b((da_2) this.target, (ga_2) this.argument, (String) this.extra);
                    return;
                case 15:
                    com.yandex.passport.a.u.g.a.b_2.n((com.yandex.passport.a.u.g.a.b_2) this.target,
                            (com.yandex.passport.a.u.g.b_2) this.argument, (String) this.extra);
                    return;
                case 16:
                    com.yandex.passport.a.u.g.b.b_2.o((com.yandex.passport.a.u.g.b.b_2) this.target,
                            (com.yandex.passport.a.u.g.b_2) this.argument, (String) this.extra);
                    return;
                case 17:
                    G.o((G) this.target, (com.yandex.passport.account.G) this.argument, (com.yandex.passport.a.h_2) this.extra);
                    return;
                // The Intent, Context and pending broadcast result go to a static method in this
                // order.
                case 18:
                    AccountsChangedReceiver.a((Intent) this.target, (Context) this.argument, (BroadcastReceiver.PendingResult) this.extra);
                    return;
                // Sends the bytes as the body of one POST to the url in logsSender.b. It then
                // reports the HTTP status through handler h as arg1 of a message whose what is 0.
                // A failure anywhere from parsing the url to reading the status reports -1
                // instead.
                case 19:
                    jj.b_2.a_2 logsSender = (jj.b_2.a_2) this.target;
                    byte[] logsRequestData = (byte[]) this.argument;
                    String apiKey = (String) this.extra;
                    Objects.requireNonNull(logsSender);
                    HttpURLConnection urlConnection = null;
                    int code;
                    try {
                        urlConnection = (HttpURLConnection) new URL(logsSender.b).openConnection();
                        urlConnection.setRequestMethod("POST");
                        urlConnection.setRequestProperty("Content-Type", logsSender.c);
                        // The body is sent exactly as given, since nothing here compresses it. The
                        // caller must pass bytes that are already gzip data.
                        urlConnection.setRequestProperty("Content-Encoding", "gzip");
                        urlConnection.setRequestProperty("User-Agent", logsSender.f);
                        // The value from extra is sent under the header name held in logsSender.d.
                        urlConnection.setRequestProperty(logsSender.d, apiKey);
                        // Fixed-length mode declares a Content-Length equal to the array size and
                        // streams the body unbuffered. It must be set before getOutputStream,
                        // which follows.
                        urlConnection.setFixedLengthStreamingMode(logsRequestData.length);
                        urlConnection.setDoOutput(true);
                        OutputStream outputStream = urlConnection.getOutputStream();
                        try {
                            outputStream.write(logsRequestData);
                        } finally {
                            // The stream is closed even when write fails, and that failure still
                            // reaches the outer catch.
                            outputStream.close();
                        }
                        // Blocks until the server replies. For example, a 200 reply becomes arg1
                        // 200 in the message sent below.
                        code = urlConnection.getResponseCode();
                    } catch (Throwable requestError) {
                        // For example, an unreachable host makes getOutputStream throw, so the
                        // connection is disconnected if it was created and the message carries -1.
                        code = -1;
                        if (urlConnection != null) {
                            urlConnection.disconnect();
                        }
                        logsSender.h.obtainMessage(0, code, 0).sendToTarget();
                        return;
                    }
                    // The success path also disconnects before reporting, so each path releases
                    // the connection and then sends one message.
                    urlConnection.disconnect();
                    logsSender.h.obtainMessage(0, code, 0).sendToTarget();
                    return;
                // Starts the download service for the url and app id. On API 31 and later the
                // start can be refused with ForegroundServiceStartNotAllowedException, and the
                // download then runs through an ApkDownloader built here.
                case 20:
                    qj.f_2 downloadListener = (qj.f_2) this.target;
                    String targetApkUrl = (String) this.argument;
                    String appId = (String) this.extra;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadListener, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(targetApkUrl, "$targetApkUrl");
                    Context context = downloadListener.a.a;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appId, "appId");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                    // ForegroundServiceStartNotAllowedException exists only from API 31, so older
                    // devices take the plain call and never reach the catch that names it.
                    if (Build.VERSION.SDK_INT < 31) {
                        ApkDownloadService.a(context, targetApkUrl, appId);
                        return;
                    }
                    try {
                        ApkDownloadService.a(context, targetApkUrl, appId);
                        return;
                    } catch (ForegroundServiceStartNotAllowedException notAllowed) {
                        // The fallback builds a downloader from the context, a helper created from
                        // the context, and false, then starts it with the same url and app id.
                        new ApkDownloader(context, new mp.d_2<>(context, 24), false).a(targetApkUrl, appId);
                        return;
                    }
                // Passes the outer call object and the throwable to the callback's a method.
                case 21:
                    f_2$b_2$a failedCall = (f_2$b_2$a) this.target;
                    lp.a_2 failureCallback = (lp.a_2) this.argument;
                    Throwable throwable = (Throwable) this.extra;
                    failureCallback.a(failedCall.this$0, throwable);
                    return;
                // If the outer call's d reports cancelled when this runs, the callback's a
                // receives an IOException with message Canceled instead of the response. A cancel
                // that lands after the response arrived therefore still wins.
                case 22:
                    f_2$b_2$a respondedCall = (f_2$b_2$a) this.target;
                    lp.a_2 responseCallback = (lp.a_2) this.argument;
                    retrofit2.p_2 response = (retrofit2.p_2) this.extra;
                    if (respondedCall.this$0.d.isCanceled()) {
                        responseCallback.a(respondedCall.this$0, new IOException("Canceled"));
                        return;
                    } else {
                        responseCallback.b(respondedCall.this$0, response);
                        return;
                    }
                // Kinds 23 and 24 scale one button view after the Kotlin checks. Each check throws
                // for a missing captured value before any view is touched.
                case 23:
                    BaseButtonRowViewGroup buttonRowGroup = (BaseButtonRowViewGroup) this.target;
                    ButtonItem rowButton = (ButtonItem) this.argument;
                    View rowButtonView = (View) this.extra;
                    int rowDefaultIndex = BaseButtonRowViewGroup.DEFAULT_INDEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonRowGroup, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowButton, "$button");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowButtonView, "$buttonView");
                    buttonRowGroup.applyScaling(rowButton, rowButtonView);
                    return;
                case 24:
                    BaseButtonsGroup buttonsGroup = (BaseButtonsGroup) this.target;
                    ButtonItem groupButton = (ButtonItem) this.argument;
                    View groupButtonView = (View) this.extra;
                    int groupDefaultIndex = BaseButtonsGroup.DEFAULT_INDEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonsGroup, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(groupButton, "$button");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(groupButtonView, "$buttonView");
                    buttonsGroup.applyScaling(groupButton, groupButtonView);
                    return;
                // Fills the film side of the payment success screen from the header and the button
                // list. It then fades the film layout in while sliding the subscription layout out
                // to the left.
                case 25:
                    BaseBundlePaymentSuccessFragment fragment = (BaseBundlePaymentSuccessFragment) this.target;
                    ContentHeader.FilmHeader film = (ContentHeader.FilmHeader) this.argument;
                    List buttons = (List) this.extra;
                    int fragmentDefaultIndex = BaseBundlePaymentSuccessFragment.DEFAULT_INDEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(film, "$film");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttons, "$buttons");
                    FilmBundlePaymentSuccessPresenter filmBundlePaymentSuccessPresenter = fragment.filmPresenter;
                    // filmPresenter, filmLayout and subscriptionLayout are lateinit. Reading one
                    // before it is set throws UninitializedPropertyAccessException naming the
                    // property.
                    if (filmBundlePaymentSuccessPresenter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("filmPresenter");
                        throw null;
                    }
                    ((ImageView) filmBundlePaymentSuccessPresenter.posterImage.getValue()).setImageDrawable(film.poster);
                    ImageView imageView = (ImageView) filmBundlePaymentSuccessPresenter.subscriptionPosterImage.getValue();
                    Drawable drawable = film.subscriptionPoster;
                    // When the film has no subscription poster, the presenter's label drawable is
                    // shown instead, so the image is not left empty.
                    if (drawable == null) {
                        drawable = (PlusLabelDrawable) filmBundlePaymentSuccessPresenter.subscriptionPoster.getValue();
                    }
                    imageView.setImageDrawable(drawable);
                    View view = (View) filmBundlePaymentSuccessPresenter.subscriptionPosterContainer.getValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "subscriptionPosterImageContainer");
                    UiUtilsKt.setVisible(view, true);
                    // The title is the success string formatted with the film title.
                    filmBundlePaymentSuccessPresenter.getTitle().setText(filmBundlePaymentSuccessPresenter.getTitle().getContext().getString(R.string.bundle_film_payment_success_title, film.title));
                    MonetizationModel monetizationModel = film.monetizationModel;
                    Number summaryRes;
                    // EST and TVOD each select a summary string. Any other model leaves summaryRes
                    // null, and the description keeps its current text.
                    switch (monetizationModel) {
                        case EST:
                            summaryRes = R.string.payment_product_movie_est_summary;
                            break;
                        case TVOD:
                            summaryRes = R.string.payment_product_tvod_summary;
                            break;
                        default:
                            summaryRes = null;
                            break;
                    }
                    if (summaryRes != null) {
                        TextView textView = (TextView) filmBundlePaymentSuccessPresenter.description.getValue();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "description");
                        textView.setText(summaryRes.intValue());
                    }
                    ActionButtonsGroup actionButtonsGroup = (ActionButtonsGroup) filmBundlePaymentSuccessPresenter.buttonsView.getValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(actionButtonsGroup, "buttonsView");
                    // Each pair in buttons becomes one builder, in list order. The pair's first
                    // value is the text resource, and its second, a no-argument function, is
                    // wrapped as the click handler.
                    ArrayList arrayList = new ArrayList(kotlin.collections.m_2.y0(buttons, 10));
                    for (Pair pair : (Iterable<Pair>) buttons) {
                        int intValue = ((Number) pair.a()).intValue();
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) pair.b();
                        ButtonItem.ButtonBuilder buttonBuilder = new ButtonItem.ButtonBuilder(null);
                        buttonBuilder.textRes = intValue;
                        buttonBuilder.onClick = new FilmBundlePaymentSuccessPresenter$setItem$2$1(onClick);
                        arrayList.add(buttonBuilder);
                    }
                    // The built buttons replace those in the group, and the other parameters keep
                    // their defaults.
                    BaseButtonsGroup.setButtons$default(actionButtonsGroup, arrayList, null, 0, 6, null);
                    View filmLayout = fragment.filmLayout;
                    if (filmLayout == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("filmLayout");
                        throw null;
                    }
                    OvershootInterpolator overshoot = OvershootInterpolator.INSTANCE;
                    // Fades the film layout to full opacity over 500 ms using the shared overshoot
                    // interpolator.
                    UiUtilsKt.animateAlpha$default(filmLayout, 1.0f, 500L, 0L, overshoot, null, 20);
                    View subscriptionLayout = fragment.subscriptionLayout;
                    if (subscriptionLayout == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subscriptionLayout");
                        throw null;
                    }
                    // Moves the subscription layout left by its own current width while fading it
                    // to zero over the same 500 ms, so both animations end together. For example,
                    // a 600 px wide layout ends 600 px to the left, and a layout not yet measured
                    // has width 0 and only fades.
                    ViewPropertyAnimator animator = subscriptionLayout.animate();
                    View measuredLayout = fragment.subscriptionLayout;
                    if (measuredLayout == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subscriptionLayout");
                        throw null;
                    }
                    animator.translationXBy(-(float) measuredLayout.getWidth()).alpha(0.0f).setDuration(500L)
                            .setInterpolator(overshoot).start();
                    return;
                // Kind 26 passes the observer and both track formats to the observer class's
                // static a.
                default:
                    TrackSelectionManager.PlayerObserverImpl.a((TrackSelectionManager.PlayerObserverImpl) this.target,
                            (TrackFormat) this.argument, (TrackFormat) this.extra);
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow never returns, and this throw only satisfies the compiler. The original
            // throwable leaves run with its own type and stack trace.
            throw rethrow(thrown);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast is done at run time. A checked
        // exception therefore passes through methods that do not declare it.
        throw (T) thrown;
    }
}
