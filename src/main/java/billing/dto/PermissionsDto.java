/*
 * Holds an until string and two string collections, permissions and defaultPermissions, as a value
 * object. Both collections are compared and hashed through their own methods. Whether order and
 * duplicates matter therefore depends on the collection type passed in: two lists with the same
 * items in a different order differ, while two sets do not. Nothing merges the two collections or
 * checks them against each other.
 */
package billing.dto;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionsDto {
   public final String until;
   public final Collection<String> permissions;
   public final Collection<String> defaultPermissions;

   public PermissionsDto(String until, Collection<String> permissions, Collection<String> defaultPermissions) {
      this.until = until;
      this.permissions = permissions;
      this.defaultPermissions = defaultPermissions;
   }

   /**
    * All three fields must match through Intrinsics.areEqual. until is checked first, then
    * permissions, then defaultPermissions.
    */
   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PermissionsDto)) {
         return false;
      } else {
         PermissionsDto that = (PermissionsDto)other;
         if(!Intrinsics.areEqual(this.until, that.until)) {
            return false;
         } else if(!Intrinsics.areEqual(this.permissions, that.permissions)) {
            return false;
         } else if(!Intrinsics.areEqual(this.defaultPermissions, that.defaultPermissions)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Computes (hash(until) * 31 + hash(permissions)) * 31 + hash(defaultPermissions), with null
    * counting as 0.
    */
   @Override
   public int hashCode() {
      String untilValue = this.until;
      int zero = 0;
      int fieldHash;
      if(untilValue != null) {
         fieldHash = untilValue.hashCode();
      } else {
         fieldHash = 0;
      }

      // Here the until hash is held in fieldHash and the permissions hash in result, a reversal of
      // roles that leaves the computed value unchanged.
      fieldHash *= 31;
      Collection collection = this.permissions;
      int result;
      if(collection != null) {
         result = collection.hashCode();
      } else {
         result = 0;
      }

      result = (fieldHash + result) * 31;
      collection = this.defaultPermissions;
      // fieldHash is reset to zero first, so a null defaultPermissions adds nothing.
      fieldHash = zero;
      if(collection != null) {
         fieldHash = collection.hashCode();
      }

      return result + fieldHash;
   }

   /**
    * Both collections print through their own toString, and null fields appear as null.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PermissionsDto(until=");
      builder.append(this.until);
      builder.append(", permissions=");
      builder.append(this.permissions);
      builder.append(", defaultPermissions=");
      builder.append(this.defaultPermissions);
      builder.append(')');
      return builder.toString();
   }
}
