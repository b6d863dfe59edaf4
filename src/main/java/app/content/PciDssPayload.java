/*
 * A marker interface with no members, implemented by PciDssMessage.
 */
package app.content;

public interface PciDssPayload {
}
