package app.vote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.syreno.data.model.content.ContentType
import ru.syreno.domain.navigation.screens.MovieVoteArgs
import ru.syreno.domain.viewmodel.HdContentCardVoteViewModel
import ru.syreno.tv.presentation.vote.BaseVoteFragment
import ru.syreno.zeasn.tv.R

/**
 * The vote overlay of the content card, opened with MovieVoteArgs.
 */
class HdContentVoteFragment : BaseVoteFragment<HdContentCardVoteViewModel>() {

    /**
     * Must be assigned before the base class reads it.
     */
    override lateinit var viewModel: HdContentCardVoteViewModel

    override val contentType: ContentType?
        get() = arguments?.getParcelable<MovieVoteArgs>("SCREEN_ARGS_EXTRA")?.contentType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.layout_vote, container, false)
}
