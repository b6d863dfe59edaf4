package items

/** An entry of a list screen. */
interface ListItem
