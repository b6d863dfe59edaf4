package com.yandex.div2;

/** Stand-in for the div SDK's focus settings (the SDK is not in the tree): the type that div properties name. */
public final class DivFocus {

    /** Stand-in for the focus settings' next-focus ids. */
    public static final class NextFocusIds {
        public static final a_2 f = new a_2();

        /** Stand-in for the model's companion. */
        public static final class a_2 {
        }
    }
}
