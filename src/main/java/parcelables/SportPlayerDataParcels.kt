package parcelables

import android.os.Parcel
import ru.syreno.domain.model.playerdata.SportPlayerData

// The parcel part that the sport player data classes share, in the order their CREATORs read it:
// the block as a serializable, then the film id.
fun describeContents(data: SportPlayerData): Int = 0

fun writeToParcel(data: SportPlayerData, dest: Parcel, flags: Int) {
    dest.writeSerializable(data.fromBlock)
    dest.writeString(data.filmId)
}
