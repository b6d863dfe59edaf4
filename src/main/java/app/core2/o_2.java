package app.core2;

/**
 * The event store's parts that its steps use: a step run on the database or on a cursor, and one
 * metadata entry (key and value) of an event.
 */
public final class o_2 {
    private o_2() {
    }

    /** A step of the store: takes the database or a cursor and gives its result. */
    public interface b_2<T, U> {
        U apply(T value);
    }

    /** One metadata entry of an event. */
    public static final class c_2 {
        public final String key;
        public final String value;

        /** The third argument is not used; callers pass null. */
        public c_2(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }
    }
}
