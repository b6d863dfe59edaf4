package app.content.model

/**
 * A numbered group whose items are themselves NumberedItem entries.
 */
interface NumberedItems<E : NumberedItem> {
    val items: List<E>

    val number: Int
}
