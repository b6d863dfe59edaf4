package ru.syreno.domain.viewmodel.navigationdrawer

import config2.InvalidatableConfigSource
import app.featureflags.PersonalContentScreenFlag
import navdrawer.AvailablePagesProvider
import navdrawer.EnabledPagesCollector
import navdrawer.NavigationPage
import ru.syreno.domain.presentation.PageType
import utils.getValueOf

class NavigationAvailablePagesProviderImpl(
    private val configProvider: InvalidatableConfigSource,
) : AvailablePagesProvider {

    /**
     * Computed once on first access, so a later change of the flag does not reach this instance.
     */
    private val pages = lazy {
        val isPersonalContentEnabled = configProvider.getValueOf(PersonalContentScreenFlag)

        // Personal content and the favorites/purchases pair are mutually exclusive. toSet keeps
        // this order.
        arrayOf(
            NavigationPage(PageType.SEARCH),
            NavigationPage(PageType.HOME),
            NavigationPage(PageType.TV),
            NavigationPage(PageType.STORE),
            NavigationPage(
                PageType.PERSONAL_CONTENT,
                enabled = isPersonalContentEnabled,
            ),
            NavigationPage(
                PageType.FAVORITES,
                enabled = !isPersonalContentEnabled,
            ),
            NavigationPage(
                PageType.PURCHASES,
                enabled = !isPersonalContentEnabled,
            ),
            NavigationPage(PageType.SPORT),
            NavigationPage(PageType.MUSIC),
            NavigationPage(PageType.PROFILE),
        ).toSet()
    }

    /**
     * Recomputed on every read; pageEntries is the full list.
     */
    override val availablePages: Set<NavigationPage>
        get() = EnabledPagesCollector.collectEnabledPages(this)

    override val pageEntries: Set<NavigationPage>
        get() = pages.value
}
