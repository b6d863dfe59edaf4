/*
 * Holds what marking the watched TV channel needs: a scheduler provider, the channel loader, a
 * subject carrying channel ids and the current subscription handle. Ids pushed into the
 * PublishSubject reach only the subscribers present at that moment.
 */
package ru.syreno.domain.tv.viewmodel;

import androidx.annotation.NonNull;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.subjects.PublishSubject;

import app.retry.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import purchase.ChannelLoader;

/**
 * Держит зависимости для отметки просматриваемого телеканала, поток идентификаторов каналов и текущую подписку.
 */
public final class TvWatchedChannelHolder {

    @NonNull
    public final SchedulerProvider schedulersProvider;

    @NonNull
    public io.reactivex.disposables.Disposable disposable;

    @NonNull
    public final ChannelLoader watchedChannelInteractor;

    @NonNull
    public final PublishSubject<String> channelIdSubject;

    public TvWatchedChannelHolder(@NonNull SchedulerProvider schedulersProvider,
                                  @NonNull ChannelLoader setTvWatchedChannelInteractor) {
        Intrinsics.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Intrinsics.checkNotNullParameter(setTvWatchedChannelInteractor, "setTvWatchedChannelInteractor");
        this.schedulersProvider = schedulersProvider;
        this.watchedChannelInteractor = setTvWatchedChannelInteractor;
        this.channelIdSubject = PublishSubject.create();
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(emptyDisposable, "disposed()");
        // The handle starts as RxJava's shared EmptyDisposable, which already counts as disposed.
        // Disposing it before a real subscription is assigned therefore does nothing.
        this.disposable = emptyDisposable;
    }
}
