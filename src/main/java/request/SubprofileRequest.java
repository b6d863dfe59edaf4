/*
 * Immutable request body for a subprofile. It carries a name, an optional avatar URL, an optional
 * Joda LocalDate birthday, an optional Gender and an int age restriction. Gson maps ageRestriction
 * to the key "ageRestrictionGroup" and the other fields to their own names. equals and hashCode
 * walk the five fields in declaration order, so equal requests hash alike.
 */
package request;

import org.joda.time.LocalDate;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.Gender;

public final class SubprofileRequest {
   @SerializedName("name")
   private final String name;
   @SerializedName("avatarUrl")
   private final String avatarUrl;
   @SerializedName("birthday")
   private final LocalDate birthday;
   @SerializedName("gender")
   private final Gender gender;
   /**
    * Sent under "ageRestrictionGroup". Being an int, it enters the hash as its raw value.
    */
   @SerializedName("ageRestrictionGroup")
   private final int ageRestriction;

   public SubprofileRequest(String name, String avatarUrl, LocalDate birthday, Gender gender, int ageRestriction) {
      this.name = name;
      this.avatarUrl = avatarUrl;
      this.birthday = birthday;
      this.gender = gender;
      this.ageRestriction = ageRestriction;
   }

   @Override
   public String toString() {
      String name = this.name;
      String avatarUrl = this.avatarUrl;
      LocalDate birthday = this.birthday;
      Gender gender = this.gender;
      int ageRestriction = this.ageRestriction;
      StringBuilder builder = new StringBuilder("SubprofileRequest(name=").append(name).append(", avatarUrl=").append(avatarUrl).append(", birthday=");
      builder.append(birthday);
      builder.append(", gender=");
      builder.append(gender);
      builder.append(", ageRestriction=");
      builder.append(ageRestriction);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Only name is hashed without a guard and must be non-null. avatarUrl, birthday and gender
      // each add 0 when null.
      int nameHash = this.name.hashCode();
      String avatarUrl = this.avatarUrl;
      int genderHash = 0;
      int avatarUrlHash;
      if (avatarUrl == null) {
         avatarUrlHash = 0;
      } else {
         avatarUrlHash = avatarUrl.hashCode();
      }

      LocalDate birthday = this.birthday;
      int birthdayHash;
      if (birthday == null) {
         birthdayHash = 0;
      } else {
         birthdayHash = birthday.hashCode();
      }

      Gender gender = this.gender;
      if (gender != null) {
         genderHash = gender.hashCode();
      }

      // For example, a name hash of 1, a null avatar, birthday and gender, and ageRestriction 18
      // give ((1*31*31)*31)*31+18 = 923539.
      return (((nameHash * 31 + avatarUrlHash) * 31 + birthdayHash) * 31 + genderHash) * 31 + this.ageRestriction;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubprofileRequest)) {
         return false;
      } else {
         SubprofileRequest request = (SubprofileRequest)other;
         if (!Intrinsics.areEqual(this.name, request.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.avatarUrl, request.avatarUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.birthday, request.birthday)) {
            // gender is compared by reference rather than through equals. Two requests therefore
            // match only when they hold the same Gender instance or both hold null.
            return false;
         } else if (this.gender != request.gender) {
            return false;
         } else {
            return this.ageRestriction == request.ageRestriction;
         }
      }
   }
}
