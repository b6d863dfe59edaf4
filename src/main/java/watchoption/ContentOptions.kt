package watchoption

/**
 * Marks an item of the catalogue that a snippet or a card can show, under its title; an item
 * without a title of its own, such as a person, shows none.
 */
interface ContentOptions {
    val title: String?
        get() = null
}
