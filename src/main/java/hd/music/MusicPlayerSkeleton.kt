/*
 * Gives the base skeleton fragment the new player skeleton layout and two view groups. The first
 * holds the now-playing label and name, and the second holds the children of the skeletonItem
 * container.
 */
package hd.music

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.BaseHdSkeletonFragment
import ru.syreno.tv.utils.children
import ru.syreno.zeasn.tv.R

class MusicPlayerSkeleton : BaseHdSkeletonFragment() {

    @LayoutRes
    override val layoutId: Int = R.layout.hd_fragment_music_new_player_skeleton

    override fun createSkeletonViews(view: View): List<List<View>> {
        return (0..1).map { group ->
            when (group) {
                0 -> buildList {
                    add(view.findViewById<View>(R.id.musicNowPlaying))
                    add(view.findViewById<View>(R.id.musicNowPlayingName))
                }
                1 -> buildList<View> {
                    val headerSkeleton: ViewGroup = view.findViewById(R.id.skeletonItem)
                    // When children yields null, the second group stays empty.
                    headerSkeleton.children?.forEach { add(it) }
                }
                else -> return@map listOf()
            }
        }
    }
}
