package androidx.appcompat.graphics.drawable;

/** (to - from) * fraction + base, as in a linear interpolation. */
public final class a_2 {

    private a_2() {
    }

    public static float a(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
