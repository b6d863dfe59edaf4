package com.yandex.div2;

/** Stand-in for the div SDK's drawable (the SDK is not in the tree): the shape drawable kind. */
public abstract class DivDrawable {
    public static final class a_2 extends DivDrawable {
        public final DivShapeDrawable c;

        public a_2(DivShapeDrawable value) {
            this.c = value;
        }
    }
}
