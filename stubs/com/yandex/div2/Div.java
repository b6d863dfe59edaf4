package com.yandex.div2;

/** Stand-in for the div SDK's div (the SDK is not in the tree): one class a kind of div. */
public abstract class Div {
    public static final class a_2 extends Div {
    }

    public static final class b_2 extends Div {
    }

    public static final class c_2 extends Div {
    }

    public static final class d_2 extends Div {
    }

    public static final class e_2 extends Div {
    }

    public static final class f_2 extends Div {
    }

    public static final class g_2 extends Div {
    }

    public static final class h_2 extends Div {
    }

    public static final class i_2 extends Div {
    }

    public static final class j_2 extends Div {
    }

    public static final class k_2 extends Div {
    }

    public static final class l_2 extends Div {
    }

    public static final class m_2 extends Div {
    }
}
