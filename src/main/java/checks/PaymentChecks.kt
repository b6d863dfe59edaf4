package checks

/**
 * The null check a product runs on its payment method when it is built.
 */
fun checkUtils(value: Any?) {
    requireNotNull(value) { "payment method" }
}
