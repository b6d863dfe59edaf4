/*
 * Shows video playback on top of BasePlayerFragment, giving it a view model and a host on the
 * parent's content container, and observing paused state once the view exists.
 */
package ru.syreno.tv.presentation.player

import android.os.Bundle
import android.view.View
import ru.syreno.domain.viewmodel.LeanbackBasePlayerViewModel
import ru.syreno.domain.viewmodel.VideoPlayerViewModel
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createParentFragmentHost

class VideoPlayerFragment : BasePlayerFragment<VideoPlayerViewModel>() {

    lateinit var playerViewModel: VideoPlayerViewModel

    private val fragmentHost: FragmentHost by lazy {
        // The host targets the android.R.id.content container.
        createParentFragmentHost(android.R.id.content)
    }

    override fun fragmentHost() = fragmentHost

    override fun viewModel() = playerViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The paused state is observed once the view exists and is passed to renderPlaybackEnd.
        observe(playerViewModel.isPausedLiveData, ::renderPlaybackEnd)
    }

    // Nothing is rendered when playback ends.
    private fun renderPlaybackEnd(isEnded: Boolean?) {
        // A null value returns early.
        isEnded ?: return
    }
}
