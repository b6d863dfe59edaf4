/*
 * Parcel helpers for SportInfo. writeSportInfo writes the label, name and comment as three strings
 * in that order, and Parcel reads are positional, so a reader must read them back in the same
 * order. describeSportInfo returns 0, which reports no special contents such as file descriptors.
 */
package app.content;

import android.os.Parcel;

import androidx.annotation.CallSuper;

import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.model.SportInfo;

public final class SportInfoParcelKt {
    @CallSuper
    public static void writeSportInfo(SportInfo $this$writeToParcel, Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString($this$writeToParcel.getLabel());
        parcel.writeString($this$writeToParcel.getName());
        parcel.writeString($this$writeToParcel.getComment());
    }

    public static int describeSportInfo(SportInfo $this$describeContents) {
        return 0;
    }
}
