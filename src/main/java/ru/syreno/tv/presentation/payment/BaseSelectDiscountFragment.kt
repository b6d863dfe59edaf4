package ru.syreno.tv.presentation.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.cardview.widget.CardView
import app.animation.ButtonItem
import app.content.ProductOffer2
import app.tv.ui.ResultCallback
import app.tv.ui.TvScreenUtilsKt.bindProfileToFragment
import ui.overlay.BaseFragment
import ru.syreno.domain.viewmodel.BaseSelectDiscountViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.presentation.base.view.ActionButtonsGroup
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults as showLoading
import ru.syreno.zeasn.tv.R

/**
 * Базовый фрагмент экрана со скидками
 */
abstract class BaseSelectDiscountFragment<T : ProductOffer2> : BaseFragment() {

    val layoutId: Int = R.layout.fragment_select_discount

    /**
     * [FragmentHost] для управления экраном скидок
     */
    protected val fragmentHost: FragmentHost by lazy { createParentFragmentHost(android.R.id.content) }

    private lateinit var buttons: ActionButtonsGroup
    private lateinit var title: TextView

    abstract val viewModel: BaseSelectDiscountViewModel<T>

    abstract val profileViewModel: UserProfileAndBalanceViewModel

    abstract fun getSelectionHandler(): ResultCallback<T>

    abstract fun createButtonInfo(option: T): ButtonItem

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutId, container, false)
    }

    /**
     * Subclasses must call super: it binds the views, starts loading and observes the discounts.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val discountItem: CardView = view.findViewById(R.id.discountItem)
        buttons = view.findViewById(R.id.buttons)
        title = view.findViewById(R.id.discountOfferTitle)

        // Runs on every view creation, including after returning from the back stack.
        viewModel.loadData()

        observe(viewModel.discountsLiveData) { state ->
            fragmentHost.showLoading(state?.isLoading == true)
            // Retry runs the same load again.
            fragmentHost.showExtendedError(state?.error, onButtonClick = viewModel::loadData)
            val offer = state?.data?.value
            if (offer != null) {
                val hasOffer = offer.options.isNotEmpty()

                // An empty option list hides the whole screen. Title and buttons keep their old
                // values.
                getView()?.setVisibleOrInvisible(hasOffer)
                if (hasOffer) {
                    // A server message takes precedence over the resource text.
                    title.text = offer.message ?: getString(offer.messageResId)

                    buttons.setButtons(
                        offer.options.map { createButtonInfo(option = it) }
                    )
                    // The first option is preselected on every emission, so the handler always has
                    // a current choice.
                    offer.options.firstOrNull()?.let {
                        getSelectionHandler().onResult(it)
                    }
                }
            }
        }
        val profileDock = view.findViewById<ViewGroup>(R.id.profileInfoDock)
        bindProfileToFragment(this, profileDock, profileViewModel)
    }
}
