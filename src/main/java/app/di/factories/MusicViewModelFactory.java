/*
 * Creates the two music view models, catalog and player, from injected services and settings. Any
 * other class is left to NewInstanceFactory's default creation. create() reads the music settings
 * once per call and matches the requested class exactly. It obtains a MusicSdkConnector from the
 * provider only for the two known classes and derives boolean options from the settings and the
 * feature toggles. A missing settings object turns every settings-based flag off instead of
 * failing.
 */
package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.config.MusicSettings;
import app.featureflags.BetaToggle;
import app.featureflags.PlayerToggle;
import app.player.analytics.BigPlayerAnalytics;
import app.player.analytics.CatalogMusicAnalytics;
import app.player.analytics.MiniPlayerAnalytics;
import app.player.analytics.PayWallMusicAnalytics;
import app.preferences.DeviceTokenPreference;
import app.sources.PagerSource;
import deeplink.IntentHolder;
import music.hd.player.MusicSdkConnector;
import ru.syreno.domain.viewmodel.music.HdMusicCatalogViewModel;
import ru.syreno.domain.viewmodel.music.HdMusicPlayerViewModel;

public final class MusicViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PagerSource musicComponent;
    /**
     * Resolved inside create() rather than at construction, so each known view model gets whatever
     * the provider returns at that moment.
     */
    public final javax.inject.Provider<MusicSdkConnector> helperProvider;
    public final CatalogMusicAnalytics catalogRouter;
    public final PayWallMusicAnalytics catalogFilter;
    public final DeviceTokenPreference catalogUserRepository;
    public final BetaToggle playerFlag;
    public final PlayerToggle playerShuffleFlag;
    public final MiniPlayerAnalytics playerQueue;
    public final BigPlayerAnalytics playerRouter;
    public final IntentHolder playerLoader;

    public MusicViewModelFactory(PagerSource musicComponent, javax.inject.Provider<MusicSdkConnector> helperProvider, CatalogMusicAnalytics catalogRouter, PayWallMusicAnalytics catalogFilter, DeviceTokenPreference catalogUserRepository, BetaToggle playerFlag, PlayerToggle playerShuffleFlag, MiniPlayerAnalytics playerQueue, BigPlayerAnalytics playerRouter, IntentHolder playerLoader) {
        this.musicComponent = musicComponent;
        this.helperProvider = helperProvider;
        this.catalogRouter = catalogRouter;
        this.catalogFilter = catalogFilter;
        this.catalogUserRepository = catalogUserRepository;
        this.playerFlag = playerFlag;
        this.playerShuffleFlag = playerShuffleFlag;
        this.playerQueue = playerQueue;
        this.playerRouter = playerRouter;
        this.playerLoader = playerLoader;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // May be null. Each flag below then evaluates to false through its null guard; for
        // example, the catalog's single-queue flag becomes false.
        MusicSettings musicSettings = musicComponent.getMusicSettings();
        ViewModel model;
        // Uses exact class equality, so a subclass of either view model is not matched and goes to
        // super.create().
        if (kotlin.jvm.internal.Intrinsics.areEqual(modelClass, HdMusicCatalogViewModel.class)) {
            Object helper = helperProvider.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(helper, "helper.get()");
            model = new HdMusicCatalogViewModel((MusicSdkConnector) helper, catalogRouter, catalogFilter, catalogUserRepository, musicSettings != null && musicSettings.isSingleQueue(), playerFlag.invoke().booleanValue(), hk.a_2.a(), xk.a_2.c, null);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(modelClass, HdMusicPlayerViewModel.class)) {
            Object helper = helperProvider.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(helper, "helper.get()");
            // The config's first two booleans are fixed at true and false; only the shuffle toggle
            // and two settings flags vary. The toggles' results are unboxed with booleanValue(),
            // so a null result would throw.
            model = new HdMusicPlayerViewModel((MusicSdkConnector) helper,
                    new HdMusicPlayerViewModel.Config(true, false, playerShuffleFlag.invoke().booleanValue(), musicSettings != null && musicSettings.isHideExplicitLyrics(),
                            musicSettings != null && musicSettings.isExplicitPlayerControl()),
                    playerQueue, playerRouter, null, playerLoader, hk.a_2.a(), xk.a_2.c, null);
        } else {
            // NewInstanceFactory builds other classes reflectively through a no-argument
            // constructor and throws a RuntimeException when that fails.
            model = super.create(modelClass);
        }
        // Unchecked cast. It holds for both matched branches because each model was built for
        // exactly the requested class.
        return (T) model;
    }
}
