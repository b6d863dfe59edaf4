package purchase.flow

import app.content.PciDssPayload

/**
 * Reads a message of the payment page into its payload, or null when it can't be read.
 */
interface PaymentMessageParser : (String) -> PciDssPayload?
