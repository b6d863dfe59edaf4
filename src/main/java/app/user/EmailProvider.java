/*
 * Source of the current account's email address, which may be null.
 */
package app.user;

public interface EmailProvider {
    String getEmail();
}
