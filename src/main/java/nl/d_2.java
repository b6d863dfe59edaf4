package nl;

/** Marks the synthetic constructors that fill in default arguments. */
public final class d_2 {

    private d_2() {
    }
}
