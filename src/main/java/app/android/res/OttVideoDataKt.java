package app.android.res;

import java.util.concurrent.Future;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import purchase.ResultMapper;
import ru.yandex.video.ott.data.dto.OttVideoData;

public final class OttVideoDataKt {
    public static OttVideoData getVideoDataFromPair(Pair pair) {
        return extractVideoData(pair);
    }

    /**
     * The returned Future is subscribed to the source before the method returns.
     */
    public static Future<OttVideoData> toFuture(PlaybackRepository $this$toFuture, String contentId) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        return $this$toFuture.loadPlaybackInfo(contentId, false).map(ResultMapper.selectionTypeMapper).toFuture();
    }

    /**
     * The cast throws ClassCastException if getSecond() holds anything other than OttVideoData.
     */
    public static OttVideoData extractVideoData(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "$dstr$_u24__u24$ottVideoData");
        return (OttVideoData) pair.getSecond();
    }
}
