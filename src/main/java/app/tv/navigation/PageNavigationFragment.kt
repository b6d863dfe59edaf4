/*
 * Maps each page type to its navigation drawer button ids. The companion fills a SparseArray once,
 * keyed by each pair's page type ordinal, and getButtonIds reads it with the same ordinal, so both
 * sides must keep ordinal as the key.
 */
package app.tv.navigation

import android.util.SparseArray
import ru.syreno.domain.presentation.PageType
import ru.syreno.tv.hd.presentation.navigation.BaseNavigationDrawerFragment

class PageNavigationFragment : BaseNavigationDrawerFragment() {

    companion object {
        // button ids by PageType ordinal
        @JvmField
        val pageActions = arrayOf(
            searchButtonIds,
            homeButtonIds,
            tvButtonIds,
            storeButtonIds,
            favoritesButtonIds,
            personalContentButtonIds,
            purchasesButtonIds,
            sportButtonIds,
            musicButtonIds,
            profileButtonIds
        ).let { pairs ->
            val array = SparseArray<BaseNavigationDrawerFragment.ButtonIds>(pairs.size)
            for (pair in pairs) {
                // put replaces an existing key, so a page type paired twice keeps its later ids.
                array.put(pair.first.ordinal, pair.second)
            }
            array
        }
    }

    /**
     * A page type with no pair yields null, as SparseArray.get does for an absent key.
     */
    override fun getButtonIds(pageType: PageType) = pageActions[pageType.ordinal]
}
