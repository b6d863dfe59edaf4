package app.content

interface Labeled {

    /**
     * The only member of this interface, returning the implementing item's label.
     */
    val label: String

}
