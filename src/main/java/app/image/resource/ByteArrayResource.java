/*
 * Wraps a non-null byte array as a Glide resource whose reported size is the array length and
 * whose recycle releases nothing.
 */
package app.image.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

/**
 * A simple {@link Resource} implementation for byte arrays.
 */
public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // Fails at construction with a NullPointerException on null, so get and getSize can rely
        // on a non-null array; the caller's array is kept by reference, not copied.
        this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
    }

    @Override
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    @NonNull
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    /**
     * Nothing is pooled, so the array stays readable through get even after recycle.
     */
    @Override
    public void recycle() {
        // Do nothing.
    }
}
