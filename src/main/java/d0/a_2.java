package d0;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers for byte buffers: a shared scratch array and the array view of a heap buffer.
 */
public final class a_2 {
    /**
     * A scratch array that copies can reuse; empty until someone puts one there.
     */
    public static final AtomicReference<byte[]> a = new AtomicReference<>();

    private a_2() {
    }

    /**
     * The part of a heap buffer's backing array that it covers: from offset a up to limit b of
     * array c.
     */
    public static final class b_2 {
        public final int a;
        public final int b;
        public final byte[] c;

        public b_2(byte[] data, int offset, int limit) {
            c = data;
            a = offset;
            b = limit;
        }
    }
}
