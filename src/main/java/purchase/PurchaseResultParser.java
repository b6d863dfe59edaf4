package purchase;

import model.PurchaseResult;

/**
 * Reads the purchase result from the body of a response (ResultMapper2 kind 1).
 */
public final class PurchaseResultParser extends ResponseBodyParser<PurchaseResult> {
}
