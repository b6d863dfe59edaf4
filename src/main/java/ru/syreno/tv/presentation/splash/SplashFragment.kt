/*
 * Shows the splash animation while the view model runs startup, then leaves the splash by one of
 * two routes. Each startup state that is not loading replaces the controller's end action. The
 * halo then finishes its current cycle and the content fades out. Only after that does the view
 * model handle the startup content, or an error screen with a refresh button appear. Refresh
 * clears the error screens, restarts both animations and runs startup again.
 */
package ru.syreno.tv.presentation.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import animation.EndAnimatorListener
import app.content2.ContentUtils
import javax.inject.Inject
import ru.FromStat
import ru.syreno.domain.viewmodel.SplashViewModel
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.removeErrorFragments
import ru.syreno.tv.utils.showBasicErrorFragment
import ru.syreno.zeasn.tv.R
import ru.yandex.video.player.utils.ResourceProvider
import ui.overlay.BaseFragment

class SplashFragment : BaseFragment(), FromStat {

    @Inject
    lateinit var viewModel: SplashViewModel

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Held so that state callbacks and the refresh handler can reach the same animators.
     */
    private var animationController: SplashAnimationController? = null

    /**
     * Built on first use, which happens in the error path.
     */
    private val fragmentHost: FragmentHost by lazy {
        createParentFragmentHost(
            containerId = android.R.id.content,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_splash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SplashAnimationController(
            content = view.findViewById(R.id.splashContent),
            halo = view.findViewById(R.id.haloBackground)
        ).also {
            animationController = it
            it.fadeInAnimator.start()
            it.animatorSet.start()
        }

        // Skipped when no stat object is available.
        viewModel.splashPageStat?.let { it.reporter.reportEvent("S:SplashScreenView") }

        viewModel.startupState.observe { startUpResult ->
            val error = startUpResult?.error
            if (error != null) {
                animationController?.apply {
                    onEndAction = {
                        fadeOutAnimator.apply {
                            // Drops the listener from any earlier state, so an error seen before a
                            // retry cannot fire again when this fade ends.
                            removeAllListeners()
                            addListener(EndAnimatorListener {
                                // Waits until the fragment is at least started before adding the
                                // error screen.
                                lifecycleScope.launchWhenStarted {
                                    showBasicErrorFragment(
                                        fragmentHost = fragmentHost,
                                        title = ContentUtils.getErrorTitle(error, resourceProvider),
                                        subtitle = ContentUtils.getErrorSubtitle(error, resourceProvider),
                                        buttonTitle = getString(R.string.button_title_refresh),
                                        onButtonClick = {
                                            removeErrorFragments(fragmentHost)
                                            animationController?.apply {
                                                fadeInAnimator.start()
                                                animatorSet.start()
                                            }
                                            viewModel.initStartup(requireContext())
                                        }
                                    )
                                }
                            })
                        }.start()
                    }
                }
            } else if (startUpResult?.loading != true) {
                // A null state also lands here, since its loading is not true, and then null
                // content is handed on.
                animationController?.apply {
                    onEndAction = {
                        fadeOutAnimator.apply {
                            // Same listener reset as in the error path.
                            removeAllListeners()
                            addListener(EndAnimatorListener {
                                viewModel.handleStartupInfo(startUpResult?.content)
                            })
                        }.start()
                    }
                }
            }
        }

        // Started after the observer is attached, so the first result reaches it.
        viewModel.initStartup(requireContext())
    }
}
