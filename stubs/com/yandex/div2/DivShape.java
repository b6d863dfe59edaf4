package com.yandex.div2;

/** Stand-in for the div SDK's shape (the SDK is not in the tree): the rounded rectangle kind. */
public abstract class DivShape {
    public static final class a_2 extends DivShape {
        public final DivRoundedRectangleShape c;

        public a_2(DivRoundedRectangleShape value) {
            this.c = value;
        }
    }
}
