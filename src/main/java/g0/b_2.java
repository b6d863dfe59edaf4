package g0;

/** BackTo: closes screens down to the given one, or down to the root when it is null. */
public final class b_2 implements e_2 {
    public final l_2 a;

    public b_2(l_2 screen) {
        this.a = screen;
    }
}
