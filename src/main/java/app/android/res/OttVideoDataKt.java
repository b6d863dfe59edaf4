package app.android.res;

import java.util.Objects;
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
     * The observer is both the subscriber and the returned Future. It is handed to the source
     * before the method returns.
     */
    public static Future<OttVideoData> toFuture(PlaybackRepository $this$toFuture, String contentId) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        fk.l_2 $this$map$iv = $this$toFuture.loadPlaybackInfo(contentId, false);
        ResultMapper mapper$iv = ResultMapper.selectionTypeMapper;
        Objects.requireNonNull($this$map$iv);
        io.reactivex.internal.observers.a_2 observer = new io.reactivex.internal.observers.a_2<>();
        Objects.requireNonNull(observer, "observer is null");
        try {
            $this$map$iv.b(new io.reactivex.internal.operators.observable.ObservableMap.a_2<>(observer, mapper$iv));
            return observer;
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            // Fatal errors are rethrown; others are reported and wrapped, as the subscribe contract allows only NPE.
            jk.a_2.V(t);
            vk.a_2.b(t);
            // The original throwable stays as the cause, so callers can unwrap it with getCause().
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(t);
            throw npe;
        }
    }

    /**
     * The cast throws ClassCastException if b() holds anything other than OttVideoData.
     */
    public static OttVideoData extractVideoData(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "$dstr$_u24__u24$ottVideoData");
        return (OttVideoData) pair.b();
    }
}
