/*
 * Declares one getter that yields a PartnerSubscriptionApi instance.
 */
package api;

public interface DatabaseProvider {
    PartnerSubscriptionApi getDatabase();
}
