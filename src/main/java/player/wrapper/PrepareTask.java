/*
 * Packs the arguments of a deferred prepare call into a Runnable that can be run later. kind
 * selects between the two payload types, VideoData or a content id String, and run() builds the
 * matching wrapper object before calling player.g with the stored position, playWhenReady,
 * preparingParams and retryCount.
 */
package player.wrapper;

import ru.yandex.video.data.dto.VideoData;
import ru.yandex.video.player.PlayerAnalyticsObserver;
import ru.yandex.video.player.impl.YandexPlayerImpl;
import ru.yandex.video.player.impl.YandexPlayerImpl$prepare$3$1;
import ru.yandex.video.player.impl.YandexPlayerImpl$prepare$6$1;

public final class PrepareTask implements Runnable {
    public final YandexPlayerImpl player;
    /**
     * Nullable Long passed through as is; unlike player, preparingParams and the payload, run()
     * does not check it.
     */
    public final Long position;
    public final boolean playWhenReady;
    public final PlayerAnalyticsObserver.PreparingParams preparingParams;
    public final int retryCount;
    /**
     * Held as Object so one field serves both constructors; run() casts it back according to kind.
     */
    public final Object payload;
    // 0 prepares from VideoData, 1 from a content id.
    public final int kind;

    public PrepareTask(YandexPlayerImpl player, Long position, boolean playWhenReady, PlayerAnalyticsObserver.PreparingParams preparingParams, int retryCount, VideoData payload) {
        // Only these two constructors assign kind, so it is always 0 or 1 and the cast in run()
        // always matches the payload stored.
        kind = 0;
        this.player = player;
        this.position = position;
        this.playWhenReady = playWhenReady;
        this.preparingParams = preparingParams;
        this.retryCount = retryCount;
        this.payload = payload;
    }
    public PrepareTask(YandexPlayerImpl player, Long position, boolean playWhenReady, PlayerAnalyticsObserver.PreparingParams preparingParams, int retryCount, String payload) {
        kind = 1;
        this.player = player;
        this.position = position;
        this.playWhenReady = playWhenReady;
        this.preparingParams = preparingParams;
        this.retryCount = retryCount;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // default handles kind 1; since kind is only ever 0 or 1, no other value reaches it.
        switch(kind) {
            case 0: {
                var player = this.player;
                var position = this.position;
                var playWhenReady = this.playWhenReady;
                var preparingParams = this.preparingParams;
                var retryCount = this.retryCount;
                var videoData = (VideoData) this.payload;
                // A null player, preparingParams or videoData makes the check throw before
                // player.g is called, so nothing is prepared.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preparingParams, "$preparingParams");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoData, "$videoData");
                player.g(new YandexPlayerImpl$prepare$6$1(videoData), position, playWhenReady, preparingParams, retryCount);
                return;
            }
            default: {
                var player = this.player;
                var position = this.position;
                var playWhenReady = this.playWhenReady;
                var preparingParams = this.preparingParams;
                var retryCount = this.retryCount;
                var contentId = (String) this.payload;
                // A null contentId from the String constructor passes the cast above and is
                // rejected here instead.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preparingParams, "$preparingParams");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "$contentId");
                // Unlike the VideoData path, the content id wrapper is also given the player
                // itself.
                player.g(new YandexPlayerImpl$prepare$3$1(player, contentId), position, playWhenReady, preparingParams, retryCount);
                return;
            }
        }
    }
}
