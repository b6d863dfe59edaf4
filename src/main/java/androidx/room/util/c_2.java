package androidx.room.util;

/** Folds one more field into a hashCode: (hash + hashCode of value) times factor. */
public final class c_2 {

    private c_2() {
    }

    public static int a(Object value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
