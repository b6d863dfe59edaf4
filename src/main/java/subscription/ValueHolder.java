/*
 * Extends ActiveUserSubprofileRepository with a nullable Long timestamp, which can be read and
 * set, and a count.
 */
package subscription;

public interface ValueHolder extends ActiveUserSubprofileRepository {

    Long getTimestamp();

    void setTimestamp(Long _timestamp);

    int getCount();

}
