package watchoption

/**
 * What the user has done with an item.
 */
data class UserData(val isFavorite: Boolean = false)
