package model;

/**
 * The backend's answer to a purchase, as PurchaseResultParser reads it from a response body.
 */
public final class PurchaseResult {
}
