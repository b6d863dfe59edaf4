package app.di5;

/**
 * The preferences module: has no members, and the factories only check it for null.
 */
public final class PaymentViewModel {
}
