package com.yandex.div;

/** Stand-in for the div SDK's data tag (the SDK is not in the tree): the id of the data a view shows. */
public final class DivDataTag {
    public final String a;

    public DivDataTag(String id) {
        this.a = id;
    }
}
