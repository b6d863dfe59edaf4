package subscription;

/**
 * Holds the id of the active user subprofile, null while none is active.
 */
public interface ActiveUserSubprofileRepository {

    Long getTimestamp();

    void setTimestamp(Long subprofileId);
}
