package com.yandex.alicekit.core.json.expressions;

import expressions.Resolver;

/** Stand-in for the div SDK's expression (the SDK is not in the tree): a value read through a resolver. */
public abstract class Expression<T> {
    public static final a_2 a = new a_2();

    public abstract T b(Resolver resolver);

    /** Stand-in for the expression's companion. */
    public static final class a_2 {
    }

    /** Stand-in for an expression evaluated from its raw text; this stand-in evaluates none. */
    public static class MutableExpression<T> extends Expression<T> {
        public final Object c;
        public final Object d;
        public final Object e;
        public final Object f;
        public final Object g;
        public final Object h;
        public final Object i;
        public final Object j;

        public MutableExpression(Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j) {
            this.c = c;
            this.d = d;
            this.e = e;
            this.f = f;
            this.g = g;
            this.h = h;
            this.i = i;
            this.j = j;
        }

        @Override
        public T b(Resolver resolver) {
            throw new UnsupportedOperationException("div expressions are not evaluated by the stand-in");
        }
    }
}
