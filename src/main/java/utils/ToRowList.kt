package utils

import app.music.content.Row

// The row as a list of one, or an empty list without a row.
fun Row?.toRowList(): List<Row> = listOfNotNull(this)
