/*
 * Wraps an optional library with value-style equality, hash and text form. The library is a public
 * field and starts out null under both constructors.
 */
package response;

import kotlin.jvm.internal.Intrinsics;

import dto2.LibraryDto;

public final class LikesResponse {
   public LibraryDto library = null;

   public LikesResponse() {
   }

   // The arguments are not stored; the library starts out null.
   public LikesResponse(LibraryDto library, int mask) {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LikesResponse)) {
         return false;
      } else {
         LikesResponse response = (LikesResponse)other;
         // Equal when both libraries are equal or both are null.
         return Intrinsics.areEqual(this.library, response.library);
      }
   }

   /**
    * The hash is the library's own hash, or 0 when it is null, which keeps it consistent with
    * equals.
    */
   public int hashCode() {
      LibraryDto library = this.library;
      int hash;
      if (library == null) {
         hash = 0;
      } else {
         hash = library.hashCode();
      }

      return hash;
   }

   public String toString() {
      return "LikesResponse(library=" + this.library + ')';
   }
}
