/*
 * Shows a vote screen for a content type passed in the fragment arguments. The returned view is a
 * dark-gray frame that wraps whichever vote layout the toggle selects.
 */
package vote

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ru.syreno.data.model.content.ContentType
import ru.syreno.domain.viewmodel.PlayerVoteViewModel
import ru.syreno.tv.presentation.vote.BaseVoteFragment
import ru.syreno.zeasn.tv.R
import app.android.res.getColorCompat
import app.featureflags.ChannelToggle

class PlayerVoteFragment : BaseVoteFragment<PlayerVoteViewModel>() {

    /**
     * Recomputed on every read. Throws IllegalArgumentException when the argument is absent or not
     * a ContentType, since the as? cast turns both cases into null.
     */
    override val contentType: ContentType
        get() = arguments?.getSerializable("CONTENT_TYPE_KEY") as? ContentType ?: throw IllegalArgumentException(
            "${Intent::class.java.simpleName} must has ${ContentType::class.simpleName} extra by key CONTENT_TYPE_KEY"
        )

    /**
     * Must be assigned before it is read, or the lateinit access throws.
     */
    override lateinit var viewModel: PlayerVoteViewModel

    // Chooses the new vote layout; set with the other flags before the view is created.
    lateinit var newVoteLayoutEnabled: ChannelToggle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = FrameLayout(inflater.context)
        rootView.setBackgroundColor(inflater.context.getColorCompat(R.color.dark_gray))
        // The toggle must already be assigned, or the lateinit read throws. The layout takes its
        // layout params from container, but attachToRoot is false because it is added to rootView
        // instead.
        val view = inflater.inflate(
            if (newVoteLayoutEnabled()) R.layout.layout_vote_new else R.layout.layout_vote, container, false
        )
        rootView.addView(view)
        return rootView
    }
}
