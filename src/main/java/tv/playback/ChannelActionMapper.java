/*
 * Maps channel actions and program models to InitResult streams, with kind choosing which mapping
 * runs. Kind 0 turns a ChannelSelected action into an hourly refresh stream for that channel, and
 * turns NoChannel into one EmptyInit. Any other kind checks whether the channel or any of its
 * programs has tvis data. If none does, the result is NoInit. Otherwise a minute-by-minute stream
 * is mapped through CompositeMapper and deduplicated, then InitMapper kind 0 builds the result.
 * InitMapper kind 1 expands each result into a stream driven by programsSubject.
 */
package tv.playback;

import app.functions2.CompositeMapper;
import app.tv.model.TvProgram;
import app.tv.model.TvProgramsModel;

import io.reactivex.Observable;

import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import time.OffsetClock;

public final class ChannelActionMapper implements Function {
    public final int kind;
    public final TvChannelPlaybackInteractor interactor;
    public final Function0 mediaPlayHeadProvider;

    public ChannelActionMapper(TvChannelPlaybackInteractor tvChannelPlaybackInteractor, Function0 function0, int kind) {
        this.kind = kind;
        this.interactor = tvChannelPlaybackInteractor;
        this.mediaPlayHeadProvider = function0;
    }

    @Override
    public final Object apply(Object obj) {
        // Every kind other than 0 takes the default branch, not just kind 1.
        switch (this.kind) {
            case 0:
                TvChannelPlaybackInteractor this$0 = this.interactor;
                Function0 mediaPlayHeadProvider = this.mediaPlayHeadProvider;
                TvChannelPlaybackInteractor.Action2 action = (TvChannelPlaybackInteractor.Action2) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(mediaPlayHeadProvider, "$mediaPlayHeadProvider");
                Intrinsics.checkNotNullParameter(action, "action");
                if (action instanceof TvChannelPlaybackInteractor.Action2.ChannelSelected) {
                    // The interval starts at 0, so the first tick is immediate. switchMap drops
                    // the previous inner stream on each hourly tick. startWith emits EmptyInit
                    // first, so downstream resets as soon as a channel is chosen.
                    return Observable.interval(0L, 1L, TimeUnit.HOURS, this$0.schedulers.ioScheduler()).switchMap((Function) new CompositeMapper(this$0, ((TvChannelPlaybackInteractor.Action2.ChannelSelected) action).channelId, mediaPlayHeadProvider)).startWith(InitResult.EmptyInit.INSTANCE);
                }
                // Only the NoChannel singleton matches; any other Action2 type throws
                // NoWhenBranchMatchedException.
                if (!Intrinsics.areEqual(action, TvChannelPlaybackInteractor.Action2.NoChannel.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                InitResult.EmptyInit emptyInit = InitResult.EmptyInit.INSTANCE;
                return new ObservableJust<>(emptyInit);
            default:
                TvChannelPlaybackInteractor this$02 = this.interactor;
                Function0 mediaPlayHeadProvider2 = this.mediaPlayHeadProvider;
                TvProgramsModel programs = (TvProgramsModel) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(mediaPlayHeadProvider2, "$mediaPlayHeadProvider");
                Intrinsics.checkNotNullParameter(programs, "programs");
                // The channel-level tvis is checked first, and the program list is scanned only
                // when it is null.
                boolean z = programs.channel.getTvis() != null;
                if (!z) {
                    List<TvProgram> list = programs.programs;
                    // An empty list leaves z false, giving NoInit. Example: channel tvis null,
                    // programs [tvis null, tvis set] gives z true on the second item and stops the
                    // loop.
                    if (!(list instanceof Collection) || !list.isEmpty()) {
                        Iterator<TvProgram> it = list.iterator();
                        while (it.hasNext()) {
                            if (it.next().tvis != null) {
                                z = true;
                                break;
                            }
                        }
                    }
                }
                if (!z) {
                    InitResult.NoInit noInit = InitResult.NoInit.INSTANCE;
                    return new ObservableJust<>(noInit);
                }
                // A single OffsetClock is shared by CompositeMapper and both InitMappers, so they
                // all read the same server-anchored time.
                OffsetClock offsetClock = new OffsetClock(programs.currentTime.getTime(), this$02.elapsedTimeProvider);
                // distinctUntilChanged passes a minute value on only when it differs from the
                // previous one. Ten minutes of the same value give one InitResult, not ten.
                ObservableMap initStream = new ObservableMap<>(new ObservableMap<>(Observable.interval(0L, 1L, TimeUnit.MINUTES, this$02.schedulers.ioScheduler()), new CompositeMapper(this$02, programs, offsetClock)).distinctUntilChanged(), new InitMapper(mediaPlayHeadProvider2, this$02, offsetClock));
                // Each new InitResult replaces the stream built for the previous one.
                return initStream.switchMap(new InitMapper(this$02, mediaPlayHeadProvider2, offsetClock));
        }
    }
}
