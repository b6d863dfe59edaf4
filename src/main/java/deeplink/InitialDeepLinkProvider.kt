package deeplink

/**
 * The deep link the app was opened with, if any, to return to after signing in.
 */
interface InitialDeepLinkProvider {
    fun getDeepLink(): String?
}
