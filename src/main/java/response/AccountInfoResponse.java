/*
 * Holds the three optional parts of an account info response, with value-style equality, hash and
 * text form. Both constructors leave every field null, and the fields are public so they can be
 * assigned directly.
 */
package response;

import kotlin.jvm.internal.Intrinsics;

import dto2.AccountDto;
import dto2.PermissionsDto;
import dto2.SubscriptionsDto;

public final class AccountInfoResponse {
   public AccountDto account = null;
   public PermissionsDto permissions = null;
   public SubscriptionsDto subscriptions = null;

   // The arguments are not stored; all fields start out null.
   public AccountInfoResponse(AccountDto account, PermissionsDto permissions, SubscriptionsDto subscriptions, int mask) {
   }

   public AccountInfoResponse() {
      this(null, null, null, 7);
   }

   /**
    * Two responses are equal when all three fields are equal, with null matching only null.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccountInfoResponse)) {
         return false;
      } else {
         AccountInfoResponse response = (AccountInfoResponse)other;
         if (!Intrinsics.areEqual(this.account, response.account)) {
            return false;
         } else if (!Intrinsics.areEqual(this.permissions, response.permissions)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.subscriptions, response.subscriptions);
         }
      }
   }

   public int hashCode() {
      int subscriptionsHash = 0;
      AccountDto account = this.account;
      int accountHash;
      if (account == null) {
         accountHash = 0;
      } else {
         accountHash = account.hashCode();
      }

      PermissionsDto permissions = this.permissions;
      int permissionsHash;
      if (permissions == null) {
         permissionsHash = 0;
      } else {
         permissionsHash = permissions.hashCode();
      }

      SubscriptionsDto subscriptions = this.subscriptions;
      if (subscriptions != null) {
         subscriptionsHash = subscriptions.hashCode();
      }

      // Combines the parts with the usual multiplier of 31, counting null as 0. For example,
      // hashes 1, 2 and 3 give 31*(2+31*1)+3 = 1026.
      return 31 * (permissionsHash + 31 * accountHash) + subscriptionsHash;
   }

   public String toString() {
      // Each DTO is printed with its own toString, or as null.
      return "AccountInfoResponse(account=" + this.account + ", " + "permissions=" + this.permissions + ", subscriptions=" + this.subscriptions + ')';
   }
}
