package com.yandex.div.core.view2.errors;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for the div SDK's error collector of a view (the SDK is not in the tree): its error observers. */
public class ErrorModel {
    public final List<Function1<Object, Unit>> b = new ArrayList<>();
}
