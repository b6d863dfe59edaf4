package com.yandex.div2;

/** Stand-in for the div SDK's custom div (the SDK is not in the tree): a div the host binds itself. */
public final class DivCustom extends DivBase {
    public static final a_2 z = new a_2();

    /** Stand-in for the model's companion. */
    public static final class a_2 {
    }
}
