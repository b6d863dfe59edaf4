package g0;

/** A navigation command: a navigator (h_2) applies it to the screens it shows. */
public interface e_2 {
}
