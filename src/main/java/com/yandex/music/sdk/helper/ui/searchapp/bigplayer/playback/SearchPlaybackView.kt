/*
 * Wraps the inflated player layout. It looks up the fixed control, fixed title, banner and list
 * views by id, and at construction it creates the control and banner presenters and sets the
 * list's layout manager and decoration. Each view is found through ViewBindingDelegate, and a view
 * of the wrong class turns the cast failure into an IllegalStateException naming the property.
 */
package com.yandex.music.sdk.helper.ui.searchapp.bigplayer.playback

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.music.sdk.helper.ui.searchapp.views.control.SearchControlView
import com.yandex.music.sdk.helper.ui.searchapp.views.title.SearchTitleView
import com.yandex.music.sdk.helper.ui.views.banner.SmallBannerPresenter
import com.yandex.music.sdk.helper.ui.views.banner.SmallBannerView
import controlview.PlaybackControlPresenter
import app.core.VariantHolder
import delegates.ViewBindingDelegate
import app.search.ui.SearchItemDecoration
import ru.syreno.zeasn.tv.R

internal class SearchPlaybackView(
    private val context: Context,
    view: View,
) {
    /**
     * The ClassCastException is kept as the cause, so the message names the property and the cause
     * shows the actual view class.
     */
    val fixedControlView: SearchControlView by ViewBindingDelegate { property ->
        try {
            view.findViewById<View>(R.id.fragment_music_sdk_fixed_control) as SearchControlView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    val fixedTitleView: SearchTitleView by ViewBindingDelegate { property ->
        try {
            view.findViewById<View>(R.id.fragment_music_sdk_fixed_title) as SearchTitleView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val viewsList: RecyclerView by ViewBindingDelegate { property ->
        try {
            view.findViewById<View>(R.id.fragment_music_sdk_views_list) as RecyclerView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    val bannerView: SmallBannerView by ViewBindingDelegate { property ->
        try {
            view.findViewById<View>(R.id.fragment_music_sdk_small_banner) as SmallBannerView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    val controlPresenter = PlaybackControlPresenter(context)

    val visibleItemsLimit = VariantHolder<Any>(20)

    private val bannerPresenter = SmallBannerPresenter(context)

    init {
        // Replaces any layout manager the list already had.
        viewsList.layoutManager = SearchPlaybackViewLayoutManager(context)
        // Every existing decoration is removed before a SearchItemDecoration is added. The list
        // then ends with exactly that one decoration, even if others were already attached to the
        // same RecyclerView.
        while (viewsList.itemDecorationCount > 0) {
            viewsList.removeItemDecorationAt(0)
        }
        viewsList.addItemDecoration(SearchItemDecoration(context))
    }
}
