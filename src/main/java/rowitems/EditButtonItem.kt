package rowitems

/** The edit button at the end of the continue watching row. */
object EditButtonItem
