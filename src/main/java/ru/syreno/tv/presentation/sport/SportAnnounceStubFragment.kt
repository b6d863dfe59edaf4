/*
 * Shows the announce screen before a sports broadcast starts. Once the view exists, it binds the
 * layout's views and observes the view model's state. Each state drives the loading indicator, the
 * error panel with its retry button, and the background, the team logos and the texts. Image
 * loading starts only after the observer is registered.
 */
package ru.syreno.tv.presentation.sport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ui.overlay.BaseFragment
import ru.Marker
import ru.syreno.domain.viewmodel.SportAnnounceStubViewModel
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R
import sportannounce.getFirstOfTriple

/**
 * A implementation of a stub screen fragment before the beginning of a sports event broadcast.
 *
 * @property viewModel                 model of view of sport stub screen content
 */
class SportAnnounceStubFragment : BaseFragment(), Marker {
    /**
     * Must be assigned before onViewCreated runs, because it is read there; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SportAnnounceStubViewModel

    /**
     * These view references stay null until onViewCreated. If the layout lacks an id, that field
     * stays null and the safe calls skip that part.
     */
    private var backgroundView: ImageView? = null
    private var team0LogoView: ImageView? = null
    private var team1LogoView: ImageView? = null
    private var nameView: TextView? = null
    private var commentView: TextView? = null
    private var dateView: TextView? = null
    private var timeView: TextView? = null
    private var shortDescriptionView: TextView? = null

    /**
     * Created on first use, so the parent host is resolved only when the first state arrives.
     */
    private val fragmentHost by lazy {
        createParentFragmentHost(containerId = android.R.id.content)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backgroundView = view.findViewById(androidx.leanback.R.id.background)
        team0LogoView = view.findViewById(R.id.team0Logo)
        team1LogoView = view.findViewById(R.id.team1Logo)
        nameView = view.findViewById(R.id.name)
        commentView = view.findViewById(R.id.comment)
        dateView = view.findViewById(R.id.date)
        timeView = view.findViewById(androidx.emoji.R.id.time)
        shortDescriptionView = view.findViewById(R.id.shortDescription)

        // Loading and error are applied on every state, so each emission can show or clear them,
        // whether or not content is present.
        observe(viewModel.state) { state ->
            fragmentHost.showOrClearMessageWithDefaults(show = state.loading)
            fragmentHost.showExtendedError(
                error = state.error,
                onButtonClick = viewModel::loadAnnounceImages
            )
            val images = state.content
            if (images != null) {
                backgroundView?.setImageDrawable(images.item1)
                team0LogoView?.setImageDrawable(images.item2)
                team1LogoView?.setImageDrawable(images.item3)

                // Each text field calls getFirstOfTriple again and takes its value from that first
                // element.
                nameView?.text = images.getFirstOfTriple().name
                commentView?.text = images.getFirstOfTriple().comment

                dateView?.let { dateView ->
                    dateView.text = images.getFirstOfTriple().date.formatDate()
                }

                // The formatted time is inserted into the announce time string template instead of
                // being shown raw.
                timeView?.let { timeView ->
                    timeView.text = timeView.context.getString(
                        R.string.sport_announce_time_template,
                        images.getFirstOfTriple().date.formatTime()
                    )
                }

                shortDescriptionView?.let { shortDescriptionView ->
                    shortDescriptionView.setTextOrHide(images.getFirstOfTriple().shortDescription)
                }
                // The announce is reported shown on every state that carries content, not just the
                // first.
                val model = viewModel
                model.analytics.onAnnounceShown(model.announce)
            }
        }
        // Loading starts here, and the error button calls this same method again to retry.
        viewModel.loadAnnounceImages()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(
        R.layout.fragment_sport_announce_stub,
        container,
        false
    )
}
