package h9;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for the div SDK's expression variable holder (the SDK is not in the tree): its observers. */
public class b_2 {
    public final List<Function1<Object, Unit>> a = new ArrayList<>();
}
