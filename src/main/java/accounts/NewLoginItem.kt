package accounts

/**
 * The tile after the accounts that starts a new login.
 */
object NewLoginItem
