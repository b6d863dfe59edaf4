/*
 * Immutable request body naming one film together with optional audio and subtitle languages. Gson
 * sends the film id under "uuid". equals compares the three fields null-safely, and hashCode folds
 * them in the same order, so equal requests hash alike.
 */
package request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GalteTecRequest {
   /**
    * The Java name filmId does not appear on the wire, where the JSON key is "uuid".
    */
   @SerializedName("uuid")
   private final String filmId;
   @SerializedName("audioLanguage")
   private final String audioLanguage;
   @SerializedName("subtitleLanguage")
   private final String subtitleLanguage;

   public GalteTecRequest(String filmId, String audioLanguage, String subtitleLanguage) {
      this.filmId = filmId;
      this.audioLanguage = audioLanguage;
      this.subtitleLanguage = subtitleLanguage;
   }

   @Override
   public String toString() {
      String filmId = this.filmId;
      String audioLanguage = this.audioLanguage;
      String subtitleLanguage = this.subtitleLanguage;
      StringBuilder builder = new StringBuilder("GalteTecRequest(filmId=").append(filmId).append(", audioLanguage=").append(audioLanguage).append(", subtitleLanguage=");
      return builder.append(subtitleLanguage).append(")").toString();
   }

   @Override
   public int hashCode() {
      // Only filmId must be non-null, and either language contributes 0 when absent.
      int filmIdHash = this.filmId.hashCode();
      String value = this.audioLanguage;
      int subtitleLanguageHash = 0;
      int audioLanguageHash;
      if (value == null) {
         audioLanguageHash = 0;
      } else {
         audioLanguageHash = value.hashCode();
      }

      value = this.subtitleLanguage;
      if (value != null) {
         subtitleLanguageHash = value.hashCode();
      }

      // For example, hashes 2, 0 and 3 for filmId and the two languages give (2*31+0)*31+3 = 1925.
      return (filmIdHash * 31 + audioLanguageHash) * 31 + subtitleLanguageHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GalteTecRequest)) {
         return false;
      } else {
         GalteTecRequest request = (GalteTecRequest)other;
         if (!Intrinsics.areEqual(this.filmId, request.filmId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.audioLanguage, request.audioLanguage)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.subtitleLanguage, request.subtitleLanguage);
         }
      }
   }
}
