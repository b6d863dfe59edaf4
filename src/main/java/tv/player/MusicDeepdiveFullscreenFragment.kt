/*
 * Shows a fullscreen screen with background and foreground images and a button, and closes it by
 * popping the parent fragment manager's back stack. onViewCreated looks up the views, gives the
 * button focus and starts passing the view model's viewState to a DispatchingObserver built on
 * this fragment. Button clicks reuse handleBack, the method exposed through BackHandler.
 */
package tv.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import observers2.DispatchingObserver
import ru.Marker
import ru.syreno.domain.viewmodel.MusicDeepdiveFullScreenViewModel
import ru.syreno.tv.utils.BackHandler
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

class MusicDeepdiveFullscreenFragment : BaseFragment(), Marker, BackHandler {

    /**
     * Must be assigned before onViewCreated, which reads it to observe viewState; a missing
     * assignment throws there.
     */
    lateinit var viewModel: MusicDeepdiveFullScreenViewModel

    var backgroundImage: ImageView? = null
    var foregroundImage: ImageView? = null
    var placeholderImage: ImageView? = null
    var foregroundButton: Button? = null
    var foregroundContainer: LinearLayout? = null
    var rootContainer: FrameLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_music_deepdive_fullscreen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backgroundImage = view.findViewById(R.id.musicDeepdiveBackgroundImage)
        foregroundImage = view.findViewById(R.id.musicDeepdiveForegroundImage)
        // This view is created in code, not found in the layout, and this method never adds it to
        // the view hierarchy.
        placeholderImage = ImageView(requireContext())
        foregroundButton = view.findViewById(R.id.musicDeepdiveForegroundButton)
        foregroundContainer = view.findViewById(R.id.musicDeepdiveForegroundContainer)
        rootContainer = view.findViewById(R.id.musicDeepdiveRootContainer)

        foregroundButton?.requestFocus()
        foregroundButton?.setOnClickListener {
            handleBack()
        }
        // Bound to viewLifecycleOwner, so the observation follows the view's lifetime rather than
        // the fragment's.
        viewModel.viewState.observe(viewLifecycleOwner, DispatchingObserver(this))
    }

    override fun handleBack(): Boolean {
        // Reports the back event as handled even when the back stack is empty and nothing is
        // popped.
        parentFragmentManager.popBackStack()
        return true
    }
}
