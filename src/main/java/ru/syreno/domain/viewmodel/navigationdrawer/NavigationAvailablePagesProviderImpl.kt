/*
 * Builds the fixed set of drawer pages and marks which ones are enabled. getPageEntries returns
 * that set. getAvailablePages passes this provider to EnabledPagesCollector and casts the result
 * to a set of page types.
 */
package ru.syreno.domain.viewmodel.navigationdrawer

import config2.InvalidatableConfigSource
import app.featureflags.PersonalContentScreenFlag
import navdrawer.AvailablePagesProvider
import navdrawer.EnabledPagesCollector
import navdrawer.NavigationPage
import ru.syreno.domain.presentation.PageType
import app.utils2.getBoolean

class NavigationAvailablePagesProviderImpl(
    private val configProvider: InvalidatableConfigSource,
) : AvailablePagesProvider {

    /**
     * Lazy, so the flag is read only on first access; later config changes do not reach this
     * instance.
     */
    private val pages = lazy {
        // If true, PERSONAL_CONTENT is enabled and FAVORITES and PURCHASES are disabled; if false,
        // the reverse.
        val isPersonalContentEnabled = configProvider.getBoolean(PersonalContentScreenFlag.INSTANCE)

        arrayOf(
            NavigationPage(PageType.SEARCH, true),
            NavigationPage(PageType.HOME, true),
            NavigationPage(PageType.TV, true),
            NavigationPage(PageType.STORE, true),
            NavigationPage(
                PageType.PERSONAL_CONTENT,
                isPersonalContentEnabled
            ),
            NavigationPage(
                PageType.FAVORITES,
                !isPersonalContentEnabled
            ),
            NavigationPage(
                PageType.PURCHASES,
                !isPersonalContentEnabled
            ),
            NavigationPage(PageType.SPORT, true),
            NavigationPage(PageType.MUSIC, true),
            NavigationPage(PageType.PROFILE, true),
        ).toSet()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAvailablePages(): Set<PageType> = EnabledPagesCollector.collectAvailablePages(this) as Set<PageType>

    override fun getPageEntries(): Set<NavigationPage> = pages.value
}
