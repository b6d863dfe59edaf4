/*
 * Callers tell the kinds apart by the subclass, with instanceof, and read the model from its value
 * field, which holds whatever the constructor got, null included.
 */
package com.yandex.div2;

/** Stand-in for the div SDK's div (the SDK is not in the tree): one class a kind of div, in the order of the kinds' names (a_2 container ... m_2 text), each holding its div. */
public abstract class Div {
    public static final class a_2 extends Div {
        public final DivContainer value;

        public a_2(DivContainer value) {
            this.value = value;
        }
    }

    public static final class b_2 extends Div {
        public final DivCustom value;

        public b_2(DivCustom value) {
            this.value = value;
        }
    }

    public static final class c_2 extends Div {
        public final DivGallery value;

        public c_2(DivGallery value) {
            this.value = value;
        }
    }

    public static final class d_2 extends Div {
        public final DivGifImage value;

        public d_2(DivGifImage value) {
            this.value = value;
        }
    }

    public static final class e_2 extends Div {
        public final DivGrid value;

        public e_2(DivGrid value) {
            this.value = value;
        }
    }

    public static final class f_2 extends Div {
        public final DivImage value;

        public f_2(DivImage value) {
            this.value = value;
        }
    }

    public static final class g_2 extends Div {
        public final DivIndicator value;

        public g_2(DivIndicator value) {
            this.value = value;
        }
    }

    public static final class h_2 extends Div {
        public final DivPager value;

        public h_2(DivPager value) {
            this.value = value;
        }
    }

    public static final class i_2 extends Div {
        public final DivSeparator value;

        public i_2(DivSeparator value) {
            this.value = value;
        }
    }

    public static final class j_2 extends Div {
        public final DivSlider value;

        public j_2(DivSlider value) {
            this.value = value;
        }
    }

    public static final class k_2 extends Div {
        public final DivState value;

        public k_2(DivState value) {
            this.value = value;
        }
    }

    public static final class l_2 extends Div {
        public final DivTabs value;

        public l_2(DivTabs value) {
            this.value = value;
        }
    }

    public static final class m_2 extends Div {
        public final DivText value;

        public m_2(DivText value) {
            this.value = value;
        }
    }
}
