package com.yandex.div2;

/** Stand-in for the div SDK's integer variable template (the SDK is not in the tree): its name validator. */
public final class IntegerVariableTemplate {
    public static final v7.t_2<String> c = name -> name.length() >= 1;
}
