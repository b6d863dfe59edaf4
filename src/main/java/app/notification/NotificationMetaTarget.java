/*
 * Frame sink that makes each drawn bitmap the current cover of a notification meta center. It
 * reports a square size taken from the center's cover size.
 */
package app.notification;

import android.graphics.Bitmap;

import com.yandex.music.sdk.helper.foreground.meta.NotificationMetaCenter;

import video.FrameSink;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationMetaTarget implements FrameSink {

    public final NotificationMetaCenter center;

    public final int width;
    public final int height;

    public NotificationMetaTarget(NotificationMetaCenter center) {
        this.center = center;
        // The cover size is read once here; because the fields are final, later changes in the
        // center do not reach width or height.
        this.width = center.getCoverSize();
        this.height = this.width;
    }

    @Override
    public void clear() {

    }

    @Override
    public void release() {

    }

    @Override
    public void show() {

    }

    @Override
    public void draw(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");

        NotificationMetaCenter center = this.center;
        // Each frame replaces the center's cover; the bitmap is passed on directly.
        center.setCurrentCover(bitmap);
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

}
