/*
 * Builds the video player fragment's view-model factory. The constructor, or the static create()
 * that just calls it, stores one module and nine providers. get() resolves eight providers, keeps
 * the player builder provider itself, null-checks the module and those values, and returns a new
 * VideoPlayerViewModelFactory. The boolean provider is unboxed into the startControllerOnCreate
 * flag, and the argument order in the final call differs from the field order.
 */
package app.di.factories;

import java.util.Objects;

import app.analytics.PlayerAnalytics;
import dagger.internal.Factory;
import deeplink.IntentHolder;
import notification2.NotificationManager2;
import player.listener.DeviceSdkChecker;
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor;
import ru.syreno.tv.presentation.player.VideoPlayerFragment;
import ru.yandex.video.player.YandexPlayerBuilder;
import ru.yandex.video.player.utils.ResourceProvider;

public final class VideoPlayerPresenterFactory implements Factory {

    /**
     * Only null-checked in get(); it does not reach the built factory.
     */
    public final MusicDeepdiveModule2 module;
    public final javax.inject.Provider<VideoPlayerFragment> fragmentProvider;
    public final javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> videoPlayerBuilderProvider;
    public final javax.inject.Provider<DeviceSdkChecker> androidVersionProvider;
    public final javax.inject.Provider<ResourceProvider> resourceProviderProvider;
    /**
     * Supplies the flag passed on as startControllerOnCreate; a null from it makes the unboxing in
     * get() throw NullPointerException.
     */
    public final javax.inject.Provider<Boolean> booleanProvider;
    public final javax.inject.Provider<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractorProvider;
    public final javax.inject.Provider<PlayerAnalytics> playerTrackerProvider;
    public final javax.inject.Provider<IntentHolder> initialDeepLinkProviderProvider;
    public final javax.inject.Provider<NotificationManager2> notificationManagerProvider;

    public VideoPlayerPresenterFactory(MusicDeepdiveModule2 musicDeepdiveModule2, javax.inject.Provider<VideoPlayerFragment> provider, javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> provider2, javax.inject.Provider<DeviceSdkChecker> provider3, javax.inject.Provider<ResourceProvider> provider4, javax.inject.Provider<Boolean> provider5, javax.inject.Provider<GetActiveUserSubprofileInteractor> provider6, javax.inject.Provider<PlayerAnalytics> provider7, javax.inject.Provider<IntentHolder> provider8, javax.inject.Provider<NotificationManager2> provider9) {
        this.module = musicDeepdiveModule2;
        this.fragmentProvider = provider;
        this.videoPlayerBuilderProvider = provider2;
        this.androidVersionProvider = provider3;
        this.resourceProviderProvider = provider4;
        this.booleanProvider = provider5;
        this.getActiveUserSubprofileInteractorProvider = provider6;
        this.playerTrackerProvider = provider7;
        this.initialDeepLinkProviderProvider = provider8;
        this.notificationManagerProvider = provider9;
    }

    /**
     * Static entry point equal to the constructor, with the parameters in the same order.
     */
    public static VideoPlayerPresenterFactory create(MusicDeepdiveModule2 musicDeepdiveModule2, javax.inject.Provider<VideoPlayerFragment> provider, javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> provider2, javax.inject.Provider<DeviceSdkChecker> provider3, javax.inject.Provider<ResourceProvider> provider4, javax.inject.Provider<Boolean> provider5, javax.inject.Provider<GetActiveUserSubprofileInteractor> provider6, javax.inject.Provider<PlayerAnalytics> provider7, javax.inject.Provider<IntentHolder> provider8, javax.inject.Provider<NotificationManager2> provider9) {
        return new VideoPlayerPresenterFactory(musicDeepdiveModule2, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    @Override
    public Object get() {
        MusicDeepdiveModule2 musicDeepdiveModule2 = this.module;
        VideoPlayerFragment fragment = this.fragmentProvider.get();
        // the builder is handed over as a provider, not as an instance
        javax.inject.Provider<YandexPlayerBuilder<com.google.android.exoplayer2.Player>> videoPlayerBuilder = this.videoPlayerBuilderProvider;
        // From here each provider is called once per get(), before any null check runs.
        DeviceSdkChecker androidVersion = this.androidVersionProvider.get();
        ResourceProvider resourceProvider = this.resourceProviderProvider.get();
        // Auto-unboxing means a null Boolean throws NullPointerException on this line, before the
        // module and Kotlin checks below, and the flag gets no named check of its own.
        boolean startControllerOnCreate = this.booleanProvider.get();
        GetActiveUserSubprofileInteractor getActiveUserSubprofileInteractor = this.getActiveUserSubprofileInteractorProvider.get();
        PlayerAnalytics playerStat = this.playerTrackerProvider.get();
        IntentHolder initialDeeplLinkProvider = this.initialDeepLinkProviderProvider.get();
        NotificationManager2 notificationManager2 = this.notificationManagerProvider.get();
        Objects.requireNonNull(musicDeepdiveModule2);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        // This checks the provider object, not a built player builder; building one is left to the
        // factory that receives the provider.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayerBuilder, "videoPlayerBuilder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(androidVersion, "androidVersion");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getActiveUserSubprofileInteractor, "getActiveUserSubprofileInteractor");
        // The failure messages say "playerTracker" for the analytics value and, two lines below,
        // "notificationManager".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerStat, "playerTracker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initialDeeplLinkProvider, "initialDeeplLinkProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationManager2, "notificationManager");
        // The constructor order is fragment, builder provider, resource provider, flag, subprofile
        // interactor, deep-link holder, analytics, notification manager, and the SDK checker last,
        // unlike the resolve order above.
        VideoPlayerViewModelFactory videoPlayerViewModelFactory = new VideoPlayerViewModelFactory(fragment, videoPlayerBuilder, resourceProvider, startControllerOnCreate, getActiveUserSubprofileInteractor, initialDeeplLinkProvider, playerStat, notificationManager2, androidVersion);
        return videoPlayerViewModelFactory;
    }
}
