package s;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.s_2;

/**
 * A resource over a byte array: the bytes themselves, and nothing to give back when recycled.
 */
public final class b_2 implements s_2<byte[]> {
    public final byte[] a;

    public b_2(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("Bytes must not be null");
        }
        a = bytes;
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return a;
    }

    @Override
    public int getSize() {
        return a.length;
    }

    @Override
    public void recycle() {
    }
}
