package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.s_2;

/**
 * Returns the given resource.
 *
 * @param <Z> The type of the data and resource.
 */
public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * One shared instance is enough because the transcoder keeps no state.
     */
    public static final IdentityTranscoder<?> instance = new IdentityTranscoder<>();

    @Nullable
    @Override
    public s_2<Z> transcode(@NonNull s_2<Z> toTranscode, @NonNull j.d_2 options) {
        // Returns the same resource object, which is neither copied nor recycled.
        return toTranscode;
    }
}
