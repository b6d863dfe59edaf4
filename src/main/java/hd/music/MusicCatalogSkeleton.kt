/*
 * Supplies the catalog skeleton layout to the base skeleton fragment, along with its views split
 * into two groups. The first group is the header row's children plus the second title and the mini
 * player cover. The second group is the mini player's now-playing, title and subtitle views.
 */
package hd.music

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.BaseHdSkeletonFragment
import ru.syreno.tv.utils.children
import ru.syreno.zeasn.tv.R

class MusicCatalogSkeleton : BaseHdSkeletonFragment() {

    @LayoutRes
    override val layoutId: Int = R.layout.hd_fragment_music_catalog_skeleton

    override fun createSkeletonViews(view: View): List<List<View>> {
        val headerSkeleton: ViewGroup = view.findViewById(R.id.skeletonRow1)
        val playerSkeleton: ViewGroup = view.findViewById(R.id.skeletonRow2)
        // The range holds only 0 and 1, so the else branch is never taken and the result always
        // has exactly two groups.
        return (0..1).map { group ->
            when (group) {
                0 -> buildList {
                    // When children yields null, no header views are added and the group keeps
                    // only the other two views.
                    headerSkeleton.children?.forEach { add(it) }
                    add(view.findViewById<View>(R.id.skeletonTitle2))
                    add(playerSkeleton.findViewById<View>(R.id.musicMiniPlayerCover))
                }
                1 -> buildList {
                    add(playerSkeleton.findViewById<View>(R.id.musicMiniPlayerNowPlaying))
                    add(playerSkeleton.findViewById<View>(R.id.musicMiniPlayerTitle))
                    add(playerSkeleton.findViewById<View>(R.id.musicMiniPlayerSubtitle))
                }
                else -> return@map listOf()
            }
        }
    }
}
