/*
 * Handles frame sink events for image loading. A sink failure starts an ImageLoadTask for the
 * given URL on a cached thread pool. A sink becoming ready cancels any load recorded for that sink
 * in activeLoads. Every access to activeLoads in the shown code happens while holding lock.
 * ProviderClient connects to a content provider whose authority is built from
 * ImageProvider.targetPackageName.
 */
package app.images;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.di2.ViewUtilsKt;

import com.yandex.music.sdk.helper.images.ImageProvider;

import java.io.Closeable;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import tasks.ImageLoadTask;

import video.FrameSink;
import video.FrameSinkListener;

public final class ImageLoader implements FrameSinkListener {

    public final ProviderClient provider;
    /**
     * The cached pool reuses idle threads and creates new ones on demand, so each failure report
     * runs without waiting for earlier loads.
     */
    public final ExecutorService executor;

    public final ReentrantLock lock;

    /**
     * Keyed by sink; read here only while lock is held.
     */
    public final HashMap<FrameSink, ActiveLoad> activeLoads;

    public ImageLoader(Context context) {
        provider = new ProviderClient(context);
        executor = Executors.newCachedThreadPool();

        lock = new ReentrantLock();

        activeLoads = new HashMap<>();
    }

    @Override
    public void onSinkReady(FrameSink target) {
        Lock lock = this.lock;
        lock.lock();
        try {
            ActiveLoad activeLoad = activeLoads.get(target);
            if (activeLoad != null) {
                // Marks the load cancelled and then passes its resource to closeQuietly, both
                // inside the lock. A sink with no entry is ignored.
                activeLoad.cancelled = true;
                ViewUtilsKt.closeQuietly(activeLoad.resource, false, 1);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onSinkFailed(FrameSink target, String url) {
        executor.execute(new ImageLoadTask(this, url, target));
    }

    public static final class ProviderClient {

        public final ContentProviderClient client;

        public ProviderClient(Context context) {
            ContentResolver resolver = context.getContentResolver();
            String providerPackage = ImageProvider.targetPackageName;
            // targetPackageName must be set before any ImageLoader is built; otherwise the Kotlin
            // runtime throws UninitializedPropertyAccessException here.
            if (providerPackage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("targetPackageName");
                throw null;
            }
            Uri providerUri = new Uri.Builder()
                    .scheme(ContentResolver.SCHEME_CONTENT)
                    .authority("com.yandex.music.sdk.helper.images." + providerPackage + ".ImageProvider")
                    .build();
            // An unstable client; the call returns null when no provider matches the authority.
            client = resolver.acquireUnstableContentProviderClient(providerUri);
        }
    }

    public static final class ActiveLoad {

        public final Closeable resource;

        public boolean cancelled;

        public ActiveLoad(Closeable resource) {
            this.resource = resource;
        }
    }
}
