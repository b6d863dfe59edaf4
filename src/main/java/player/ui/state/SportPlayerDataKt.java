/*
 * Static Parcelable helpers for SportPlayerData. writeToParcel writes fromBlock as a Serializable
 * and then filmId as a string, so a reader must read them back in that order. describeContents
 * always reports 0.
 */
package player.ui.state;

import android.os.Parcel;

import androidx.annotation.CallSuper;

import ru.syreno.domain.model.playerdata.SportPlayerData;

public final class SportPlayerDataKt {

    @CallSuper
    public static void writeToParcel(SportPlayerData playerData, Parcel parcel, int n) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeSerializable(playerData.getFromBlock());
        parcel.writeString(playerData.getFilmId());
    }

    public static int describeContents(SportPlayerData playerData) {
        return 0;
    }
}
