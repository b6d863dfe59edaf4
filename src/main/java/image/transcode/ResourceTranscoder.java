package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.s_2;

/**
 * An interface for converting one type of resource to another.
 *
 * @param <Z> The type of resource that will be converted.
 * @param <R> The type of resource that will be produced.
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Converts a resource of the given type into a new type and returns the new resource.
     *
     * @param toTranscode The resource to convert.
     * @param options     The options.
     * @return The new resource.
     */
    @Nullable
    s_2<R> transcode(@NonNull s_2<Z> toTranscode,
                     @NonNull j.d_2 options);
}
