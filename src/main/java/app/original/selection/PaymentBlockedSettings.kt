package app.original.selection

/**
 * A selection with a cover image.
 */
interface PaymentBlockedSettings {
    val coverUrl: String?
}
