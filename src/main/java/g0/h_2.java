package g0;

/** A navigator: applies commands, in order, to the screens of its host. */
public interface h_2 {

    void a(e_2[] commands);
}
