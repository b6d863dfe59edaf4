/*
 * Hosts the search app's big player: onCreateView builds the components, slide and mode-switching
 * presenters over one inflated root view, and onDestroyView detaches them. The mode manager gets
 * two factories. One wires a playback binder with its adapter and its control, title and banner
 * presenters, and the other wires a radio binder with a radio adapter. Both binders receive
 * getTime as a function reference, which either reads the slide offset or finishes the activity.
 * onResume consumes the slide presenter's first-run flag once.
 */
package com.yandex.music.sdk.helper.ui.searchapp.bigplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import banner.SmallBannerActions
import com.yandex.music.sdk.helper.MusicSdkUiImpl
import com.yandex.music.sdk.helper.ui.playback.SwitchModeManager
import com.yandex.music.sdk.helper.ui.searchapp.bigplayer.playback.SearchPlaybackAdapter
import com.yandex.music.sdk.helper.ui.searchapp.bigplayer.playback.SearchPlaybackView
import com.yandex.music.sdk.helper.ui.searchapp.bigplayer.radio.SearchRadioAdapter
import com.yandex.music.sdk.helper.ui.searchapp.bigplayer.radio.SearchRadioView
import com.yandex.music.sdk.helper.ui.searchapp.slide.SlidePresenter
import com.yandex.music.sdk.helper.ui.searchapp.slide.SlideView
import com.yandex.music.sdk.helper.ui.searchapp.slideup.SlidingBehavior
import registry.ListenerRegistry
import ru.syreno.zeasn.tv.R
import app.search.SearchPlaybackBinder
import app.ui.radio.RadioAdapterCleaner
import music.time.TimeSource
import title.PlayableTitleVisitor

internal class PlayerFragment : Fragment(), TimeSource {

    private var componentsPresenter: ComponentsPresenter? = null

    private var switchModeManager: SwitchModeManager? = null

    private var slidePresenter: SlidePresenter? = null

    /**
     * Returns the slide view's offset for argument 2 only when forSlide is true and a slide
     * presenter exists, or 0 if its view is gone. Any other call finishes the hosting activity and
     * returns 0.
     */
    override fun getTime(forSlide: Boolean): Long {
        return (if (forSlide && slidePresenter != null) {
            slidePresenter?.view?.computeSlideOffset(2)?.toLong() ?: 0L
        } else {
            activity?.finish()
            0L
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.music_sdk_helper_fragment_searchapp, container, false)
        // Without a context the bare layout is returned and no presenter is created, so the later
        // lifecycle calls find nulls and do nothing.
        val context = context ?: return rootView

        componentsPresenter = ComponentsPresenter().apply {
            view = ComponentsView(context, rootView).apply {
                // Routes scroll reports from the list to the presenter's visibility toggle.
                firstVisibleItemCallback = firstVisibleItemListener
            }
        }

        slidePresenter = SlidePresenter(savedInstanceState).apply {
            view = SlideView(context, rootView).apply {
                // State 2 when firstRun is set and 0 otherwise, and this is the value handed to
                // the sliding behavior.
                val initialState = if (firstRun) 2 else 0
                // The sliding behavior is only attached inside a CoordinatorLayout.
                if (container != null) (container.layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
                    val slidingBehavior = SlidingBehavior(this.context)
                    if (slidingBehavior.viewRef != null) {
                        throw IllegalStateException()
                    }
                    slidingBehavior.state = initialState
                    // The behavior slides the container, not the inflated root view.
                    slidingBehavior.slidingView = container
                    params.behavior = slidingBehavior
                    // Stored on the slide view as well, so the layout params and the view share
                    // one behavior instance.
                    behavior = slidingBehavior
                }
                // Cleared again in onDestroyView.
                clickListener = gapClickAction
            }
        }

        switchModeManager = SwitchModeManager(
            context = context,
            playbackBinderProvider = { components, playback ->
                SearchPlaybackBinder(::getTime).apply {
                    val playbackView = SearchPlaybackView(context, rootView)
                    val player = components.playerControl.player()
                    val contentControl = components.contentControl
                    val ixriDex = components.likeControl
                    val userControl = components.userControl
                    val playbackAdapter = SearchPlaybackAdapter(
                        player = player,
                        contentControl = contentControl,
                        ixriDex = ixriDex,
                        playerControl = playback,
                        hostState = userControl,
                        availabilityListener = onAvailabilityChanged
                    )

                    playbackView.apply {
                        viewsList.adapter = playbackAdapter

                        controlPresenter.attach(
                            controlView = fixedControlView.controlView,
                            player = player,
                            ixriDex = ixriDex,
                            playerControl = playback
                        )

                        visibleItemsLimit.apply {
                            val searchTitleView = fixedTitleView
                            second = searchTitleView
                            first.apply {
                                contextProvider = searchTitleView.titleView
                                // The listener is registered before the current playable is read,
                                // so the title starts filled and then follows later changes.
                                player.addListener(playerListener)
                                // With nothing loaded this is skipped, and the title waits for the
                                // listener.
                                player.currentPlayable()?.accept(PlayableTitleVisitor(this))
                                this.player = player
                            }
                        }

                        bannerPresenter.apply {
                            view = bannerView
                            hostState = userControl
                            bannerView.setActions(SmallBannerActions(this, userControl))
                            MusicSdkUiImpl.userState.listeners.add(bannerListener)
                            showBanner()
                        }
                    }

                    view = playbackView

                    adapter = playbackAdapter

                    // Added before the initial queue load, so queue changes after this point are
                    // also delivered.
                    playback.addListener(listener)

                    playback.queue?.let {
                        // Runs only when a queue exists, and otherwise tracks arrive only through
                        // the listener.
                        updateTracks(it, playback.isShuffled)
                    }

                    this.playback = playback
                }
            },
            radioBinderProvider = { components, radioPlayback ->
                RadioAdapterCleaner(::getTime).apply {
                    val radioView = SearchRadioView(context, rootView)

                    adapter = SearchRadioAdapter(
                        player = components.playerControl.player(),
                        contentControl = components.contentControl,
                        ixriDex = components.likeControl,
                        playerControl = radioPlayback,
                        hostState = components.userControl,
                        availabilityListener = visibilityCallback
                    ).also {
                        radioView.viewsList.adapter = it
                    }
                }
            }
        )

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        componentsPresenter?.apply {
            // Clears the callback first, so the list no longer holds the presenter's listener.
            view?.firstVisibleItemCallback = null
            view = null
        }

        slidePresenter?.apply {
            view?.clickListener = null
            view = null
        }

        switchModeManager?.apply {
            // The manager is released before its playback listener is removed from the shared
            // registry.
            release()
            ListenerRegistry.instance.removeListener(playbackListener)
        }
    }

    override fun onResume() {
        super.onResume()
        slidePresenter?.apply {
            // Runs once, because the flag is cleared before the offset for argument 0 is computed,
            // so later resumes skip this.
            if (firstRun) {
                firstRun = false
                view?.computeSlideOffset(0)
            }
        }
    }
}
