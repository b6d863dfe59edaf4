package com.yandex.div2;

import java.util.List;

/** Stand-in for the div SDK's model of the same name (the SDK is not in the tree): the statics its validators read, and its items. */
public final class DivGallery extends DivBase {
    public static final a_2 H = new a_2();

    /** Stand-in for the model's companion. */
    public static final class a_2 {
    }

    public final List<Div> items;

    public DivGallery(List<Div> items) {
        this.items = items;
    }
}
