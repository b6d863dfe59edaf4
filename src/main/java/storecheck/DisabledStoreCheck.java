/*
 * StoreCheck that always answers false, so StoreAvailabilityChecker never reports the store
 * available.
 */
package storecheck;

public final class DisabledStoreCheck implements StoreCheck {
    @Override // storecheck.StoreCheck
    public boolean isAvailable() {
        return false;
    }
}
