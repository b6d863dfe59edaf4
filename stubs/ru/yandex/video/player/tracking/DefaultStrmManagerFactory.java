package ru.yandex.video.player.tracking;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.OkHttpClient;

/**
 * Stand-in for the player library's stream tracking factory (the library is not in the tree; the
 * tracking server is not rebuilt). It keeps the experiment test ids that the app gives it. The
 * callers' form takes context, client, converters, providers, executors and user agent, and the
 * arguments they leave at their defaults (the mask and marker of a Kotlin default-arguments
 * constructor) as given, unread.
 */
public final class DefaultStrmManagerFactory implements StrmManagerFactory {
    private final Context context;
    private final String userAgent;
    private List<String> testIds = Collections.emptyList();

    public DefaultStrmManagerFactory(Context context, OkHttpClient okHttpClient, Object jsonConverter, Object accountProvider,
                                     Object valueProvider, Object dimensions, Object timestampSource, ExecutorService executorService,
                                     ScheduledExecutorService scheduledExecutorService, Object arg9, String userAgent, Object arg11,
                                     Object arg12, Object arg13, Object arg14, Object arg15, Object arg16, boolean arg17, int mask,
                                     DefaultConstructorMarker marker) {
        this.context = context;
        this.userAgent = userAgent;
    }

    public void setTestIds(List<String> testIds) {
        this.testIds = testIds;
    }

    @Override
    public List<String> getTestIds() {
        return testIds;
    }
}
