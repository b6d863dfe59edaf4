package com.yandex.div2;

import java.util.List;

/** Stand-in for the div SDK's tabs div (the SDK is not in the tree): its tabs, each with a div. */
public final class DivTabs extends DivBase {
    public final List<Item> items;

    public DivTabs(List<Item> items) {
        this.items = items;
    }

    public static final class Item {
        public final Div div;

        public Item(Div div) {
            this.div = div;
        }
    }
}
