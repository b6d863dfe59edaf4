/*
 * Offers two empty callbacks, one for the start of a load and one for a loaded ImageResult, for
 * subclasses to override; both are annotated to run on the UI thread.
 */
package image.loader;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

public class ImageListener {
    public ImageListener() {
    }

    @UiThread
    public void onLoadStarted() {
    }

    @UiThread
    public void onImageLoaded(@NonNull ImageResult result) {
    }
}
