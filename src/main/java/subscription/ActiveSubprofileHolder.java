package subscription;

/**
 * The active subprofile's holder as the screens that switch it name it.
 */
public interface ActiveSubprofileHolder extends ValueHolder {
}
