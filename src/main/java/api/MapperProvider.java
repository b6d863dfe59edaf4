/*
 * Declares one getter that yields a SportApi instance.
 */
package api;

public interface MapperProvider {
    SportApi getMapper();
}
