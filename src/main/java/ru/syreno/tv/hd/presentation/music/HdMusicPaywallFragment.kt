/*
 * Shows a music subscription paywall with a title, a subtitle and a purchase button. Their texts
 * come from music settings when those are set, and from string resources otherwise. After the view
 * is created, the fragment loads a promo and observes it. Loading and error states go to a child
 * fragment host in the musicPaywallLoading container, and the retry button calls loadPromo again.
 * When content arrives, the three views become visible and the button is focused and wired to buy
 * that option. viewModel must be assigned before onViewCreated, because the text lambdas and the
 * observation read it.
 */
package ru.syreno.tv.hd.presentation.music

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.android.res.getDimensionPixelSize
import ru.Marker
import ru.syreno.domain.viewmodel.music.HdMusicPaywallViewModel
import ru.syreno.tv.utils.BadgeDrawableFactory
import ru.syreno.tv.utils.IntentExtras
import ru.syreno.tv.utils.scaleButtonOnFocus
import ru.syreno.tv.utils.mergeStates
import ru.syreno.tv.utils.setTextFromContext
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

class HdMusicPaywallFragment : BaseFragment(), Marker {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Built lazily because requireContext works only once the fragment is attached. The same
     * drawable serves both the focused and the selected button state.
     */
    private val plusBackground by lazy {
        BadgeDrawableFactory.createPrimaryRoundedDrawable(
            requireContext().getDimensionPixelSize(
                R.dimen.button_corner_radius
            )
        )
    }

    private val fragmentHost by lazy {
        IntentExtras.createChildFragmentHost(
            this,
            R.id.musicPaywallLoading, null, 0
        )
    }

    lateinit var viewModel: HdMusicPaywallViewModel

    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var button: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hd_fragment_music_paywall, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = view.findViewById(R.id.musicPaywallTitle)
        title.setTextFromContext { context ->
            viewModel.musicSettingsProvider.musicSettings?.subscriptionStubTitle
                ?: context.getString(R.string.hd_music_paywall_title)
        }
        subtitle = view.findViewById(R.id.musicPaywallSubtitle)
        subtitle.setTextFromContext { context ->
            viewModel.musicSettingsProvider.musicSettings?.subscriptionStubSubtitle
                ?: context.getString(R.string.hd_music_paywall_subtitle)
        }
        button = view.findViewById(R.id.musicPaywallButton)
        button.setTextFromContext { context ->
            viewModel.musicSettingsProvider.musicSettings?.subscriptionStubButton
                ?: context.getString(R.string.hd_music_paywall_button)
        }
        button.scaleButtonOnFocus(1.06f)
        // The button's layout background must be a StateListDrawable for this cast; the rounded
        // drawable is added for the focused and selected states.
        button.background = (button.background as StateListDrawable).mergeStates(
            plusBackground to intArrayOf(android.R.attr.state_focused),
            plusBackground to intArrayOf(android.R.attr.state_selected)
        )

        viewModel.loadPromo()
        viewModel.promo.observe {
            // Runs on every emission, even when loading or error is null, so the host always
            // reflects the latest promo state.
            fragmentHost.showOrClearMessageWithDefaults(it?.loading)
            fragmentHost.showExtendedError(
                it?.error,
                buttonTitle = requireContext().getString(R.string.button_title_retry),
                onButtonClick = viewModel::loadPromo
            )
            // Without content the views keep their layout visibility. Each content emission
            // focuses the button again and replaces its click listener with one bound to the
            // newest option.
            it?.content?.let { option ->
                title.setVisibleOrInvisible(true)
                subtitle.setVisibleOrInvisible(true)
                button.setVisibleOrInvisible(true)
                button.requestFocus()
                button.setOnClickListener {
                    viewModel.startPurchase(option)
                }
            }
        }
    }
}
