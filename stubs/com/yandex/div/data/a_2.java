package com.yandex.div.data;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for the div SDK's observable variable (the SDK is not in the tree): its change observers. */
public class a_2 {
    public final List<Function1<Object, Unit>> a = new ArrayList<>();
}
