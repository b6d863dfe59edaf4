/*
 * Value class describing a radio station by id, title, colour hex string and fromId, with
 * equality, hashing and text built from all four fields.
 */
package radio.station;

import androidx.room.util.c_2;

import com.yandex.music.sdk.radio.currentstation.RadioStationId;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class FullStation {
   public final String colorHex;
   public final String fromId;
   public final RadioStationId stationId;
   public final String title;

   public FullStation(RadioStationId stationId, String title, String colorHex, String fromId) {
      this.stationId = stationId;
      this.title = title;
      this.colorHex = colorHex;
      this.fromId = fromId;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof FullStation)) {
            return false;
         }

         FullStation station = (FullStation)other;
         // Fields are compared null-safely in the order id, title, colour, fromId, and any
         // mismatch returns false.
         if (!Intrinsics.areEqual(this.stationId, station.stationId)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.title, station.title)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.colorHex, station.colorHex)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.fromId, station.fromId)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // stationId and fromId are dereferenced here, so they must be non-null; colorHex is the only
      // field hashed null-safely, with null counting as 0.
      int result = this.stationId.hashCode() * 31;
      int titleHash = c_2.a(this.title, result, 31);
      String colorHex = this.colorHex;
      // With the title-folded value t and colorHex null, the final result is fromId.hashCode() + t
      // * 31.
      int colorHash = (titleHash + (colorHex == null ? 0 : colorHex.hashCode())) * 31;
      return this.fromId.hashCode() + colorHash;
   }

   @Override
   public String toString() {
      // The text labels stationId as id.
      return androidx.constraintlayout.core.motion.a_2.a(StringBuilderFactory.create("FullStation(id=").append(this.stationId).append(", title=")
            .append(this.title).append(", colorHex=").append(this.colorHex).append(", fromId="), this.fromId, ')');
   }
}
