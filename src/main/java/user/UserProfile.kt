package user

/**
 * The user's profile under the name the screens use.
 */
typealias UserProfile = UserProfile2
