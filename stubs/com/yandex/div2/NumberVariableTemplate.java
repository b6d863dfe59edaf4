package com.yandex.div2;

/** Stand-in for the div SDK's number variable template (the SDK is not in the tree): its name validator. */
public final class NumberVariableTemplate {
    public static final v7.t_2<String> c = name -> name.length() >= 1;
}
