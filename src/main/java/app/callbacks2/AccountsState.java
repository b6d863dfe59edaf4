/*
 * Models the result of an account lookup as one of three nested subclasses of an abstract base: a
 * list of accounts, an unauthorized state, or a no-accounts state. The two cases without data are
 * shared through INSTANCE singletons, while Accounts carries its list and compares by value, so
 * callers branch with instanceof.
 */
package app.callbacks2;

import com.yandex.passport.api.PassportAccount;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AccountsState {

    public static final class Accounts extends AccountsState {
        /**
         * Stored as given, not copied, so later changes to the caller's list show through here and
         * in equals and hashCode.
         */
        public final List<PassportAccount> accounts;

        public Accounts(List<? extends PassportAccount> list) {
            super(null);
            // The cast only narrows the wildcard type; the same list object is kept.
            this.accounts = (List<PassportAccount>) list;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Accounts)) {
                return false;
            }
            Accounts accounts = (Accounts) obj;
            // Equality is delegated to the list's own equals, so two Accounts with equal elements
            // in the same order are equal.
            if (!Intrinsics.areEqual(this.accounts, accounts.accounts)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.accounts.hashCode();
        }

        @Override
        public String toString() {
            return "Accounts(accounts=" + this.accounts + ")";
        }
    }

    public AccountsState() {
    }

    /**
     * Subclasses pass null for Kotlin's DefaultConstructorMarker; it is ignored and only chains to
     * the no-arg constructor.
     */
    public AccountsState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Unauthorized extends AccountsState {
        /**
         * Unauthorized has no fields and no equals override, so only identity tells instances
         * apart; compare against INSTANCE or use instanceof.
         */
        public static final Unauthorized INSTANCE = new Unauthorized();

        public Unauthorized() {
            super(null);
        }
    }

    public static final class NoAccounts extends AccountsState {
        public static final NoAccounts INSTANCE = new NoAccounts();

        public NoAccounts() {
            super(null);
        }
    }
}
