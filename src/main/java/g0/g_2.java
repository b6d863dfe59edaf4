package g0;

/** Forward: opens the screen on top of the one in front. */
public final class g_2 implements e_2 {
    public final l_2 a_6;

    public g_2(l_2 screen) {
        this.a_6 = screen;
    }
}
