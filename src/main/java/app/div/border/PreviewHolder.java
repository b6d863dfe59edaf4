/*
 * Declares operations for an object that shows a placeholder or preview bitmap and exposes its
 * pending load as a Future.
 */
package app.div.border;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.concurrent.Future;

public interface PreviewHolder {

    void reset();

    boolean hasPreview();

    void setPlaceholder(Drawable drawable);

    /* Задать превью изображения */
    void setPreview(Bitmap bitmap);

    /* Получить задачу загрузки */
    Future<?> getLoadingTask();
}
