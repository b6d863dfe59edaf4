/*
 * Builds a HomePageInfo for each page that the navigation drawer reports as available, and keeps
 * these in an enum-keyed map that getPageInfo reads. setPageFragments must be called first. It is
 * given the fragments already attached to the home screen's child fragment manager, so pages
 * restored after recreation are matched by tag and reused instead of being created again. A page
 * with no restored fragment gets a new one chosen by its page type. The favorites choice is
 * switched by a config flag, and the profile choice by a toggle.
 */
package ru.syreno.tv.hd.presentation.home

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import config2.InvalidatableConfigSource
import deeplink.IntentHolder
import app.utils2.getBoolean as resolveValue
import app.featureflags.ProfileToggle
import app.featureflags.RedesignFavoritesFlag
import homepages.HomePagesSource
import navdrawer.AvailablePagesProvider
import java.util.EnumMap
import ru.syreno.domain.model.SelectionWindow
import ru.syreno.domain.navigation.screens.HomePageSelectionArgs
import ru.syreno.domain.presentation.PageType
import ru.syreno.tv.hd.presentation.favorites.DeprecatedHdFavoritesFragment
import ru.syreno.tv.hd.presentation.favorites.FavoritesFragment
import ru.syreno.tv.hd.presentation.music.HdMusicCatalogFragment
import ru.syreno.tv.hd.presentation.personalcontent.PersonalContentFragment
import ru.syreno.tv.hd.presentation.purchases.HdPurchasesFragment
import ru.syreno.tv.hd.presentation.selectionwindow.HdHomePageSelectionWindowFragment
import ru.syreno.tv.hd.presentation.suggest.HdSuggestFragment
import ru.syreno.tv.hd.presentation.user.HdSelectUserProfileFragment
import ru.syreno.tv.hd.presentation.user.HdUserProfileFragment
import ru.syreno.tv.presentation.sport.SportMainFragment
import ru.syreno.tv.presentation.tv.TvPlayerFragment
import ru.syreno.tv.utils.createFragment

/**
 * Subclasses supply the concrete HomePagesSource. pageTypes and selectedPage are read in
 * setPageFragments; settings and bindFragments are read only inside the fragment block.
 */
abstract class BaseHomePagesProvider(
    private val bindFragments: ProfileToggle,
    private val settings: InvalidatableConfigSource,
    private val pageTypes: AvailablePagesProvider,
    private val selectedPage: IntentHolder,
) : HomePagesSource {

    /**
     * EnumMap keys entries by PageType ordinal. A type absent here makes getPageInfo return null.
     */
    private val pageInfos: MutableMap<PageType, HomePageInfo> =
        EnumMap(PageType::class.java)

    /**
     * Overrides must call this. It replaces every entry, so calling it twice drops the first set
     * of HomePageInfo objects.
     */
    @CallSuper
    override fun setPageFragments(pageFragments: List<Fragment>) {
        pageInfos.clear()
        // Each rebuild also clears the intent held by selectedPage.
        selectedPage.setIntent(null)
        for (pageType in pageTypes.getAvailablePages()) {
            // A restored fragment counts as this page only if its tag equals the enum constant's
            // name; for example, a fragment tagged SPORT is reused for PageType.SPORT.
            val pageFragment = pageFragments.firstOrNull { pageType.name == it.tag }
            pageInfos[pageType] =
                HomePageInfo(pageType) fragment@{
                    when {
                        pageFragment != null -> {
                            pageFragment
                        }

                        pageType == PageType.SEARCH -> {
                            createFragment(HdSuggestFragment::class.java)
                        }

                        pageType == PageType.HOME -> {
                            createFragment(
                                HdHomePageSelectionWindowFragment::class.java,
                                HomePageSelectionArgs(selectionWindow = SelectionWindow.MY_FILMS)
                            )
                        }

                        pageType == PageType.TV -> {
                            createFragment(TvPlayerFragment::class.java)
                        }

                        pageType == PageType.STORE -> {
                            createFragment(
                                HdHomePageSelectionWindowFragment::class.java,
                                HomePageSelectionArgs(selectionWindow = SelectionWindow.STORE)
                            )
                        }

                        pageType == PageType.PERSONAL_CONTENT -> {
                            createFragment(PersonalContentFragment::class.java)
                        }

                        // Which favorites screen is built depends on the RedesignFavoritesFlag
                        // value that settings returns at the moment the block runs.
                        pageType == PageType.FAVORITES ->
                            if (settings.resolveValue(RedesignFavoritesFlag.INSTANCE)) {
                                createFragment(FavoritesFragment::class.java)
                            } else {
                                createFragment(DeprecatedHdFavoritesFragment::class.java)
                            }

                        pageType == PageType.PURCHASES -> {
                            createFragment(HdPurchasesFragment::class.java)
                        }

                        pageType == PageType.SPORT -> {
                            createFragment(SportMainFragment::class.java)
                        }

                        pageType == PageType.MUSIC -> {
                            createFragment(HdMusicCatalogFragment::class.java)
                        }

                        // bindFragments is invoked as a function returning Boolean. True picks
                        // HdSelectUserProfileFragment, and false picks HdUserProfileFragment.
                        pageType == PageType.PROFILE -> if (bindFragments()) {
                            createFragment(HdSelectUserProfileFragment::class.java)
                        } else {
                            createFragment(HdUserProfileFragment::class.java)
                        }

                        else -> {
                            // An available page type that has neither a branch above nor a
                            // restored fragment ends here with IllegalArgumentException when the
                            // block runs.
                            throw IllegalArgumentException(
                                "Failed to create fragment instance for page type: $pageType."
                            )
                        }
                    }
                }
        }
    }

    /**
     * Returns null for types that were not available at the last setPageFragments call, and for
     * every type before that method's first call.
     */
    override fun getPageInfo(type: PageType): HomePageInfo? {
        return pageInfos[type]
    }
}
