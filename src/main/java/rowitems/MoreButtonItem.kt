package rowitems

/** The button at the end of a row that opens all of its items. */
object MoreButtonItem
