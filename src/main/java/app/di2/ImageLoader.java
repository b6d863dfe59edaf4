/*
 * Declares two image loading calls, one by string and one for bytes, each reporting to an
 * ImageListener and returning a non-null LoadReference.
 */
package app.di2;

import androidx.annotation.NonNull;

import image.loader.ImageListener;
import loading.LoadReference;

public interface ImageLoader {

    @NonNull
    LoadReference loadImage(@NonNull String str, @NonNull ImageListener imageListener);

    @NonNull
    LoadReference loadImageBytes(@NonNull String str, @NonNull ImageListener imageListener);
}
