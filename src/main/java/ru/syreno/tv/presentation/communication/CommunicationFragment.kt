/*
 * Shows a promotion screen. It inflates fragment_communication, caches its child views, subscribes
 * to the view model's result through a ChangeDispatcher bound to this fragment, and then asks the
 * view model to load a config. The view model must be assigned before onViewCreated because it is
 * lateinit. The cached views exist only while the view does, and back presses are always turned
 * into a view model action.
 */
package ru.syreno.tv.presentation.communication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syreno.tv.utils.BackHandler
import ru.Marker
import ru.syreno.data.model.promotions.Action
import ru.syreno.data.model.promotions.Config
import ru.syreno.data.model.promotions.PageId
import ru.syreno.data.model.promotions.PromotionType
import ru.syreno.domain.viewmodel.CommunicationViewModel
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment
import ru.syreno.tv.utils.createParentFragmentHost

class CommunicationFragment : BaseFragment(), Marker, BackHandler {
    companion object {
        val defaultValue = 0
    }

    /**
     * Built on first access rather than at construction.
     */
    val fragmentHost by lazy {
        createParentFragmentHost(android.R.id.content)
    }

    /**
     * Must be assigned from outside before onViewCreated, otherwise accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CommunicationViewModel

    /**
     * These view fields are set in onViewCreated and nulled in onDestroyView, so they are null
     * whenever no view exists.
     */
    var contentLayout: ConstraintLayout? = null
    var backgroundImage: ImageView? = null
    var foregroundImage: ImageView? = null
    var preTitleView: TextView? = null
    var titleView: TextView? = null
    var descriptionView: TextView? = null
    var offerTextView: TextView? = null
    var offerSubtextView: TextView? = null
    var buttonsGroup: BaseButtonsGroup? = null

    // A subscription promotion, or any promotion with a button leading to the payment page
    fun isPaymentOffer(config: Config): Boolean {
        if (config.viewParams?.type == PromotionType.SUBSCRIPTION) {
            return true
        }
        // Returns false when buttons is null or no button has an Action.Page with PAYMENT; for
        // example, one button with any non-Page action gives false.
        return config.buttons?.any { (it.action as? Action.Page)?.pageId == PageId.PAYMENT } == true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_communication, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentLayout = view.findViewById(R.id.communicationContent)
        backgroundImage = view.findViewById(R.id.background)
        foregroundImage = view.findViewById(R.id.foregroundImage)
        preTitleView = view.findViewById(R.id.preTitle)
        titleView = view.findViewById(R.id.title)
        descriptionView = view.findViewById(R.id.description)
        offerTextView = view.findViewById(R.id.offerText)
        offerSubtextView = view.findViewById(R.id.offerSubtext)
        buttonsGroup = view.findViewById(R.id.buttons)

        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed, even
        // if the fragment lives on.
        viewModel.resultLiveData.observe(viewLifecycleOwner, ui.observe.ChangeDispatcher(this))
        // Loading starts only after the observer is registered.
        viewModel.loadConfig(null)
    }

    /**
     * Drops the view references before the base teardown so the destroyed hierarchy is not kept
     * alive.
     */
    override fun onDestroyView() {
        contentLayout = null
        backgroundImage = null
        foregroundImage = null
        preTitleView = null
        titleView = null
        descriptionView = null
        offerTextView = null
        offerSubtextView = null
        buttonsGroup = null
        super.onDestroyView()
    }

    /**
     * Always consumes back, so the activity never runs its default back handling while this
     * fragment is shown; the view model decides what happens.
     */
    override fun handleBack(): Boolean {
        viewModel.handleAction(null, null)
        return true
    }
}
