/*
 * A function from a string to a PciDssPayload, with no extra members.
 */
package purchase.flow;

import app.content.PciDssPayload;

import app.functions.Function1;

public interface PaymentMessageMap extends Function1<String, PciDssPayload> {
}
