package tv.payment;

/**
 * A button item that ends a row of snippets, such as its more-items or payment button.
 */
public interface ChannelProgramButtonItem {
}
