package storecheck;

/**
 * Says whether the store may sell here; StoreAvailabilityChecker asks it last.
 */
public interface StoreCheck {
    boolean isAvailable();
}
