/*
 * Shows the bundle payment success screen, first the subscription part and then, after a delay,
 * the film part. onViewCreated finds both layouts, creates their presenters, binds the profile
 * dock, starts posting loaded state into resultState, and invalidates the wallet. onResume
 * observes resultState, fills the subscription views, resets both layouts and schedules the switch
 * to the film part. onPause cancels any pending switch. The lateinit views and presenters are set
 * in onViewCreated, which the fragment lifecycle runs before onResume.
 */
package ru.syreno.tv.presentation.payment.success

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.overlay.BaseFragment
import images.loadImages
import app.content.ContentHeader
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.t_2
import java.util.concurrent.TimeUnit
import app.functions2.ViewModelFunction as ResultStateMapper
import app.tv.ui.TvScreenUtilsKt.bindProfileToFragment
import ru.syreno.domain.viewmodel.BaseBundlePaymentSuccessViewModel
import ru.syreno.domain.viewmodel.BundlePaymentSuccessViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R

abstract class BaseBundlePaymentSuccessFragment : BaseFragment() {
    abstract val bundlePaymentSuccessViewModel: BundlePaymentSuccessViewModel
    abstract val profileViewModel: UserProfileAndBalanceViewModel

    /**
     * Lazy host on the activity's content container; it shows or clears the loading message for
     * each result.
     */
    protected val fragmentHost by lazy { createParentFragmentHost(android.R.id.content) }

    /**
     * Uses the main looper so the delayed switch touches views on the UI thread. It is shared by
     * onResume and onPause.
     */
    protected val switchScreenHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    lateinit var subscriptionLayout: View
    lateinit var subscriptionPresenter: SubscriptionBundlePaymentSuccessPresenter

    lateinit var filmLayout: View
    lateinit var filmPresenter: FilmBundlePaymentSuccessPresenter

    override fun onPause() {
        super.onPause()

        // A null token removes every pending callback, so the scheduled switch cannot run while
        // the fragment is paused.
        switchScreenHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()

        observe(bundlePaymentSuccessViewModel.resultState) { result ->
            fragmentHost.showOrClearMessageWithDefaults(result?.loading)
            // The third component is passed to setItem as the film part's button list of text
            // resource and action pairs.
            result.content?.let { (subscriptionHeader, filmHeader, filmImages) ->
                with(subscriptionPresenter.posterImage) {
                    // Without a header poster, the badge drawable from the presenter is shown
                    // instead.
                    setImageDrawable(subscriptionHeader.poster ?: subscriptionPresenter.subscriptionPoster)
                }
                with(subscriptionPresenter.title) {
                    setText(context.getString(R.string.bundle_subscription_payment_success_title, subscriptionHeader.title))
                }
                with(subscriptionPresenter.description) {
                    setText(R.string.bundle_subscription_payment_success_description)
                }

                // Putting the subscription layout back in place and hiding the film layout
                // restarts the sequence from the subscription part for every new content.
                subscriptionLayout.translationX = 0f
                filmLayout.alpha = 0f

                // Drops a switch still pending from earlier content. If two results arrive 1 s
                // apart, only the second switch runs, 3000 ms after the second result.
                switchScreenHandler.removeCallbacksAndMessages(null)
                switchScreenHandler.postDelayed({
                    subscriptionLayout.animateFilmContentChange(filmLayout)
                    // The film part is filled only at switch time, not when the content arrives.
                    filmPresenter.setItem(filmHeader, filmImages)
                }, switchDelayMillis)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscriptionLayout = view.findViewById(R.id.subscriptionLayout)
        filmLayout = view.findViewById(R.id.filmLayout)
        subscriptionPresenter = SubscriptionBundlePaymentSuccessPresenter(subscriptionLayout)
        filmPresenter = FilmBundlePaymentSuccessPresenter(filmLayout)

        view.findViewById<ViewGroup>(R.id.profileInfoDock).apply {
            bindProfileToFragment(this@BaseBundlePaymentSuccessFragment, this, profileViewModel)
        }

        // Loads the film poster and the subscription promo image, maps them and publishes into resultState
        val model: BaseBundlePaymentSuccessViewModel = bundlePaymentSuccessViewModel
        val images = loadImages(
            model.imagesLoader,
            model.filmInfo.posterUrl,
            model.subscriptionOption.promoImages?.imageUrl,
            size = "460x690"
        )
        // The same resultState is the target here and the stream observed in onResume.
        model.loadAndPostState(
            t_2(images, ResultStateMapper(model)) as Observable<Triple<ContentHeader.Subscription2, ContentHeader.FilmHeader, List<Pair<Int, () -> Any?>>>>,
            model.resultState
        )
        // Runs once per created view, after loading has started.
        profileViewModel.walletRepository.invalidate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_bundle_payment_success, container, false)

    companion object {
        private const val DEFAULT_INDEX = 0

        // Three seconds, i.e. 3000 ms, pass between showing the subscription part and switching to
        // the film part.
        @Deprecated("Вместо показа повторяющего ролика лучше показывать пикчу фильма")
        private val switchDelayMillis = TimeUnit.SECONDS.toMillis(3)
    }
}
