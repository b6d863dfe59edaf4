/*
 * Static helpers that build player objects: a simple strategy factory, a StrmManagerFactory, and
 * the player builder used by kind 0 of the player factory providers. Each call builds new objects
 * from its arguments, and the class holds no state.
 */
package app.player.wiring;

import android.content.Context;

import com.google.android.exoplayer2.Player;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import api.HttpClientProvider;

import app.experiments.ExpRepository;
import app.player.metrics.Dimensions;
import app.player.metrics.TimestampSource;

import player.logging.ValueProvider;

import ru.yandex.video.config.AccountProvider;
import ru.yandex.video.player.PlayerDelegateFactory;
import ru.yandex.video.player.PlayerStrategyFactory;
import ru.yandex.video.player.SimplePlayerStrategyBuilder;
import ru.yandex.video.player.SimplePlayerStrategyFactory;
import ru.yandex.video.player.YandexPlayerBuilder;
import ru.yandex.video.player.tracking.DefaultStrmManagerFactory;
import ru.yandex.video.player.tracking.StrmManagerFactory;
import ru.yandex.video.player.utils.JsonConverter;

public final class PlayerFactoriesKt {
    public static final PlayerStrategyFactory createSimplePlayerStrategyFactory(Context context, StrmManagerFactory strmManagerFactory) {
        // The strategy builder gets only a context and a StrmManagerFactory before being wrapped.
        return new SimplePlayerStrategyFactory(new SimplePlayerStrategyBuilder().context(context).strmManagerFactory(strmManagerFactory));
    }

    public static final StrmManagerFactory createStrmManagerFactory(Context context, HttpClientProvider httpClientProvider, JsonConverter jsonConverter, AccountProvider accountProvider, ValueProvider valueProvider, Dimensions dimensions, TimestampSource timestampSource, ExecutorService executorService, ScheduledExecutorService scheduledExecutorService, String userAgent, ExpRepository expRepository) {
        // Only the HTTP client is taken from httpClientProvider, once, at creation; other
        // arguments pass through directly, and fixed literals fill the remaining positions.
        DefaultStrmManagerFactory defaultStrmManagerFactory = new DefaultStrmManagerFactory(context, httpClientProvider.getHttpClient(), jsonConverter, accountProvider, valueProvider, dimensions, timestampSource, executorService, scheduledExecutorService, null, userAgent, null, null, null, null, null, null, false, 260608, null);
        List<String> names = expRepository.getNames();
        // Test ids are set only when the experiment repository returns a non-null list; an empty
        // list is still passed through.
        if (names != null) {
            defaultStrmManagerFactory.setTestIds(names);
        }
        return defaultStrmManagerFactory;
    }

    public static final YandexPlayerBuilder<Player> createYandexPlayerBuilder(Context context, PlayerDelegateFactory<Player> playerDelegateFactory, PlayerStrategyFactory playerStrategyFactory) {
        // Returns the configured builder itself, not a built player, so the caller decides when to
        // build.
        return new YandexPlayerBuilder<Player>().context(context).playerDelegateFactory(playerDelegateFactory).playerStrategyFactory(playerStrategyFactory);
    }
}
