/*
 * Shows a track details screen with two action buttons. In onViewCreated it reads the track model
 * from the fragment arguments and fills the title, artists and cover. It then gives both buttons
 * the same focus listener and their own click handlers, and subscribes to four view-model streams.
 * The viewState, playlistResult and appLinks observers are built from this fragment, while
 * fullScreenData goes to the activity-scoped view model. The viewModel property is lateinit, so it
 * must be assigned before onViewCreated runs, or reading it throws.
 */
package ru.syreno.tv.presentation.player

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import observers2.DispatchingObserver as DispatchingObserver2
import com.google.android.exoplayer2.ui.j_2
import com.google.android.exoplayer2.ui.p_2
import focus.FocusChangeListener
import app.callbacks2.MusicDeepdiveViewModel2 as HostActivityViewModel
import observers.DispatchingObserver
import observers.ObserverDispatcher2
import ui.overlay.BaseFragment
import ru.Marker
import ru.syreno.domain.navigation.screens.MusicDeepdiveArgs
import ru.syreno.domain.viewmodel.MusicDeepdiveViewModel
import ru.syreno.tv.presentation.base.view.LoadingButton
import ru.syreno.tv.presentation.player.deepdive.MusicDeepdiveNotificationPresenter
import ru.syreno.tv.utils.loadImageWithTwoPlaceholders
import ru.syreno.zeasn.tv.R
import view.ObserverDispatcher2 as ViewObserverDispatcher2

class MusicDeepdiveFragment : BaseFragment(), Marker {

    /**
     * Scoped to the host activity, so any fragment in that activity asking for this type gets this
     * same instance.
     */
    val activityViewModel by activityViewModels<HostActivityViewModel>()
    lateinit var viewModel: MusicDeepdiveViewModel

    var openInPhoneButton: LoadingButton? = null
    var addToPlaylistButton: LoadingButton? = null
    var yandexMusicLogo: View? = null
    var notificationPresenter: MusicDeepdiveNotificationPresenter? = null
    var focusedView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_music_deepdive, container, false)

    /**
     * The presenter is built from the view in onViewCreated, so clearing it here ties it to the
     * view's lifetime, and the next onViewCreated builds a fresh one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        notificationPresenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments, a missing key or a Parcelable of another type all give null here, and
        // every text below then falls back to an empty string.
        val args = arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as? MusicDeepdiveArgs
        val data = args?.trackModel
        openInPhoneButton = view.findViewById(R.id.buttonOpenInPhone)
        addToPlaylistButton = view.findViewById(R.id.buttonAddToPlayList)
        notificationPresenter = MusicDeepdiveNotificationPresenter(view)

        view.findViewById<TextView>(R.id.trackTitle).text = data?.trackTitle ?: ""
        // joinToString uses ", " by default, so artists ["A", "B"] show as "A, B".
        view.findViewById<TextView>(R.id.trackSubtitle).text =
            data?.artistNames?.joinToString() ?: ""
        // The same drawable serves as both placeholders, and the corner size is read from a
        // dimension in pixels.
        view.findViewById<ImageView>(R.id.coverImage).loadImageWithTwoPlaceholders(
            data?.coverUrl,
            view.resources.getDimensionPixelOffset(R.dimen.music_deepdive_cover_corner_size),
            R.drawable.music_deepdive_cover_placeholder,
            R.drawable.music_deepdive_cover_placeholder
        )
        yandexMusicLogo = view.findViewById(R.id.yandexMusicLogo)

        // One listener instance is shared by both buttons.
        val focusChangeListener = FocusChangeListener(this)
        addToPlaylistButton?.run {
            setOnClickListener(p_2(this@MusicDeepdiveFragment))
            setOnFocusChangeListener(focusChangeListener)
        }
        openInPhoneButton?.run {
            setOnClickListener(j_2(this@MusicDeepdiveFragment))
            setOnFocusChangeListener(focusChangeListener)
        }
        // Binding to viewLifecycleOwner stops these observers at onDestroyView, so a recreated
        // view does not stack duplicate observers.
        viewModel.viewState.observe(
            viewLifecycleOwner,
            ObserverDispatcher2(this)
        )
        viewModel.playlistResult.observe(
            viewLifecycleOwner,
            DispatchingObserver(this)
        )
        viewModel.fullScreenData.observe(
            viewLifecycleOwner,
            ViewObserverDispatcher2(activityViewModel)
        )
        viewModel.appLinks.observe(
            viewLifecycleOwner,
            DispatchingObserver2(this)
        )
    }

    /**
     * Every back press posts Unit to the activity's statusData and returns true.
     */
    override fun onBackPressed(): Boolean {
        activityViewModel.statusData.postValue(Unit)
        return true
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
