package profile

import user.UserProfile2

/**
 * The name a profile shows: first and last name, or the login where neither is given.
 */
val UserProfile2.userName: String?
    get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ").ifEmpty { login }
