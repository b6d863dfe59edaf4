/*
 * Loads bitmaps by URL with OkHttp and keeps decoded results in an LruCache keyed by URL. A
 * network load downloads the whole body synchronously inside a Task and decodes it with
 * BitmapFactory. A cached load looks the URL up first and falls back to the network through
 * processDownloaded when nothing is found. The public static helpers expose the private steps to
 * code outside the class, and sneakyThrow lets them pass on checked exceptions from those steps.
 */
package com.yandex.passport.api.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import com.yandex.passport.async.Consumer;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.util.Headers;

import functions.Functions;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.passportimage.BitmapCallback;
import app.passportimage.ImageLoadCallable;
import app.passportimage.SwitchCallable;

public class BitmapLoader implements ra_2 {

    public final LruCache<String, Bitmap> bitmapCache;

    @NonNull
    public final OkHttpClient httpClient;

    public BitmapLoader(@NonNull OkHttpClient httpClient) {
      // The maximum size is 4 * 1024 * 1024 = 4194304, counted in whatever units BitmapCache uses
      // to size its entries.
      this.bitmapCache = new BitmapCache(this, 4 * 1024 * 1024);
        this.httpClient = httpClient;
    }

    public static Bitmap decodeBitmap(byte[] bytes) throws Exception {
        // BitmapFactory returns null when the bytes cannot be decoded as an image, so this step
        // can yield a null bitmap.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap passThrough(Bitmap aimageLoadApiImpl) throws Exception {
        return aimageLoadApiImpl;
    }

    private Bitmap getFromCache(String str) throws Exception {
        return this.bitmapCache.get(str);
    }

    private byte[] downloadBytes(final String str) throws Exception {
      Request request = new Request.Builder().url(str).addHeader("User-Agent", Headers.USER_AGENT_HEADER_VALUE).build();
        // Blocks the calling thread and reads the whole body into memory. Any response status
        // returns its body bytes, and only failures in execute or in reading the body throw.
        return httpClient.newCall(request).execute().body().bytes();
    }

    @NonNull
    public Task<Bitmap> loadBitmap(@NonNull String url) {
        // Always goes to the network and does not consult the cache.
        return this.loadFromNetwork(url);
    }

    @Nullable
    public Bitmap getCachedBitmap(@NonNull String avatarUrl) {
        // Reads the cache directly without building a Task.
        return this.bitmapCache.get(avatarUrl);
    }

    @NonNull
    public Task<Bitmap> loadBitmapCached(@NonNull final String avatarUrl) {
        return this.loadCachedOrNetwork(avatarUrl);
    }

    @NonNull
    public final Task<Bitmap> loadCachedOrNetwork(@NonNull String avatarUrl) {
        return Task.fromCallable(new ImageLoadCallable(this, avatarUrl, 0))
          .flatMap(new BitmapCallback(this, avatarUrl, 0));
    }

    @NonNull
    public final Task<Bitmap> loadFromNetwork(@NonNull String avatarUrl) {
        return Task.fromCallable(new ImageLoadCallable(this, avatarUrl, 1)).map(Functions.decodeBitmap);
    }

    // A cache miss downloads the bitmap and stores it in the cache
    private Task processDownloaded(String avatarUrl, Bitmap aimageLoadApiImpl) throws Exception {
        if (aimageLoadApiImpl == null) {
            return this.loadFromNetwork(avatarUrl).onSuccess((Consumer) new BitmapCallback(this, avatarUrl, 1));
        }
        // When a bitmap is found, it is wrapped in a Task and returned without any network access.
        return Task.fromCallable(new SwitchCallable(aimageLoadApiImpl));
    }

    private void cacheBitmap(String url, Bitmap aimageLoadApiImpl) {
      Bitmap previous = this.bitmapCache.put(url, aimageLoadApiImpl);
    }

    @NonNull
    public Task<Bitmap> loadImage(@NonNull String url) {
        // Behaves the same as loadBitmapCached, since both delegate to loadCachedOrNetwork.
        return loadCachedOrNetwork(url);
    }

    public static Bitmap cachedBitmapOf(BitmapLoader loader, String url) {
        try {
            return loader.getFromCache(url);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static Task resolveCached(BitmapLoader loader, String url, Bitmap bitmap) {
        try {
            return loader.processDownloaded(url, bitmap);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static byte[] downloadBytesOf(BitmapLoader loader, String url) {
        try {
            return loader.downloadBytes(url);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void putInCache(BitmapLoader loader, String url, Bitmap bitmap) {
        loader.cacheBitmap(url, bitmap);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, and the erased cast throws the
        // original throwable unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so the compiler sees that branch end.
        throw (T) thrown;
    }
}
