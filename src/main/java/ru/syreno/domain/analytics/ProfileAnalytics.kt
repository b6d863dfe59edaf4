/*
 * Declares profile-related tracking: opening, profile lookups, holder-mode toggling, selection
 * with kids and holder-mode flags, errors, and navigation.
 */
package ru.syreno.domain.analytics

interface ProfileAnalytics {
    fun trackOpened()

    fun trackProfile(profileId: Long)

    fun trackEnabled(holderMode: Boolean)

    fun trackProfileSelected(profileId: Long,
                             kids: Boolean,
                             holderMode: Boolean)

    fun trackNavigation(navigatedTo: NavigatedTo)

    fun trackError(error: Throwable)

    /**
     * The destinations trackNavigation accepts; a new constant must be handled by any exhaustive
     * when over it.
     */
    enum class NavigatedTo {
        CASHBACK,
        LICENSE_AGREEMENT,
        SUPPORT_CHAT,
        SUPPORT_SCREEN,
        NEW_PROFILE,
        AUTH,
        SETTINGS,
        MOVIE_FOLDERS,
        PERSON_FOLDERS,
        PURCHASES,
        DOWNLOADS,
        SEARCH_HISTORY,
        ALL_PROFILES
    }
}
