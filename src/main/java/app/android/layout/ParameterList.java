package app.android.layout;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public class ParameterList {

    public final List<Object> values;

    public ParameterList() {
        this.values = new ArrayList<>();
    }

    public ParameterList(List list, int i2) {
        // When bit 0 of i2 is set, values starts as a fresh empty list; otherwise the given
        // list is used.
        List<Object> arrayList = (i2 & 1) != 0 ? new ArrayList<>() : list;
        Intrinsics.checkNotNullParameter(arrayList, "_values");
        this.values = arrayList;
    }

    @Override
    public String toString() {
        return Intrinsics.stringPlus("DefinitionParameters", CollectionsKt.toList(this.values));
    }
}
