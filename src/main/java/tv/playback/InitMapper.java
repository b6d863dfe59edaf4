/*
 * Holds two mapping steps, with the constructor's argument order choosing which one runs. Kind 0
 * turns a tvis URL into an InitResult by collecting the play head, a device id, the package name
 * and a clock offset. Kind 1 turns an InitResult into a stream. That stream emits the result first
 * and then each programsSubject item mapped by GiftActionStep. ChannelActionMapper chains kind 0
 * and then kind 1, sharing the same interactor, play-head provider and clock.
 */
package tv.playback;

import app.gift.GiftActionStep;

import io.reactivex.Observable;

import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import purchase.ConverterFunction;

import ru.syreno.domain.tv.creative.DeviceIdGetter;

import time.OffsetClock;

public final class InitMapper implements Function {
    public final int kind;
    public final TvChannelPlaybackInteractor interactor;
    public final Function0 mediaPlayHeadProvider;
    public final OffsetClock serverTimeProvider;

    /**
     * With the interactor first, the mapper is kind 1, which expands a command into a stream.
     */
    public InitMapper(TvChannelPlaybackInteractor tvChannelPlaybackInteractor, Function0 function0, OffsetClock offsetClock) {
        this.kind = 1;
        this.interactor = tvChannelPlaybackInteractor;
        this.mediaPlayHeadProvider = function0;
        this.serverTimeProvider = offsetClock;
    }

    /**
     * With the provider first, the mapper is kind 0, which builds a result from a URL.
     */
    public InitMapper(Function0 function0, TvChannelPlaybackInteractor tvChannelPlaybackInteractor, OffsetClock offsetClock) {
        this.kind = 0;
        this.mediaPlayHeadProvider = function0;
        this.interactor = tvChannelPlaybackInteractor;
        this.serverTimeProvider = offsetClock;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Function0 mediaPlayHeadProvider = this.mediaPlayHeadProvider;
                TvChannelPlaybackInteractor this$0 = this.interactor;
                OffsetClock serverTimeProvider = this.serverTimeProvider;
                String tvisUrl = (String) obj;
                Intrinsics.checkNotNullParameter(mediaPlayHeadProvider, "$mediaPlayHeadProvider");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(serverTimeProvider, "$serverTimeProvider");
                Intrinsics.checkNotNullParameter(tvisUrl, "tvisUrl");
                // An empty URL yields EmptyInit without reading the play head or blocking on the
                // device id.
                if (tvisUrl.length() == 0) {
                    return InitResult.EmptyInit.INSTANCE;
                }
                // The play head is read at mapping time, so each URL change captures the current
                // position.
                long longValue = ((Number) mediaPlayHeadProvider.invoke()).longValue();
                Observable deviceIds = this$0.metricaIdsInteractor.invoke();
                // blockingGet holds the calling thread until the first device id arrives. If the
                // stream completes without emitting, first("") supplies an empty id; an error is
                // rethrown from here.
                String deviceId = (String) new ObservableMap<>(deviceIds, new ConverterFunction(DeviceIdGetter.INSTANCE, 2)).first("").blockingGet();
                String packageName = this$0.appPackageProvider.context.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
                // diffTimestamp is the server clock minus the local clock; for example, 1 000 500
                // on the server and 1 000 000 locally gives 500.
                InitResult.InitParams initParams = new InitResult.InitParams(longValue, deviceId, packageName, serverTimeProvider.getTime() - this$0.currentTimeProvider.getTime(), tvisUrl);
                return initParams;
            default:
                TvChannelPlaybackInteractor this$02 = this.interactor;
                Function0 mediaPlayHeadProvider2 = this.mediaPlayHeadProvider;
                OffsetClock serverTimeProvider2 = this.serverTimeProvider;
                InitResult command = (InitResult) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(mediaPlayHeadProvider2, "$mediaPlayHeadProvider");
                Intrinsics.checkNotNullParameter(serverTimeProvider2, "$serverTimeProvider");
                Intrinsics.checkNotNullParameter(command, "command");
                // The counter goes back to 0 for every new command, before its stream is built.
                this$02.pendingCount.set(0);
                PublishSubject publishSubject = this$02.programsSubject;
                GiftActionStep giftActionStep = new GiftActionStep(command, mediaPlayHeadProvider2, serverTimeProvider2, this$02);
                Objects.requireNonNull(publishSubject);
                // startWith emits the command itself before any programsSubject item.
                // PublishSubject does not replay, so items sent before this subscription are lost.
                return new ObservableMap<>(publishSubject, giftActionStep).startWith(command);
        }
    }
}
