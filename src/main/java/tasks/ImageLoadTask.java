package tasks;

import android.content.ContentProviderClient;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import app.images.ImageLoader;

import com.yandex.music.sdk.helper.images.ImageProvider;
import com.yandex.music.sdk.helper.images.IpcImageLoaderLoadComplete;
import com.yandex.music.sdk.utils.tasks.TasksExtensionsKt;

import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;

import video.FrameSink;

/**
 * One load of an image into a sink: the image provider's file for the url, sized to the sink, is
 * read and decoded on the loader's pool while the load stands in activeLoads, so onSinkReady can
 * cancel it. The bitmap is drawn on the main thread unless the load was cancelled, and the sink is
 * then released (or cleared, when cancelled).
 */
public final class ImageLoadTask implements Runnable {
    public final ImageLoader loader;
    public final String url;
    public final FrameSink target;

    public ImageLoadTask(ImageLoader loader, String url, FrameSink target) {
        this.loader = loader;
        this.url = url;
        this.target = target;
    }

    @Override
    public void run() {
        ContentProviderClient client = loader.provider.client;
        InputStream stream;
        try {
            ParcelFileDescriptor file = client == null ? null
                    : client.openFile(ImageProvider.buildUri(url, target.getWidth(), target.getHeight()), "r");
            if (file == null) {
                return;
            }
            stream = new ParcelFileDescriptor.AutoCloseInputStream(file);
        } catch (Exception e) {
            xz.a_2.a.d(e, "image load failed: %s", url);
            return;
        }
        final ImageLoader.ActiveLoad load = new ImageLoader.ActiveLoad(stream);
        loader.lock.lock();
        try {
            loader.activeLoads.put(target, load);
        } finally {
            loader.lock.unlock();
        }
        Bitmap decoded = null;
        try {
            decoded = BitmapFactory.decodeStream(stream);
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
                // nothing left to read
            }
            loader.lock.lock();
            try {
                loader.activeLoads.remove(target, load);
            } finally {
                loader.lock.unlock();
            }
        }
        final Bitmap bitmap = decoded;
        TasksExtensionsKt.runOnMain(() -> {
            if (bitmap != null && !load.cancelled) {
                target.draw(bitmap);
            }
            new IpcImageLoaderLoadComplete(load, target).invoke();
            return Unit.INSTANCE;
        });
    }
}
