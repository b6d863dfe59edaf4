/*
 * Keeps a list of transcoder entries and answers, under the registry's lock, which target classes
 * a resource class can be turned into.
 */
package image.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains all registered {@link ResourceTranscoder}.
 */
public class TranscoderRegistry {
    public final List<TranscoderEntry<?, ?>> entries = new ArrayList<>();

    /**
     * Returns the transcoded classes that can be produced from the given resource class.
     *
     * @param <Z> The resource class.
     * @param <R> The transcoded class.
     */
    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            @NonNull Class<Z> resourceClass, @NonNull Class<R> transcodeClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();

        // When the resource already is the requested type, a one-element list is returned and no
        // entry is consulted.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            // Fast path for IdentityTranscoder.
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }

        for (TranscoderEntry<?, ?> entry : entries) {
            // Each matching entry appends transcodeClass again, so the list can hold duplicates
            // and is empty when none match. For example, an entry Bitmap→BitmapDrawable asked for
            // (Bitmap, Drawable) matches and adds Drawable.
            if (entry.handles(resourceClass, transcodeClass)) {
                transcodeClasses.add(transcodeClass);
            }
        }

        return transcodeClasses;
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> resourceClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(
                @NonNull Class<Z> sourceClass,
                @NonNull Class<R> resourceClass,
                @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }

        public boolean handles(
                @NonNull Class<?> dataClass, @NonNull Class<?> requestedResourceClass) {
            // Accepts data that is a subclass of the registered source, and entries whose output
            // is a subtype of the requested class.
            return sourceClass.isAssignableFrom(dataClass)
                    && requestedResourceClass.isAssignableFrom(resourceClass);
        }
    }
}
