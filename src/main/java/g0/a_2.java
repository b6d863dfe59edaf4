package g0;

/** Back: closes the screen in front. */
public final class a_2 implements e_2 {
}
