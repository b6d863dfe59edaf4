/*
 * Retrofit converter that turns any non-null RadioStationId2 into the fixed string "null:null",
 * ignoring its contents.
 */
package analytics2;

import app.radio2.RadioStationId2;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Converter;

public final class NullValueConverter implements Converter {
    @Override
    public Object convert(Object obj) {
        RadioStationId2 value = (RadioStationId2) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        return "null:null";
    }
}
