package watchoption

/**
 * Marks an item of the catalogue that a snippet or a card can show, under its title.
 */
interface ContentOptions {
    val title: String?
}
