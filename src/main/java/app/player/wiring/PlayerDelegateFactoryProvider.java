/*
 * Dagger factory serving two player bindings from one pair of providers, chosen by a kind fixed at
 * construction. For kind 0 the providers give a delegate factory and a strategy factory, joined by
 * PlayerFactoriesKt.createYandexPlayerBuilder. Other kinds cast the same providers to a track
 * selector factory and a media source factory, so each provider must match its kind. Results are
 * rebuilt on every call.
 */
package app.player.wiring;

import android.content.Context;

import com.google.android.exoplayer2.Player;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import javax.inject.Provider;

import player.tracks.TrackSelectorFactory;

import ru.yandex.video.player.ExoPlayerDelegateFactory;
import ru.yandex.video.player.PlayerDelegateFactory;
import ru.yandex.video.player.PlayerStrategyFactory;
import ru.yandex.video.player.YandexPlayerBuilder;
import ru.yandex.video.source.MediaSourceFactory;

/**
 * Serves two bindings of {@link PlayerModule}: kind 0 builds the player builder,
 * any other kind builds the ExoPlayer delegate factory from a track selector and media source factory.
 */
public final class PlayerDelegateFactoryProvider implements Factory {
    public final int kind;
    public final Provider<Context> context;
    /**
     * Only null-checked; it adds nothing to either result.
     */
    public final PlayerModule module;
    public final Provider<PlayerDelegateFactory<Player>> playerDelegateProvider;
    public final Provider<PlayerStrategyFactory> playerStrategyProvider;

    /**
     * Providers arrive raw and land in typed fields unchecked; wrong element types surface only at
     * the casts in get.
     */
    public PlayerDelegateFactoryProvider(PlayerModule playerModule, Provider context, Provider playerDelegateProvider, Provider playerStrategyProvider, int kind) {
        this.kind = kind;
        this.module = playerModule;
        this.context = context;
        this.playerDelegateProvider = playerDelegateProvider;
        this.playerStrategyProvider = playerStrategyProvider;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                PlayerModule playerModule = this.module;
                Context appContext = this.context.get();
                PlayerDelegateFactory<Player> delegateFactory = this.playerDelegateProvider.get();
                PlayerStrategyFactory strategyFactory = this.playerStrategyProvider.get();
                // This runs after all three values are fetched, so the providers are invoked even
                // when the module is null.
                Objects.requireNonNull(playerModule);
                Intrinsics.checkNotNullParameter(appContext, "appContext");
                Intrinsics.checkNotNullParameter(delegateFactory, "playerDelegateFactory");
                Intrinsics.checkNotNullParameter(strategyFactory, "playerStrategyFactory");
                YandexPlayerBuilder<Player> builder = PlayerFactoriesKt.createYandexPlayerBuilder(appContext, delegateFactory, strategyFactory);
                // A null builder fails here with that message instead of reaching a caller that
                // expects non-null.
                Objects.requireNonNull(builder, "Cannot return null from a non-@Nullable @Provides method");
                return builder;
            }
            default: {
                PlayerModule playerModule = this.module;
                Context appContext = this.context.get();
                // Under this kind the delegate provider must hand out a TrackSelectorFactory.
                TrackSelectorFactory trackSelectorFactory = (TrackSelectorFactory) this.playerDelegateProvider.get();
                // And the strategy provider must hand out a MediaSourceFactory.
                MediaSourceFactory mediaSourceFactory = (MediaSourceFactory) this.playerStrategyProvider.get();
                Objects.requireNonNull(playerModule);
                Intrinsics.checkNotNullParameter(appContext, "appContext");
                Intrinsics.checkNotNullParameter(trackSelectorFactory, "trackSelectorFactory");
                Intrinsics.checkNotNullParameter(mediaSourceFactory, "mediaSourceFactory");
                // A new PlayerDelegateExtension, distinct from the one the other module uses, is
                // built per call.
                PlayerDelegateExtension extension = new PlayerDelegateExtension(appContext);
                // Only context, media source factory, track selector factory and extension are
                // real inputs; the remaining positional literals must stay in constructor order.
                return new ExoPlayerDelegateFactory(appContext, null, mediaSourceFactory, null, null, trackSelectorFactory, null, extension, false, false, 0, null, false, false, null, false, 65370, null);
            }
        }
    }
}
