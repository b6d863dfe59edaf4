package com.yandex.div2;

/** Stand-in for the div SDK's text template (the SDK is not in the tree): the holders its validators name. */
public final class DivTextTemplate {
    public static final class EllipsisTemplate {
        public static final a_2 e = new a_2();

        public static final class a_2 {
        }
    }

    public static final class RangeTemplate {
        public static final a_2 m = new a_2();

        public static final class a_2 {
        }
    }
}
